/*
 * Serves as the shared base for Robolectric tests of the whole app. A class-wide setup starts
 * TinyUrlServer once, publishes its address through a system property and patches
 * HttpURLConnection to accept PATCH. launch then builds a fresh MainActivity, and the helpers
 * type, click, navigate and await through the main looper, idling after each step so that posted
 * work has run before any assertion.
 */
package com.lanrorio.tinyurlclient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tinyurl.TinyUrlServer;

/** Starts the TinyURL stand-in, points the app at it and drives MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The field is static, so one server serves every test class in the JVM, and the null check
     * keeps later classes from starting another.
     */
    static TinyUrlServer server;

    protected MainActivity activity;

    @BeforeClass
    public static void startStandIn() throws Exception {
        if (server == null) server = TinyUrlServer.start();
        System.setProperty("tinyurlclient.server", server.address());
        acceptPatch();
    }

    /** Android's HttpURLConnection takes PATCH, the JVM's doesn't: the host gives it the one it lacks. */
    static void acceptPatch() throws Exception {
        // On JDKs with strong encapsulation, this reflective access into java.net fails unless the
        // package is opened to the tests.
        Field field = HttpURLConnection.class.getDeclaredField("methods");
        field.setAccessible(true);
        // The array is static and changed in place, so the change holds for the whole JVM; calling
        // again just writes PATCH to the same slot.
        String[] methods = (String[]) field.get(null);
        methods[methods.length - 1] = "PATCH"; // in place of TRACE, which the app never sends
    }

    protected static void settings(boolean useApi, String apiKey) {
        // commit writes synchronously, so the values are in place before the next launch reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("use_api", useApi).putString("api_key", apiKey).commit();
    }

    /** Each test is a new process to the app: no view model factory is left holding an earlier test's Application. */
    protected MainActivity launch() throws ReflectiveOperationException {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // setup drives create, start and resume, and makes the activity visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock too, until the condition holds, as the app's requests come back. */
    protected static void await(String what, BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time, while each round also advances the
        // looper's clock by 50 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // A real sleep gives the network threads time to answer before the next round
                // idles the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        // Idling runs any work the text change posted before the test reads the screen.
        idle();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void navigate(int destination) {
        activity.binding.navView.setSelectedItemId(destination);
        idle();
    }

    /** True when a TextView under root, a snackbar's among them, shows the text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Shortens a URL on Home and waits for its short URL. */
    protected String shorten(String url) {
        // The previous short URL is kept so that a second shortening waits for new text, not for
        // the old result still on screen.
        String before = text(R.id.extra_input);
        type(R.id.url_input, url);
        click(R.id.go_button);
        await("the short URL", () -> view(R.id.extra_layout).getVisibility() == View.VISIBLE
                && !text(R.id.extra_input).equals(before));
        return text(R.id.extra_input);
    }

    /** Makes an alias through the API on Home and opens its URL info from History. */
    protected void openInfoOfNewAlias(String alias, String url) throws ReflectiveOperationException {
        // This is written before launch so that Home starts with use_api on; the key is per alias,
        // for example key-editalias.
        settings(true, "key-" + alias);
        launch();
        type(R.id.api_input, alias);
        shorten(url);
        // Row 0 is the newest link, which is the one just made.
        openInfo(0);
    }

    /** Taps a row of History. */
    protected void tapHistoryRow(int row) {
        navigate(R.id.navigation_history);
        ((RecyclerView) view(R.id.history_list)).findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** The text of a view in a row of a list. */
    protected static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the URL info of a History row and waits for it to load. */
    protected void openInfo(int row) {
        tapHistoryRow(row);
        // The null check covers the moments before the info layout is attached.
        await("the URL info", () -> view(R.id.content_layout) != null
                && view(R.id.content_layout).getVisibility() == View.VISIBLE);
    }

    protected void menu(int item) {
        ((MaterialToolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    protected boolean showsOnScreen(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
