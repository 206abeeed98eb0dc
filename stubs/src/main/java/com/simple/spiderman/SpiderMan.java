// Stand-in for SpiderMan (com.simple.spiderman, not served here): no crash viewer; crashes keep their default handling.
package com.simple.spiderman;

import android.content.Context;

public class SpiderMan {
    private SpiderMan() {
    }

    public static void init(Context context) {
    }
}
