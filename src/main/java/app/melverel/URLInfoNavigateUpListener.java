/*
 * Sends the user back from the URL info screen when the clicked view fires, finding the navigation
 * controller through the fragment's root view.
 */
package app.melverel;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;

import androidx.navigation.Navigation;

public final class URLInfoNavigateUpListener implements View.OnClickListener {
    public final URLInfoFragment fragment;

    public URLInfoNavigateUpListener(@NonNull URLInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Looks the controller up from the fragment's root view, so the binding must exist when
        // clicked.
        final var navController = Navigation.findNavController(fragment.binding.getRoot());
        // navigateUp pops to the previous destination, such as History when the info was opened
        // from one of its rows.
        navController.navigateUp();
    }
}
