// Stand-in for the Tingyun APM agent (not served here).
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;

/**
 * Every method is empty here, so no fragment lifecycle is tracked.
 */
public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}
