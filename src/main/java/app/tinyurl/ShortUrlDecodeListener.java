package app.tinyurl;

import androidx.lifecycle.s_2;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import model.HistoryEntry;
import model.ResultValue;
import event.ConsumableEvent;

public final class ShortUrlDecodeListener implements h2.q_2.b_2 {
   public final String shortUrl;
   public final UrlViewModel viewModel;

   public ShortUrlDecodeListener(UrlViewModel viewModel, String shortUrl) {
      this.viewModel = viewModel;
      this.shortUrl = shortUrl;
   }

   @Override
   public final void a(Object response) {
      String shortUrl = this.shortUrl;
      String body = (String) response;
      UrlViewModel viewModel = this.viewModel;
      s_2<ConsumableEvent<ResultValue>> createResult = viewModel.createResult;

      try {
         // A literal "Error" body means failure. Any other body is taken as the result URL.
         if (!body.equals("Error")) {
            // The shortUrl field fills the first HistoryEntry slot, the slot HistorySaveListener
            // fills with the long URL.
            createResult.j(new ConsumableEvent<>(new ResultValue<>(new HistoryEntry(shortUrl, body, false), null)));
            // Only the history copy is URL-decoded. The posted entry keeps the raw value.
            viewModel.saveToHistory(new HistoryEntry(URLDecoder.decode(shortUrl, StandardCharsets.UTF_8.toString()), body, false));
         } else {
            createResult.j(new ConsumableEvent<>(new ResultValue<>(null, "Error")));
         }
      } catch (Exception e) {
         createResult.j(new ConsumableEvent<>(new ResultValue<>(null, "Error")));
      }

   }
}
