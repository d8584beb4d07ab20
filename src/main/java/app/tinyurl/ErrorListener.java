package app.tinyurl;

import h2.u_2;

import model.ResultValue;
import event.ConsumableEvent;

public final class ErrorListener implements h2.q_2.a_2 {
   public final UrlViewModel viewModel;

   public ErrorListener(UrlViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void a(u_2 error) {
      // The error body is not read. Every failure posts the same fixed text.
      this.viewModel.createResult.j(new ConsumableEvent<>(new ResultValue<>(null, "Error")));
   }
}
