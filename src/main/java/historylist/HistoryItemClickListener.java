/*
 * Maps a tapped History row back to its item and navigates to URL info, passing the short URL's
 * domain and alias as arguments.
 */
package historylist;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.lanrorio.tinyurlclient.R;
import com.lanrorio.tinyurlclient.ui.history.HistoryFragment;

import java.util.ArrayList;

import model.HistoryItem;

/**
 * Opens the URL info of the tapped entry, with the domain and alias of its short URL.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final ArrayList<HistoryItem> links;

    public HistoryItemClickListener(HistoryFragment fragment, ArrayList<HistoryItem> links) {
        this.fragment = fragment;
        this.links = links;
    }

    @Override
    public void onClick(View view) {
        // links must be the adapter's own list, so that the adapter position indexes the same
        // item.
        HistoryItem item = links.get(fragment.binding.historyList.getChildAdapterPosition(view));
        // The short URL has the form https://<domain>/<alias>.
        String[] parts = item.shortUrl.split("/");
        Bundle arguments = new Bundle();
        arguments.putString("domain", parts[2]);
        arguments.putString("alias", parts[3]);
        NavHostFragment.findNavController(fragment).navigate(R.id.navigation_url_info, arguments);
    }
}
