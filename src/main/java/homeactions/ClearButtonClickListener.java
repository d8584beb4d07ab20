/*
 * Resets Home: it empties the long URL, alias and message fields, then lets HomeFragment hide the
 * short-URL views.
 */
package homeactions;

import android.view.View;

import com.lanrorio.tinyurlclient.ui.home.HomeFragment;

/**
 * Empties the form and hides the result.
 */
public final class ClearButtonClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ClearButtonClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.urlInput.setText("");
        // apiInput is emptied as well, so the next API shortening goes without an alias.
        fragment.binding.apiInput.setText("");
        fragment.binding.messageText.setText("");
        fragment.hideExtras();
    }
}
