/*
 * Captures the generic type List<HistoryItem> so Gson can rebuild history lists from JSON.
 */
package app.tinyurl;

import java.util.List;

import model.HistoryItem;
import com.google.gson.reflect.TypeToken;

public final class HistoryListType extends TypeToken<List<HistoryItem>> {
}
