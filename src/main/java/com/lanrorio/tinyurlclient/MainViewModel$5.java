package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.HistoryItem;

// Captures the generic list type for Gson deserialization.
class MainViewModel$5 extends TypeToken<List<HistoryItem>> {
}
