/*
 * Swipe-to-refresh handler for the URL info screen that asks the fragment's view model to fetch
 * the alias again, using the domain and alias from the navigation args given at construction.
 */
package app.melverel;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrorio.tinyurlclient.ui.info.URLInfoFragment;

public final class URLInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final URLInfoFragment fragment;
    public final URLInfoFragmentArgs args;

    public URLInfoRefreshListener(@NonNull URLInfoFragment fragment, @NonNull URLInfoFragmentArgs args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onRefresh() {
        String domain = args.getDomain();
        String alias = args.getAlias();

        fragment.viewModel.fetchAlias(domain, alias);
    }
}
