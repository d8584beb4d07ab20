/*
 * Handles the plain-text reply of a request whose body becomes the short URL for longUrl, where
 * the literal body "Error" signals failure. On success it posts a HistoryItem on createResult and
 * saves a copy to history. Any exception, including one from decoding, posts "Error".
 */
package app.tinyurl;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import model.HistoryItem;
import model.ResultValue;
import event.ConsumableEvent;

public final class ShortUrlDecodeListener implements Response.Listener {
   public final String longUrl;
   public final UrlViewModel viewModel;

   public ShortUrlDecodeListener(UrlViewModel viewModel, String longUrl) {
      this.viewModel = viewModel;
      this.longUrl = longUrl;
   }

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      UrlViewModel viewModel = this.viewModel;
      MutableLiveData<ConsumableEvent<ResultValue>> createResult = viewModel.createResult;

      try {
         if (!body.equals("Error")) {
            // The encoded long URL fills the first HistoryItem slot, the slot HistorySaveListener
            // fills with the long URL.
            createResult.setValue(new ConsumableEvent<>(new ResultValue<>(new HistoryItem(longUrl, body, false), null)));
            // Only the saved copy is URL-decoded as UTF-8; the posted result keeps longUrl as it
            // was passed in. The third argument is false here, unlike the true used by
            // ShortenResponseListener.
            viewModel.saveToHistory(new HistoryItem(URLDecoder.decode(longUrl, StandardCharsets.UTF_8.toString()), body, false));
         } else {
            createResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Error")));
         }
      } catch (Exception e) {
         createResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Error")));
      }

   }
}
