package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.HistoryItem;

// Captures the generic list type for Gson deserialization.
class MainViewModel$6 extends TypeToken<List<HistoryItem>> {
    /**
     * Nothing to add; instantiating triggers TypeToken's capture of List<HistoryItem>.
     */
    public MainViewModel$6() {
    }
}
