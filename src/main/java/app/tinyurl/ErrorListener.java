/*
 * Turns any Volley network error into an "Error" ResultValue with no data, posted as a one-time
 * event on the view model's createResult.
 */
package app.tinyurl;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import model.ResultValue;
import event.ConsumableEvent;

public final class ErrorListener implements Response.ErrorListener {
   public final UrlViewModel viewModel;

   public ErrorListener(UrlViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      this.viewModel.createResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Error")));
   }
}
