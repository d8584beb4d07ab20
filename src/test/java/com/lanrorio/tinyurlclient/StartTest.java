package com.lanrorio.tinyurlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startsOnHomeAndTheBottomBarSwitchesToHistoryAndBack() throws Exception {
        launch();
        assertEquals("TinyURL Client", ((MaterialToolbar) view(R.id.toolbar)).getTitle().toString());
        assertNotNull(view(R.id.url_input));
        assertFalse(view(R.id.go_button).isEnabled());
        assertEquals(View.VISIBLE, activity.binding.navView.getVisibility());

        navigate(R.id.navigation_history);
        assertNull(view(R.id.url_input));
        assertEquals(View.VISIBLE, view(R.id.empty_text).getVisibility());

        navigate(R.id.navigation_home);
        assertNotNull(view(R.id.url_input));
    }
}
