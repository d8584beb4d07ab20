package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import p2.c_2;

// Captures the generic list type for Gson deserialization.
class MainViewModel$6 extends TypeToken<List<c_2>> {
    /**
     * Nothing to add; instantiating triggers TypeToken's capture of List<c_2>.
     */
    public MainViewModel$6() {
    }
}
