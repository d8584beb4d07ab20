/*
 * Reads the long URL and uses the use_api preference to choose a path. It either hands the URL,
 * with the spinner's domain and the alias field, to the view model, or it queues a GET to the
 * plain endpoint whose listeners report back through the same view model.
 */
package homeactions;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrorio.tinyurlclient.ui.home.HomeFragment;

import app.tinyurl.ErrorListener;
import app.tinyurl.ShortUrlDecodeListener;
import app.tinyurl.UrlViewModel;

/**
 * Shortens the URL in the form: through the API with the chosen domain and alias when use_api is
 * set, otherwise through the plain endpoint, which answers the short URL as text.
 */
public final class GoButtonClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final SharedPreferences preferences;

    public GoButtonClickListener(HomeFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        UrlViewModel viewModel = fragment.viewModel;
        String url = fragment.binding.urlInput.getText().toString();
        // The default is false, so the plain endpoint is used until Settings turns the API on.
        if (preferences.getBoolean("use_api", false)) {
            viewModel.createAlias(url, (String) fragment.binding.spinner.getSelectedItem(),
                    fragment.binding.apiInput.getText().toString());
        } else {
            String encodedUrl = Uri.encode(url);
            viewModel.requestQueue.add(new StringRequest(Request.Method.GET,
                    "https://tinyurl.com/api-create.php?url=" + encodedUrl,
                    new ShortUrlDecodeListener(viewModel, encodedUrl), new ErrorListener(viewModel)));
        }
    }
}
