package app.tinyurl;

import java.util.List;

import model.HistoryItem;
import z5.a_2;

public final class LinkListTypeB extends a_2<List<HistoryItem>> {
}
