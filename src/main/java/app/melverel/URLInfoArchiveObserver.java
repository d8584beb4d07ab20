/*
 * Observer for archive-toggle results on the URL info screen. Each event is handled at most once
 * through its hasBeenHandled flag. An error shows a snackbar with the message. On success the
 * archive menu item's title and icon are switched to match the new state, the item is enabled, and
 * the change is announced in a snackbar anchored to the url_info_fab view.
 */
package app.melverel;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.lanrorio.tinyurlclient.R;
import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;
import com.google.android.material.snackbar.Snackbar;

import event.ConsumableEvent;
import model.ResultValue;

public final class URLInfoArchiveObserver implements Observer<ConsumableEvent<ResultValue<Boolean>>> {
    public final URLInfoFragment fragment;

    public URLInfoArchiveObserver(@NonNull URLInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onChanged(@NonNull ConsumableEvent<ResultValue<Boolean>> resultEvent) {
        if (resultEvent.hasBeenHandled) return; // Consumed!
        // The flag is set before the null-content check, so an event with null content is still
        // marked consumed.
        resultEvent.hasBeenHandled = true;
        final var resultValue = resultEvent.content;

        if(resultValue == null) return;

        final String error = resultValue.error;
        final Snackbar snackbar;
        if( error != null ) {
            snackbar = Snackbar.make(fragment.binding.getRoot(), error, Snackbar.LENGTH_SHORT);
        } else {
            // isArchived is unboxed in the conditionals below, so data must be non-null whenever
            // error is null. With data true, the title becomes Unarchive, the icon becomes the
            // unarchive drawable, and the snackbar reads "URL Archived".
            final Boolean isArchived = resultValue.data;

            final MenuItem item = fragment.binding.toolbar.getMenu().findItem(R.id.top_archive);
            item.setTitle(isArchived ? "Unarchive" : "Archive");
            item.setEnabled(true);
            item.setIcon(isArchived ? R.drawable.ic_unarchive_24dp : R.drawable.ic_archive_24dp);

            snackbar = Snackbar.make(fragment.binding.getRoot(), "URL " + (isArchived ? "Archived" : "Unarchived"), Snackbar.LENGTH_SHORT);
        }

        snackbar.setAnchorView(fragment.requireActivity().findViewById(R.id.url_info_fab));
        snackbar.show();
    }
}
