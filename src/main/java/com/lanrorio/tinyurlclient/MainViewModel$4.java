package com.lanrorio.tinyurlclient;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import p2.c_2;

// Captures the generic list type for Gson deserialization.
class MainViewModel$4 extends TypeToken<List<c_2>> {
}
