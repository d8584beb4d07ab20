/*
 * Checks the interstitial timing across destination changes. An ad is ready after launch; the
 * first change shows it and stamps lastAd; a second change soon after loads none; and a change
 * more than thirty minutes after the stamp loads one again.
 */
package com.lanrorio.tinyurlclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

public class AdsTest extends AppTest {

    @Test
    public void theFirstChangeLoadsTheNextShowsThenNoneLoadsForHalfAnHour() throws Exception {
        launch();
        SharedPreferences preferences = activity.prefs.sharedPreferences;
        assertNotNull(activity.interstitialAd);
        assertEquals(0, preferences.getLong("lastAd", 0));

        navigate(R.id.navigation_history);
        assertNull(activity.interstitialAd);
        long lastAd = preferences.getLong("lastAd", 0);
        assertTrue(System.currentTimeMillis() - lastAd < 60_000);

        navigate(R.id.navigation_home);
        assertNull(activity.interstitialAd);

        // Moving lastAd 31 minutes back passes the half-hour gap without waiting, and commit
        // writes synchronously.
        preferences.edit().putLong("lastAd", System.currentTimeMillis() - 31 * 60_000).commit();
        navigate(R.id.navigation_history);
        assertNotNull(activity.interstitialAd);
    }
}
