package app.tinyurl;

import android.util.Log;

import com.lanrorio.tinyurlclient.MainActivity;

public final class AdLoadCallback extends a3.b_2 {
   public final MainActivity activity;

   public AdLoadCallback(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void u(q2.j_2 error) {
      // With no ad stored, the next navigation may try to load again.
      this.activity.interstitialAd = null;
      Log.d("TAG", "onAdFailedToLoad: " + error.b);
   }

   @Override
   public final void z(Object ad) {
      a3.a_2 interstitialAd = (a3.a_2) ad;
      MainActivity activity = this.activity;
      activity.interstitialAd = interstitialAd;
      Log.d("TAG", "onAdLoaded: ");
      // The callback is attached on load, so dismissal or a show failure clears the stored ad.
      activity.interstitialAd.c(new AdFullScreenCallback(this));
   }
}
