/*
 * Serves two roles through target, depending on which interface is called. As a Volley error
 * listener, target is a UrlViewModel, and failed archive requests are reported on its
 * archiveResult. As a toolbar menu listener, target is a URLInfoFragment, whose menu items copy
 * the tiny URL, send an archive request or open the edit screen. The archive path passes a new
 * instance holding the view model as that request's error listener.
 */
package app.tinyurl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lanrorio.tinyurlclient.R;
import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;
import com.google.android.material.snackbar.Snackbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ResultValue;
import model.UrlInfo;
import event.ConsumableEvent;

public final class UrlInfoMenuListener implements Response.ErrorListener, Toolbar.OnMenuItemClickListener {
   /**
    * Each method casts target to its own type, so calling the other method on an instance throws
    * ClassCastException.
    */
   public final Object target;

   public UrlInfoMenuListener(Object target) {
      this.target = target;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      MutableLiveData<ConsumableEvent<ResultValue>> archiveResult = ((UrlViewModel) this.target).archiveResult;

      try {
         String body = new String(error.networkResponse.data);
         JSONObject object = new JSONObject(body);
         // A body with code "0" posts nothing, and a null networkResponse throws into the catch.
         if (!object.getString("code").equals("0")) {
            JSONArray errors = object.getJSONArray("errors");
            int length = errors.length();
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < length; i++) {
               builder.append(errors.getString(i));
               builder.append(" ");
            }

            archiveResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, builder.toString())));
         }
      } catch (Exception e) {
         e.printStackTrace();
         archiveResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "Something went wrong")));
      }

      error.printStackTrace();
      // This runs after the event is posted. Here a null networkResponse falls back to the error's
      // own string instead of throwing.
      Log.d("TAG", "archiveURL: ".concat(error.networkResponse == null ? String.valueOf(error) : new String(error.networkResponse.data)));
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      URLInfoFragment fragment = (URLInfoFragment) this.target;
      // Item 2131296317 copies fragment.viewModelInfo.tinyUrl to the clipboard and shows a
      // snackbar anchored to url_info_fab; -1 is Snackbar.LENGTH_SHORT.
      if (item.getItemId() == 2131296317) {
         ClipboardManager clipboard = (ClipboardManager) fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
         ClipData data = ClipData.newPlainText("URL", fragment.viewModelInfo.tinyUrl);
         Objects.requireNonNull(clipboard);
         clipboard.setPrimaryClip(data);
         Snackbar snackbar = Snackbar.make(fragment.binding.root, "URL copied", -1);
         snackbar.setAnchorView(fragment.requireActivity().findViewById(R.id.url_info_fab));
         snackbar.show();
      } else {
         int itemId = item.getItemId();
         boolean handled = false;
         if (itemId == 2131296306) {
            // Disabling the item blocks repeated taps while the request runs; UrlInfoObserver
            // enables it again when new alias details arrive.
            item.setEnabled(false);
            UrlViewModel viewModel = fragment.viewModel;
            // The tiny URL has the form https://<domain>/<alias>.
            String domain = fragment.viewModelInfo.tinyUrl.split("/")[2];
            String alias = fragment.viewModelInfo.tinyUrl.split("/")[3];
            Context context = viewModel.context;
            // The key comes from the app's default preferences file, named after the package with
            // "_preferences", opened in private mode 0.
            String apiKey = context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                  .getString("api_key", null);
            // A missing or empty key posts an error on archiveResult and returns true without
            // queuing a request.
            if (apiKey == null || apiKey.isEmpty()) {
               viewModel.archiveResult.setValue(new ConsumableEvent<>(new ResultValue<>(null, "API Key is not set")));
               return true;
            }

            // Success replies go to UrlArchivedCallback, and failures go to a new
            // UrlInfoMenuListener holding the view model, which runs its onErrorResponse role.
            ArchiveAliasRequest request = new ArchiveAliasRequest(new UrlArchivedCallback(viewModel, domain, alias), new UrlInfoMenuListener(viewModel), apiKey, domain, alias);
            viewModel.requestQueue.add(request);
         } else {
            // Any other item id returns false, so the click is reported as not consumed.
            if (item.getItemId() != 2131296314) {
               return handled;
            }

            UrlInfo info = fragment.viewModelInfo;
            String longUrl = info.longUrl;
            String alias = info.tinyUrl.split("/")[3];
            String domain = fragment.viewModelInfo.tinyUrl.split("/")[2];
            HashMap arguments = new HashMap();
            // A null longUrl throws IllegalArgumentException out of the click handler instead of
            // navigating.
            if (longUrl == null) {
               throw new IllegalArgumentException("Argument \"longURL\" is marked as non-null but was passed a null value.");
            }

            arguments.put("longURL", longUrl);
            if (alias == null) {
               throw new IllegalArgumentException("Argument \"alias\" is marked as non-null but was passed a null value.");
            }

            arguments.put("alias", alias);
            if (domain == null) {
               throw new IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.");
            }

            arguments.put("domain", domain);
            // The bundle keys longURL, alias and domain are the arguments passed with
            // action_url_info_to_edit_url.
            NavController navController = Navigation.findNavController(fragment.binding.root);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("longURL")) {
               bundle.putString("longURL", (String) arguments.get("longURL"));
            }

            if (arguments.containsKey("alias")) {
               bundle.putString("alias", (String) arguments.get("alias"));
            }

            if (arguments.containsKey("domain")) {
               bundle.putString("domain", (String) arguments.get("domain"));
            }

            navController.navigate(R.id.action_url_info_to_edit_url, bundle, null);
         }
      }

      return true;
   }
}
