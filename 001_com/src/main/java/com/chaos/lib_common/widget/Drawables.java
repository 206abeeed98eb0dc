package com.chaos.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawables built in code instead of XML:
 * <ul>
 * <li>{@link #shape()}: a rectangle (or oval) with a fill colour, corner radius and stroke;</li>
 * <li>{@link #selector()}: a drawable per view state (pressed, enabled, selected, checked, focused)
 * and a normal one;</li>
 * <li>{@link #levels()}: drawables switched by level (0, 1, 2, ... in the order added), e.g. the
 * flash button's off/on icons.</li>
 * </ul>
 * Colours are given as ints or as "#RRGGBB" / "#AARRGGBB" text; text that does not parse counts as
 * transparent.
 */
public final class Drawables {

    private Drawables() {
    }

    public static ShapeBuilder shape() {
        return new ShapeBuilder();
    }

    public static SelectorBuilder selector() {
        return new SelectorBuilder();
    }

    public static LevelBuilder levels() {
        return new LevelBuilder();
    }

    static int parseColor(String color) {
        if (color == null || color.isEmpty()) return Color.TRANSPARENT;
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    static float dp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A {@link GradientDrawable}. */
    public static final class ShapeBuilder {
        private int shape = GradientDrawable.RECTANGLE;
        private Integer color;
        private int[] gradientColors;
        private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        private float radius;
        private float[] radii;
        private int strokeWidth;
        private int strokeColor = Color.TRANSPARENT;
        private int width = -1;
        private int height = -1;

        ShapeBuilder() {
        }

        /** An oval instead of a rectangle. */
        public ShapeBuilder oval() {
            shape = GradientDrawable.OVAL;
            return this;
        }

        public ShapeBuilder color(int color) {
            this.color = color;
            return this;
        }

        public ShapeBuilder color(String color) {
            return color(parseColor(color));
        }

        /** The colour of the colour resource colorResId. */
        public ShapeBuilder colorRes(Context context, int colorResId) {
            return color(androidx.core.content.ContextCompat.getColor(context, colorResId));
        }

        /** A linear gradient from the first to the last colour, along {@code orientation}. */
        public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int... colors) {
            this.orientation = orientation;
            this.gradientColors = colors;
            return this;
        }

        /** Corner radius in px. */
        public ShapeBuilder radius(float radiusPx) {
            this.radius = radiusPx;
            this.radii = null;
            return this;
        }

        /** Corner radius in px. */
        public ShapeBuilder radius(int radiusPx) {
            return radius((float) radiusPx);
        }

        /** Corner radius in dp. */
        public ShapeBuilder radius(Context context, float radiusDp) {
            return radius(dp(context, radiusDp));
        }

        /** Corner radii in px: top-left, top-right, bottom-right, bottom-left. */
        public ShapeBuilder radii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        /** A stroke {@code widthPx} wide. */
        public ShapeBuilder stroke(int widthPx, int color) {
            this.strokeWidth = widthPx;
            this.strokeColor = color;
            return this;
        }

        /** Border widthDp wide (in dp). */
        public ShapeBuilder stroke(Context context, float widthDp, int color) {
            return stroke((int) (widthDp * context.getResources().getDisplayMetrics().density + 0.5f), color);
        }

        public ShapeBuilder stroke(int widthPx, String color) {
            return stroke(widthPx, parseColor(color));
        }

        /** Intrinsic size in px. */
        public ShapeBuilder size(int widthPx, int heightPx) {
            this.width = widthPx;
            this.height = heightPx;
            return this;
        }

        public GradientDrawable create() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape);
            if (gradientColors != null && gradientColors.length > 1) {
                d.setOrientation(orientation);
                d.setColors(gradientColors);
            } else if (color != null) {
                d.setColor(color);
            }
            if (radii != null) {
                d.setCornerRadii(radii);
            } else if (radius > 0) {
                d.setCornerRadius(radius);
            }
            if (strokeWidth > 0) {
                d.setStroke(strokeWidth, strokeColor);
            }
            if (width >= 0 || height >= 0) {
                d.setSize(width, height);
            }
            return d;
        }

        /** Creates the drawable and sets it as the background of {@code view}. */
        public GradientDrawable createAsBackground(View view) {
            GradientDrawable d = create();
            if (view != null) view.setBackground(d);
            return d;
        }
    }

    /**
     * A {@link StateListDrawable}. States are matched in the order they were added and the normal
     * drawable (if any) comes last, as in an XML selector.
     */
    public static final class SelectorBuilder {
        private final List<int[]> states = new ArrayList<>();
        private final List<Drawable> drawables = new ArrayList<>();
        private Drawable normal;

        SelectorBuilder() {
        }

        private SelectorBuilder add(int state, boolean on, Drawable d) {
            states.add(new int[]{on ? state : -state});
            drawables.add(d);
            return this;
        }

        private static Drawable res(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }

        public SelectorBuilder pressed(Drawable d, boolean pressed) {
            return add(android.R.attr.state_pressed, pressed, d);
        }

        public SelectorBuilder pressed(Context context, int resId, boolean pressed) {
            return pressed(res(context, resId), pressed);
        }

        public SelectorBuilder enabled(Drawable d, boolean enabled) {
            return add(android.R.attr.state_enabled, enabled, d);
        }

        public SelectorBuilder enabled(Context context, int resId, boolean enabled) {
            return enabled(res(context, resId), enabled);
        }

        public SelectorBuilder selected(Drawable d, boolean selected) {
            return add(android.R.attr.state_selected, selected, d);
        }

        public SelectorBuilder selected(Context context, int resId, boolean selected) {
            return selected(res(context, resId), selected);
        }

        public SelectorBuilder checked(Drawable d, boolean checked) {
            return add(android.R.attr.state_checked, checked, d);
        }

        public SelectorBuilder checked(Context context, int resId, boolean checked) {
            return checked(res(context, resId), checked);
        }

        public SelectorBuilder focused(Drawable d, boolean focused) {
            return add(android.R.attr.state_focused, focused, d);
        }

        public SelectorBuilder normal(Drawable d) {
            normal = d;
            return this;
        }

        public SelectorBuilder normal(Context context, int resId) {
            return normal(res(context, resId));
        }

        public StateListDrawable create() {
            StateListDrawable d = new StateListDrawable();
            for (int i = 0; i < states.size(); i++) {
                if (drawables.get(i) != null) d.addState(states.get(i), drawables.get(i));
            }
            if (normal != null) d.addState(new int[]{}, normal);
            return d;
        }

        public StateListDrawable createAsBackground(View view) {
            StateListDrawable d = create();
            if (view != null) view.setBackground(d);
            return d;
        }
    }

    /** A {@link LevelListDrawable}: the n-th drawable added shows at level n. */
    public static final class LevelBuilder {
        private final List<Drawable> items = new ArrayList<>();

        LevelBuilder() {
        }

        public LevelBuilder item(Drawable d) {
            items.add(d);
            return this;
        }

        public LevelBuilder item(Context context, int resId) {
            return item(ContextCompat.getDrawable(context, resId));
        }

        public LevelListDrawable create() {
            LevelListDrawable d = new LevelListDrawable();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) d.addLevel(i, i, items.get(i));
            }
            d.setLevel(0);
            return d;
        }

        /** Creates the drawable and sets it as the image of {@code view}, at level 0. */
        public LevelListDrawable createAsImageDrawable(ImageView view) {
            LevelListDrawable d = create();
            if (view != null) view.setImageDrawable(d);
            return d;
        }

        public LevelListDrawable createAsBackground(View view) {
            LevelListDrawable d = create();
            if (view != null) view.setBackground(d);
            return d;
        }
    }
}
