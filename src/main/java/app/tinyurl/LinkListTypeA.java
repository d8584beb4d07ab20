package app.tinyurl;

import java.util.List;

import model.HistoryItem;
import z5.a_2;

public final class LinkListTypeA extends a_2<List<HistoryItem>> {
}
