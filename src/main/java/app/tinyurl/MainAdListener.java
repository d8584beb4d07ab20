/*
 * Runs on each navigation destination change in MainActivity, toggling the bottom nav view and
 * deciding whether to show, skip or load an interstitial ad. Its ad state is shared:
 * AdLoadCallback fills the activity's interstitialAd, and AdFullScreenCallback clears it and
 * writes the "lastAd" time read here.
 */
package app.tinyurl;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.lanrorio.tinyurlclient.MainActivity;
import com.lanrorio.tinyurlclient.R;

public final class MainAdListener implements NavController.OnDestinationChangedListener {
   public final MainActivity activity;

   public MainAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      MainActivity activity = this.activity;
      // The nav bar is hidden on Settings and URL info.
      activity.binding.navView.setVisibility(destination.getId() != R.id.navigation_settings && destination.getId() != R.id.navigation_url_info ? View.VISIBLE : View.GONE);
      long lastAd = activity.prefs.sharedPreferences.getLong("lastAd", 0L);
      // Show a loaded ad; otherwise load a new one at most every 30 minutes.
      if (activity.interstitialAd != null) {
         activity.interstitialAd.show(activity);
      } else if (System.currentTimeMillis() - lastAd <= 1800000L && lastAd != 0L) {
         StringBuilder message = (new StringBuilder()).append("onCreate: ");
         long now = System.currentTimeMillis();
         Log.d("TAG", message.append(now - lastAd).toString());
      } else {
         AdRequest.Builder requestBuilder = new AdRequest.Builder();
         String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
         // The load completes asynchronously, so the new ad is shown at a later destination
         // change, not this one.
         InterstitialAd.load(activity, adUnitId, requestBuilder.build(), new AdLoadCallback(activity));
      }
   }
}
