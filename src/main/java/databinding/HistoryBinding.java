/*
 * Holds the History views as final fields; historyList is the RecyclerView that
 * HistoryItemClickListener asks for a tapped row's adapter position.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the History layout that HistoryFragment looks up.
 */
public final class HistoryBinding {
    public final LinearLayoutCompat root;
    public final TextView emptyText;
    public final RecyclerView historyList;

    public HistoryBinding(LinearLayoutCompat root, TextView emptyText, RecyclerView historyList) {
        this.root = root;
        this.emptyText = emptyText;
        this.historyList = historyList;
    }
}
