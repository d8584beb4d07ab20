/*
 * Adapts the saved links to a RecyclerView. Each row uses the platform's two-line item, with the
 * long URL on the first line and the short URL on the second, and every row shares one click
 * listener.
 */
package historylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.HistoryItem;

/**
 * Lists the saved links, each row with its long and short URL; a tap goes to the click listener.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * The list is read live rather than copied, so changes show once the adapter is notified.
     */
    public final ArrayList<HistoryItem> links;
    public final HistoryItemClickListener listener;

    public HistoryAdapter(ArrayList<HistoryItem> links, HistoryItemClickListener listener) {
        this.links = links;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.longUrlText.setText(links.get(position).longUrl);
        holder.shortUrlText.setText(links.get(position).shortUrl);
        // The listener is not given the position; it asks the RecyclerView on each click, so a
        // reused row still maps to its current item.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView longUrlText;
        public final TextView shortUrlText;

        public ViewHolder(View itemView) {
            super(itemView);
            longUrlText = itemView.findViewById(android.R.id.text1);
            shortUrlText = itemView.findViewById(android.R.id.text2);
        }
    }
}
