// Stand-in for TransformersLayout, not served here: grid and scroll-bar settings.
package com.zaaach.transformerslayout;

public class TransformersOptions {
    final int spanCount;
    final int lines;
    final int scrollBarWidth;
    final int scrollBarHeight;

    private TransformersOptions(Builder b) {
        spanCount = b.spanCount;
        lines = b.lines;
        scrollBarWidth = b.scrollBarWidth;
        scrollBarHeight = b.scrollBarHeight;
    }

    public static class Builder {
        private int spanCount = 5;
        private int lines = 2;
        private int scrollBarWidth = -1;
        private int scrollBarHeight = -1;

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder lines(int lines) {
            this.lines = lines;
            return this;
        }

        public Builder scrollBarWidth(int width) {
            this.scrollBarWidth = width;
            return this;
        }

        public Builder scrollBarHeight(int height) {
            this.scrollBarHeight = height;
            return this;
        }

        public TransformersOptions build() {
            return new TransformersOptions(this);
        }
    }
}
