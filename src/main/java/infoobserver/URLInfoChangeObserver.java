/*
 * Shows each long-URL edit result once, as a short snackbar on the URL info root, with either the
 * server's error text or a success message.
 */
package infoobserver;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.lanrorio.tinyurlclient.R;
import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;

import event.ConsumableEvent;
import model.ResultValue;

/**
 * Reports an edit of the long URL: the server's errors, or that it changed.
 */
public final class URLInfoChangeObserver implements Observer<ConsumableEvent<ResultValue>> {
    public final URLInfoFragment fragment;

    public URLInfoChangeObserver(URLInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ConsumableEvent<ResultValue> resultEvent) {
        if (resultEvent.hasBeenHandled) return;
        resultEvent.hasBeenHandled = true;
        final String error = resultEvent.content.error;
        final Snackbar snackbar = Snackbar.make(fragment.binding.getRoot(),
                error != null ? error : "URL Changed", Snackbar.LENGTH_SHORT);
        // Anchoring to the info screen's floating button places the snackbar above the button
        // instead of over it.
        snackbar.setAnchorView(fragment.requireActivity().findViewById(R.id.url_info_fab));
        snackbar.show();
    }
}
