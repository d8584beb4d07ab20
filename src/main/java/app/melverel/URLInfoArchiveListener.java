package app.melverel;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;

import s6.q_2;

public final class URLInfoArchiveListener implements View.OnClickListener {
    public final URLInfoFragment fragment;

    public URLInfoArchiveListener(@NonNull URLInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Looks the controller up from the fragment's root view, so the binding must exist when
        // clicked.
        final var navController = q_2.b(fragment.binding.getRoot());
        navController.n();
    }
}
