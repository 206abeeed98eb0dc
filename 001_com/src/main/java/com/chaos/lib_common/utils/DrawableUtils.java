package com.chaos.lib_common.utils;

import com.chaos.lib_common.widget.Drawables;

/**
 * Drawables built in code; see {@link Drawables}, which does the work.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawables.ShapeBuilder shape() {
        return Drawables.shape();
    }

    public static Drawables.SelectorBuilder selector() {
        return Drawables.selector();
    }

    public static Drawables.LevelBuilder levels() {
        return Drawables.levels();
    }
}
