// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): JSON text of an object, by Gson.
package io.openim.android.sdk.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toString(Object o) {
        return GSON.toJson(o);
    }
}
