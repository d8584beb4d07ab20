/*
 * Drives the edit sheet on a URL info screen against the server. A valid edit updates the server,
 * the info and History; a rejected URL keeps the old long URL; and a missing key is reported.
 */
package com.lanrorio.tinyurlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EditUrlTest extends AppTest {

    @Test
    public void submitChangesTheLongUrlOnTheServerInTheInfoAndInHistory() throws Exception {
        openInfoOfNewAlias("editalias", "https://example.com/old");

        Dialog sheet = openEdit();
        EditText input = sheet.findViewById(R.id.long_url);
        Button submit = sheet.findViewById(R.id.submit_button);
        assertEquals("https://example.com/old", input.getText().toString());
        input.setText("not a url");
        // Text that is not a URL disables submit before any request is made.
        assertFalse(submit.isEnabled());
        input.setText("https://example.com/new");
        submit.performClick();
        await("the changed info", () -> text(R.id.long_url).equals("https://example.com/new") && showsOnScreen("URL Changed"));
        assertFalse(sheet.isShowing());

        // Back returns to History, whose first row must now show the new long URL.
        activity.onBackPressed();
        idle();
        assertEquals("https://example.com/new", row(view(R.id.history_list), 0, android.R.id.text1));
    }

    @Test
    public void submitReportsTheServersErrorsAndAMissingKey() throws Exception {
        openInfoOfNewAlias("editerror", "https://example.com/kept");

        Dialog sheet = openEdit();
        ((EditText) sheet.findViewById(R.id.long_url)).setText("example.com/no-scheme");
        sheet.findViewById(R.id.submit_button).performClick();
        // The trailing space comes from joining the server's messages, each followed by a space.
        await("the server's error", () -> showsOnScreen("The url must be a valid URL. "));
        assertEquals("https://example.com/kept", text(R.id.long_url));

        // The empty key is saved after the info was opened, so it is read at submit time.
        settings(true, "");
        sheet = openEdit();
        sheet.findViewById(R.id.submit_button).performClick();
        await("the missing key", () -> showsOnScreen("API Key is not set"));
        assertFalse(sheet.isShowing());
    }

    private Dialog openEdit() {
        menu(R.id.top_edit);
        // The sheet is a dialog, so Robolectric's latest dialog is the one just opened.
        return ShadowDialog.getLatestDialog();
    }
}
