/*
 * Fetches and shows the details of one short link. onResponse parses the alias lookup JSON into a
 * UrlInfo and posts it on the view model's aliasResult. onChanged receives such events in the
 * fragment and consumes each one once. It then either shows the error and leaves the screen, or
 * fills the info views and enables the toolbar items that UrlInfoMenuListener acts on.
 */
package app.tinyurl;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.lanrorio.tinyurlclient.R;
import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;
import com.google.android.material.snackbar.Snackbar;

import com.android.volley.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

import model.ResultValue;
import model.UrlInfo;
import event.ConsumableEvent;

/**
 * Serves two roles through target. It is a UrlViewModel for the network response in onResponse
 * and a URLInfoFragment for the LiveData observer in onChanged.
 */
public final class UrlInfoObserver implements Response.Listener, Observer {
   /**
    * Cast on each call, so the instance must hold the type its caller expects.
    */
   public final Object target;

   public UrlInfoObserver(Object target) {
      this.target = target;
   }

   @Override
   public final void onResponse(Object response) {
      UrlViewModel viewModel = (UrlViewModel) this.target;
      String body = (String) response;
      MutableLiveData<ConsumableEvent<ResultValue>> aliasResult = viewModel.aliasResult;

      try {
         // Every field except expires_at is required; a missing key or a wrong type throws, and
         // the generic error is posted instead.
         JSONObject data = new JSONObject(body).getJSONObject("data");
         String createdAt = data.getString("created_at");
         long hits = data.getLong("hits");
         boolean deleted = data.getBoolean("deleted");
         boolean archived = data.getBoolean("archived");
         JSONObject analytics = data.getJSONObject("analytics");
         boolean analyticsEnabled = analytics.getBoolean("enabled");
         boolean analyticsPublic = analytics.getBoolean("public");
         // JSON null is checked first, because getString alone would return the text "null". A
         // null expiry later shows as "Never".
         String expiresAt = data.get("expires_at") == JSONObject.NULL ? null : data.getString("expires_at");
         String longUrl = data.getString("url");
         String tinyUrl = data.getString("tiny_url");
         UrlInfo info = new UrlInfo(hits, createdAt, expiresAt, deleted, archived, analyticsEnabled, analyticsPublic, longUrl, tinyUrl);
         ResultValue result = new ResultValue<>(info, null);
         aliasResult.setValue(new ConsumableEvent<>(result));
      } catch (Exception e) {
         e.printStackTrace();
         ResultValue result = new ResultValue<>(null, "Something went wrong");
         aliasResult.setValue(new ConsumableEvent<>(result));
      }

   }

   @Override
   public final void onChanged(Object value) {
      URLInfoFragment fragment = (URLInfoFragment) this.target;
      ConsumableEvent event = (ConsumableEvent) value;
      // Marking the event handled means a LiveData redelivery of the same value, for example to a
      // new observer, changes nothing.
      boolean handled = event.hasBeenHandled;
      if (!handled) {
         Object content;
         if (handled) {
            content = null;
         } else {
            event.hasBeenHandled = true;
            content = event.content;
         }

         ResultValue result = (ResultValue) content;
         if (result != null) {
            String error = result.error;
            // The error snackbar is attached to the activity's content view and anchored to
            // url_info_fab, and the screen then navigates up.
            if (error != null) {
               Snackbar snackbar = Snackbar.make(fragment.requireActivity().findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG);
               snackbar.setAnchorView(fragment.requireActivity().findViewById(R.id.url_info_fab));
               snackbar.show();
               Navigation.findNavController(fragment.binding.root).navigateUp();
            } else {
               // 8 is View.GONE and 0 is View.VISIBLE, so the progress bar is hidden and the
               // content is shown.
               fragment.binding.progressBar.setVisibility(8);
               fragment.binding.contentLayout.setVisibility(0);
               // The UrlInfo is stored in viewModelInfo, which UrlInfoMenuListener reads for
               // copying, archiving and editing.
               String createdAt = (fragment.viewModelInfo = (UrlInfo) result.data).createdAt;
               // parse reads only the leading text that matches the pattern, so trailing fractions
               // or zone offsets are ignored and the time is taken in the default time zone;
               // Date.toString then rewrites it.
               DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
               try {
                  createdAt = format.parse(createdAt).toString();
               } catch (ParseException e) {
                  // Keep the raw value when it cannot be parsed.
               }

               fragment.binding.swipeRefresh.setRefreshing(false);
               fragment.binding.createdAtText.setText(createdAt);
               fragment.binding.hitsText.setText("" + fragment.viewModelInfo.hits);
               fragment.binding.longUrlText.setText(fragment.viewModelInfo.longUrl);
               fragment.binding.tinyUrlText.setText(fragment.viewModelInfo.tinyUrl);
               boolean archived = fragment.viewModelInfo.archived;
               MenuItem archiveItem = fragment.binding.toolbar.getMenu().findItem(2131296306);
               // The title and icon follow the current archived flag, so the same item either
               // archives or unarchives.
               archiveItem.setTitle(archived ? "Unarchive" : "Archive");
               // These items are enabled after viewModelInfo has been set, since
               // UrlInfoMenuListener reads it for each of them.
               fragment.binding.toolbar.getMenu().findItem(2131296317).setEnabled(true);
               fragment.binding.toolbar.getMenu().findItem(2131296314).setEnabled(true);
               archiveItem.setEnabled(true);
               archiveItem.setIcon(archived ? 2131230977 : 2131230841);
               fragment.binding.archivedText.setText(fragment.viewModelInfo.archived ? "Yes" : "No");
               fragment.binding.analyticsEnabledText.setText(fragment.viewModelInfo.analyticsEnabled ? "Yes" : "No");
               fragment.binding.analyticsPublicText.setText(fragment.viewModelInfo.analyticsPublic ? "Yes" : "No");
               fragment.binding.deletedText.setText(!fragment.viewModelInfo.deleted ? "No" : "Yes");
               TextView expiresText = fragment.binding.expiresText;
               String expiresAt = fragment.viewModelInfo.expiresAt;
               expiresText.setText(expiresAt == null ? "Never" : expiresAt);
            }
         }
      }

   }
}
