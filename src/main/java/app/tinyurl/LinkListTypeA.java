/*
 * Captures List<HistoryItem> as a full generic type for Gson deserialization.
 */
package app.tinyurl;

import java.util.List;

import model.HistoryItem;
import com.google.gson.reflect.TypeToken;

public final class LinkListTypeA extends TypeToken<List<HistoryItem>> {
}
