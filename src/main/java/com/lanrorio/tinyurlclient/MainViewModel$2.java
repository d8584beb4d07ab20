package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import p2.c_2;

// Captures the generic list type for Gson deserialization.
class MainViewModel$2 extends TypeToken<List<c_2>> {
    /**
     * Empty body; TypeToken's constructor reads List<c_2> from this subclass's generic superclass.
     */
    public MainViewModel$2() {
    }
}
