/*
 * Receives the result of the InterstitialAd.load started by MainAdListener and stores it in the
 * activity's interstitialAd field, or null on failure, so that the next destination change can
 * show it.
 */
package app.tinyurl;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanrorio.tinyurlclient.MainActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
   public final MainActivity activity;

   public AdLoadCallback(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      this.activity.interstitialAd = null;
      Log.d("TAG", "onAdFailedToLoad: " + error.getMessage());
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      MainActivity activity = this.activity;
      activity.interstitialAd = ad;
      Log.d("TAG", "onAdLoaded: ");
      // Attaching the full-screen callback here lets a dismissal or a failed show clear the field
      // again.
      activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
   }
}
