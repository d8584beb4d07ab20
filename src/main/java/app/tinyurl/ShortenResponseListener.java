package app.tinyurl;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import model.HistoryItem;
import model.ResultValue;
import event.ConsumableEvent;

public final class ShortenResponseListener implements Response.Listener {
   public final String alias;
   public final String domain;
   public final String longUrl;
   public final UrlViewModel viewModel;

   public ShortenResponseListener(UrlViewModel viewModel, String domain, String alias, String longUrl) {
      this.viewModel = viewModel;
      this.domain = domain;
      this.alias = alias;
      this.longUrl = longUrl;
   }

   @Override
   public final void onResponse(Object response) {
      String domain = this.domain;
      String alias = this.alias;
      String longUrl = this.longUrl;
      String body = (String) response;
      UrlViewModel viewModel = this.viewModel;
      MutableLiveData createResult = viewModel.createResult;

      try {
         JSONObject object = new JSONObject(body);
         Log.d("response", body);
         if (object.getString("code").equals("0")) {
            // The short URL is built from the requested domain and alias, not read from the
            // response body, so it equals the string HistorySaveListener later rebuilds to find
            // this entry.
            createResult.setValue(new ConsumableEvent<>(new ResultValue<>(new HistoryItem(longUrl, "https://" + domain + "/" + alias, true), null)));
            viewModel.saveToHistory(new HistoryItem(longUrl, "https://" + domain + "/" + alias, true));
         } else {
            JSONArray errors = object.getJSONArray("errors");
            int length = errors.length();
            StringBuilder builder = new StringBuilder();

            // Errors are joined with trailing spaces, so ["Alias taken"] gives "Alias taken ".
            for (int i = 0; i < length; i++) {
               builder.append(errors.getString(i));
               builder.append(" ");
            }

            createResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, builder.toString())));
         }
      } catch (Exception e) {
         e.printStackTrace();
         createResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Something went wrong")));
      }

   }
}
