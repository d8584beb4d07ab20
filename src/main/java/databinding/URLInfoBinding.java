/*
 * Holds every URL info view as a final field, reached by the fragment's observers and listeners
 * through fragment.binding.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the URL info layout that URLInfoFragment looks up, in the order of their ids.
 */
public final class URLInfoBinding {
    /**
     * The root is where Snackbar attaches change reports and where the navigation controller is
     * looked up.
     */
    public final CoordinatorLayout root;
    public final TextView analyticsEnabledText;
    public final TextView archivedText;
    public final TextView createdAtText;
    public final TextView deletedText;
    public final TextView expiresText;
    public final TextView hitsText;
    /**
     * Tests wait for this layout to become visible as the sign that the info has loaded.
     */
    public final LinearLayoutCompat contentLayout;
    /**
     * Holds the long URL that tests compare after an edit.
     */
    public final TextView longUrlText;
    public final ContentLoadingProgressBar progressBar;
    public final TextView analyticsPublicText;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the short URL; HistoryTest expects it to equal the URL shown in the History row.
     */
    public final TextView tinyUrlText;
    public final MaterialToolbar toolbar;

    public URLInfoBinding(CoordinatorLayout root, TextView analyticsEnabledText, TextView archivedText,
                          TextView createdAtText, TextView deletedText, TextView expiresText, TextView hitsText,
                          LinearLayoutCompat contentLayout, TextView longUrlText, ContentLoadingProgressBar progressBar,
                          TextView analyticsPublicText, SwipeRefreshLayout swipeRefresh, TextView tinyUrlText,
                          MaterialToolbar toolbar) {
        this.root = root;
        this.analyticsEnabledText = analyticsEnabledText;
        this.archivedText = archivedText;
        this.createdAtText = createdAtText;
        this.deletedText = deletedText;
        this.expiresText = expiresText;
        this.hitsText = hitsText;
        this.contentLayout = contentLayout;
        this.longUrlText = longUrlText;
        this.progressBar = progressBar;
        this.analyticsPublicText = analyticsPublicText;
        this.swipeRefresh = swipeRefresh;
        this.tinyUrlText = tinyUrlText;
        this.toolbar = toolbar;
    }

    /**
     * URLInfoNavigateUpListener and URLInfoChangeObserver use this accessor rather than the field;
     * both give the same view.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }
}
