// Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): nothing to set up for intent sharing.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private Twitter() {
    }

    public static void initialize(Context context) {
    }
}
