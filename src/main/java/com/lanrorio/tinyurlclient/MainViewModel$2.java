package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.HistoryItem;

// Captures the generic list type for Gson deserialization.
class MainViewModel$2 extends TypeToken<List<HistoryItem>> {
    /**
     * Empty body; TypeToken's constructor reads List<HistoryItem> from this subclass's generic superclass.
     */
    public MainViewModel$2() {
    }
}
