package com.chaos.lib_common.utils.animated;

import java.util.Arrays;

/** Helpers for building frame animations. */
public final class AnimatedLoader {
    private AnimatedLoader() {
    }

    /** Durations for [frameCount] frames shown at [fps] frames a second, in milliseconds. */
    public static int[] fpsToDurations(float fps, int frameCount) {
        int[] durations = new int[frameCount];
        Arrays.fill(durations, Math.round(1000f / fps));
        return durations;
    }
}
