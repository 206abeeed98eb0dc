// Stand-in for the Tingyun APM agent (not served here).
package com.networkbench.agent.impl.instrumentation;

import android.content.Context;

/**
 * Every method is empty in this stub, so no app or activity startup timing is recorded, unlike the
 * real agent.
 */
public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void attachBaseContextBeginIns(Context context) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void activityCreateBeginIns(Object activity) {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(Object activity) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityStartBeginIns(Object activity) {
    }

    public static void activityStartEndIns() {
    }

    public static void activityResumeBeginIns(Object activity) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStop(Object activity) {
    }
}
