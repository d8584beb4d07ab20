/*
 * Logs each event of a shown interstitial ad and feeds two pieces of shared state back to
 * MainActivity through the AdLoadCallback that created it. Dismissal or a failed show clears the
 * activity's interstitialAd, and an impression stores the current time under "lastAd", which
 * MainAdListener reads to space out new loads.
 */
package app.tinyurl;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
   public final AdLoadCallback adListener;

   public AdFullScreenCallback(AdLoadCallback adListener) {
      super();
      this.adListener = adListener;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Log.d("TAG", "Ad showed fullscreen content.");
   }

   @Override
   public final void onAdClicked() {
      Log.d("TAG", "Ad was clicked.");
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      Log.d("TAG", "Ad dismissed fullscreen content.");
      // Without this reset, MainAdListener would call show again on the spent ad at the next
      // destination change.
      this.adListener.activity.interstitialAd = null;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError adError) {
      Log.e("TAG", "Ad failed to show fullscreen content.");
      this.adListener.activity.interstitialAd = null;
   }

   @Override
   public final void onAdImpression() {
      Log.d("TAG", "Ad recorded an impression.");
      AdLoadCallback callback = this.adListener;
      long now = System.currentTimeMillis();
      callback.activity.prefs.sharedPreferences.edit().putLong("lastAd", now).apply();
   }
}
