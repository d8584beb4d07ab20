package app.tinyurl;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import java.util.ArrayList;

import model.HistoryItem;
import model.ResultValue;
import event.ConsumableEvent;
import com.google.gson.Gson;

public final class HistorySaveListener implements Response.Listener {
   public final String alias;
   public final String domain;
   public final String longUrl;
   public final UrlViewModel viewModel;

   public HistorySaveListener(UrlViewModel viewModel, String domain, String alias, String longUrl) {
      this.viewModel = viewModel;
      this.domain = domain;
      this.alias = alias;
      this.longUrl = longUrl;
   }

   @Override
   public final void onResponse(Object response) {
      UrlViewModel viewModel = this.viewModel;
      MutableLiveData<ConsumableEvent<ResultValue>> changeResult = viewModel.changeResult;
      ResultValue result = new ResultValue<>("Success", null);
      changeResult.setValue(new ConsumableEvent<>(result));
      String domain = this.domain;
      String alias = this.alias;
      String shortUrl = "https://" + domain + "/" + alias;
      SharedPreferences preferences = viewModel.preferences;
      String history = preferences.getString("history", null);
      // Only the first matching entry is replaced, because of the break. With no match, the value
      // that was read is written back unchanged.
      if (history != null) {
         // Replace the long URL of the matching history entry.
         ArrayList list = new Gson().fromJson(history, new LinkListTypeB().getType());

         for (int i = 0; i < list.size(); i++) {
            if (((HistoryItem) list.get(i)).shortUrl.equals(shortUrl)) {
               String entryUrl = ((HistoryItem) list.get(i)).shortUrl;
               String longUrl = this.longUrl;
               list.set(i, new HistoryItem(longUrl, entryUrl, true));
               history = new Gson().toJson(list);
               break;
            }
         }
      }

      preferences.edit().putString("history", history).apply();
      viewModel.fetchAlias(domain, alias);
   }
}
