package com.lanrorio.tinyurlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Method;

import org.junit.Test;

public class UrlInfoTest extends AppTest {

    @Test
    public void showsTheAliasRefreshesCopiesArchivesAndGoesBack() throws Exception {
        openInfoOfNewAlias("infoalias", "https://example.com/info");

        assertEquals(View.GONE, activity.binding.navView.getVisibility());
        assertFalse(text(R.id.created_at_text).isEmpty());
        assertEquals("0", text(R.id.hits_text));
        assertEquals("https://example.com/info", text(R.id.long_url));
        assertEquals("https://tinyurl.com/infoalias", text(R.id.tiny_url_text));
        assertEquals("No", text(R.id.archived_text));
        assertEquals("Yes", text(R.id.analytics_enabled_text));
        assertEquals("No", text(R.id.analytics_public_text));
        assertEquals("No", text(R.id.deleted_text));
        assertEquals("Never", text(R.id.expires_text));

        SwipeRefreshLayout swipeRefresh = view(R.id.swipe_refresh);
        pull(swipeRefresh);
        assertTrue(swipeRefresh.isRefreshing());
        await("the refreshed info", () -> !swipeRefresh.isRefreshing());

        menu(R.id.top_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://tinyurl.com/infoalias", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        await("the copy snackbar", () -> showsOnScreen("URL copied"));

        MaterialToolbar toolbar = view(R.id.toolbar);
        menu(R.id.top_archive);
        await("the archived info", () -> text(R.id.archived_text).equals("Yes") && showsOnScreen("URL Archived"));
        assertEquals("Unarchive", toolbar.getMenu().findItem(R.id.top_archive).getTitle().toString());
        assertNotEquals(View.GONE, view(R.id.content_layout).getVisibility());

        System.setProperty("tinyurlclient.server", "http://localhost:1"); // no server: the request fails with no response
        menu(R.id.top_archive);
        await("the archive error", () -> showsOnScreen("Something went wrong"));
        System.setProperty("tinyurlclient.server", server.address());

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
        assertEquals(View.VISIBLE, view(R.id.history_list).getVisibility());
        assertEquals(View.VISIBLE, activity.binding.navView.getVisibility());
    }

    @Test
    public void anUnknownAliasOrNoKeyShowsWhyAndGoesBack() throws Exception {
        settings(true, "key-u");
        activityPreferences().edit().putString("history",
                "[{\"longUrl\":\"https://example.com/x\",\"shortUrl\":\"https://tinyurl.com/unknown1\",\"custom\":false}]").commit();
        launch();
        tapHistoryRow(0);
        await("the error", () -> showsOnScreen("Alias not found. ") && view(R.id.history_list) != null);

        settings(true, "");
        tapHistoryRow(0);
        await("the error", () -> showsOnScreen("API Key is not set") && view(R.id.history_list) != null);
    }

    private static android.content.SharedPreferences activityPreferences() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("com.lanrorio.tinyurlclient", 0);
    }

    /**
     * Pulls the list down, as a finger does. The spinner reports the end of its animation from
     * View.draw, which Robolectric's animation runner skips: the host makes that call itself.
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 800, 0));
        View spinner = layout.getChildAt(0) instanceof ImageView ? layout.getChildAt(0) : layout.getChildAt(1);
        Method animationEnd = spinner.getClass().getMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
    }
}
