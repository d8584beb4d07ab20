/*
 * Turns a failed Volley request into an error result for the view model's aliasResult. The HTTP
 * error body is read as JSON, its messages are joined, and the text is wrapped in a
 * ConsumableEvent so each observer shows it once.
 */
package app.tinyurl;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ResultValue;
import event.ConsumableEvent;

/**
 * Posts parse results to aliasResult. A code of "0" posts nothing.
 */
public final class AliasLookupErrorListener implements Response.ErrorListener {
   public final UrlViewModel viewModel;

   public AliasLookupErrorListener(UrlViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      // setValue, unlike postValue, needs the main thread, which is where Volley delivers its
      // callbacks by default.
      MutableLiveData<ConsumableEvent<ResultValue>> aliasResult = this.viewModel.aliasResult;

      try {
         // A failure with no HTTP response leaves networkResponse null, so this line throws and
         // the catch posts the generic message.
         String body = new String(error.networkResponse.data);
         JSONObject object = new JSONObject(body);
         // The messages are joined with a trailing space, so ["a","b"] becomes "a b ".
         if (!object.getString("code").equals("0")) {
            JSONArray errors = object.getJSONArray("errors");
            int length = errors.length();
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < length; i++) {
               builder.append(errors.getString(i));
               builder.append(" ");
            }

            // data is null, so observers take their error branch.
            aliasResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, builder.toString())));
         }
      } catch (Exception e) {
         // A body that is not JSON, or lacks code or errors, posts the generic message.
         e.printStackTrace();
         aliasResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Something went wrong")));
      }

   }
}
