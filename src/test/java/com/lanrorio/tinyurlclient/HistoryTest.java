/*
 * Checks History on a fresh install and after two plain shortenings: the empty text versus the
 * list, newest-first order, and that tapping an older row opens the info for that link.
 */
package com.lanrorio.tinyurlclient;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class HistoryTest extends AppTest {

    @Test
    public void withNothingSavedTheEmptyTextShows() throws Exception {
        launch();
        navigate(R.id.navigation_history);
        assertEquals(View.VISIBLE, view(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, view(R.id.history_list).getVisibility());
    }

    @Test
    public void listsTheLinksNewestFirstAndATapOpensItsInfo() throws Exception {
        // use_api false sends both shortenings through the plain endpoint.
        settings(false, "key-h");
        launch();
        String first = shorten("https://example.com/first");
        String second = shorten("https://example.com/second");

        navigate(R.id.navigation_history);
        assertEquals(View.GONE, view(R.id.empty_text).getVisibility());
        RecyclerView list = view(R.id.history_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("https://example.com/second", row(list, 0, android.R.id.text1));
        assertEquals(second, row(list, 0, android.R.id.text2));
        assertEquals(first, row(list, 1, android.R.id.text2));

        // Row 1 holds the first link, so the info must show that link's long and short URLs.
        openInfo(1);
        assertEquals("https://example.com/first", text(R.id.long_url));
        assertEquals(first, text(R.id.tiny_url_text));
    }
}
