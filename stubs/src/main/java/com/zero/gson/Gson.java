// Stand-in for a repackaged Gson (com.zero.gson, not served here): hands on to com.google.gson.Gson.
package com.zero.gson;

import java.lang.reflect.Type;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
