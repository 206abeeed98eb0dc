// Stand-in for BackgroundLibrary (not served here).
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builder collects shape, a solid color or a two-color gradient, stroke, corners and size, and
 * build() turns them into one GradientDrawable.
 */
public final class DrawableCreator {
    private DrawableCreator() {
    }

    /**
     * Only Oval is defined, and leaving the shape unset builds a rectangle; the library's Shape
     * also offers Rectangle, Line and Ring.
     */
    public enum Shape {
        Oval
    }

    public static class Builder {
        private Shape shape;
        private Integer solidColor;
        private int strokeColor;
        private float strokeWidth;
        private float[] radii;
        private float radius;
        private int[] gradientColors;
        private int gradientAngle;
        private float sizeWidth = -1;
        private float sizeHeight = -1;

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public Builder setCornersRadius(float radius) {
            this.radius = radius;
            radii = null;
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            radii = new float[] {topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[] {startColor, endColor};
            return this;
        }

        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setSizeWidth(float width) {
            sizeWidth = width;
            return this;
        }

        public Builder setSizeHeight(float height) {
            sizeHeight = height;
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape == Shape.Oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                d.setOrientation(orientation(gradientAngle));
                d.setColors(gradientColors);
            } else if (solidColor != null) {
                d.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                d.setStroke(Math.round(strokeWidth), strokeColor);
            }
            if (radii != null) {
                d.setCornerRadii(radii);
            } else if (radius > 0) {
                d.setCornerRadius(radius);
            }
            if (sizeWidth >= 0 || sizeHeight >= 0) {
                d.setSize(Math.round(sizeWidth), Math.round(sizeHeight));
            }
            return d;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45: return GradientDrawable.Orientation.BL_TR;
                case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135: return GradientDrawable.Orientation.BR_TL;
                case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225: return GradientDrawable.Orientation.TR_BL;
                case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
