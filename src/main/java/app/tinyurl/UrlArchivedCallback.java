/*
 * Handles the JSON reply to an archive toggle for domain and alias. It reads data.archived, posts
 * it on archiveResult and then asks the view model to fetch the alias again. A body without that
 * field posts "Something went wrong" instead.
 */
package app.tinyurl;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import org.json.JSONObject;

import model.ResultValue;
import event.ConsumableEvent;

public final class UrlArchivedCallback implements Response.Listener {
   public final String alias;
   public final String domain;
   public final UrlViewModel viewModel;

   public UrlArchivedCallback(UrlViewModel viewModel, String domain, String alias) {
      this.viewModel = viewModel;
      this.domain = domain;
      this.alias = alias;
   }

   @Override
   public final void onResponse(Object response) {
      String domain = this.domain;
      String alias = this.alias;
      String body = (String) response;
      UrlViewModel viewModel = this.viewModel;
      MutableLiveData<ConsumableEvent<ResultValue>> archiveResult = viewModel.archiveResult;

      try {
         boolean archived = new JSONObject(body).getJSONObject("data").getBoolean("archived");
         archiveResult.setValue(new ConsumableEvent<>(new ResultValue<>(archived, null)));
         // Any exception while reading the flag skips this refetch, so details are reloaded only
         // after a well-formed reply.
         viewModel.fetchAlias(domain, alias);
      } catch (Exception e) {
         e.printStackTrace();
         archiveResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Something went wrong")));
      }

   }
}
