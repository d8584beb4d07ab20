package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.HistoryItem;

// Captures the generic list type for Gson deserialization.
class MainViewModel$3 extends TypeToken<List<HistoryItem>> {
    /**
     * Subclassing keeps List<HistoryItem> past erasure; the superclass constructor captures it.
     */
    public MainViewModel$3() {
    }
}
