package com.lanrorio.tinyurlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    @Test
    public void plainModeShortensCopiesSharesAndClears() throws Exception {
        settings(false, null);
        launch();
        type(R.id.url_input, "not a url");
        assertFalse(view(R.id.go_button).isEnabled());

        String shortUrl = shorten("https://example.com/page?q=1&r=two");
        assertTrue(shortUrl, shortUrl.matches("https://tinyurl\\.com/[a-z0-9]{8}"));
        assertEquals(View.VISIBLE, view(R.id.extra_button).getVisibility());

        click(R.id.extra_button);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shortUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(R.id.extra_action_button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shortUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.clear_button);
        assertEquals("", text(R.id.url_input));
        assertEquals(View.GONE, view(R.id.extra_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.extra_button).getVisibility());
        assertEquals(View.GONE, view(R.id.extra_action_button).getVisibility());
    }

    @Test
    public void plainModeShowsErrorForAnErrorBodyAndForAFailedRequest() throws Exception {
        settings(false, null);
        launch();
        type(R.id.url_input, "example.com");  // a web address to the form, but no URL to the server
        click(R.id.go_button);
        await("the error", () -> text(R.id.message_text).equals("Error"));
        assertEquals(View.GONE, view(R.id.extra_layout).getVisibility());

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("tinyurlclient.server", "http://127.0.0.1:" + closedPort);
        try {
            launch();
            type(R.id.url_input, "https://example.com/");
            click(R.id.go_button);
            await("the error", () -> text(R.id.message_text).equals("Error"));
        } finally {
            System.setProperty("tinyurlclient.server", server.address());
        }
    }

    @Test
    public void apiModeMakesTheAliasOrShowsWhyNot() throws Exception {
        settings(true, "key-1");
        launch();
        assertEquals(View.VISIBLE, view(R.id.api_container).getVisibility());
        type(R.id.url_input, "https://example.com/api");
        type(R.id.api_input, "short");
        assertFalse(view(R.id.go_button).isEnabled());
        type(R.id.api_input, "homealias");
        ((Spinner) view(R.id.spinner)).setSelection(1);
        assertEquals("https://tiny.one/homealias", shorten("https://example.com/api"));

        type(R.id.api_input, "homealias");
        click(R.id.go_button);
        await("the server's message", () -> text(R.id.message_text).equals("Alias is not available. "));

        settings(true, "");
        click(R.id.go_button);
        assertEquals("API Key is not set", text(R.id.message_text));
    }

    @Test
    public void settingsWritesTheSwitchAndTheKeyThatHomeReads() throws Exception {
        settings(false, null);
        launch();
        menu(R.id.open_settings);
        assertEquals(View.GONE, activity.binding.navView.getVisibility());

        RecyclerView list = view(androidx.preference.R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("key-2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(preferences.getBoolean("use_api", false));
        assertEquals("key-2", preferences.getString("api_key", null));

        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.binding.navView.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.api_container).getVisibility());
    }
}
