/*
 * An immutable settings object made through Builder. Each builder setter stores one value and
 * returns the builder for chaining. build copies every current value into a new ImageRequestConfig
 * whose getters only read them. Unset options default to false for both caches, 0 for the three
 * placeholder resource ids, and ARGB_8888 for the pixel format.
 */
package top.maxim.im.common.view;

import android.graphics.Bitmap;

/**
 * How a picture of the chat is loaded: the pictures shown while it loads, when it has no address or fails, the
 * caches it may go through and its pixel format.
 */
public class ImageRequestConfig {

    /**
     * Set once in the constructor and never changed afterwards, so one config can serve many
     * loads.
     */
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final int imageForEmptyUri;
    private final int imageOnFail;
    private final int imageOnLoading;
    private final Bitmap.Config bitmapConfig;

    private ImageRequestConfig(Builder builder) {
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        imageForEmptyUri = builder.imageForEmptyUri;
        imageOnFail = builder.imageOnFail;
        imageOnLoading = builder.imageOnLoading;
        bitmapConfig = builder.bitmapConfig;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    /**
     * 0 is never a valid resource id, so 0 here, and in the two getters below, means no picture
     * was chosen for that case.
     */
    public int getImageForEmptyUri() {
        return imageForEmptyUri;
    }

    public int getImageOnFail() {
        return imageOnFail;
    }

    public int getImageOnLoading() {
        return imageOnLoading;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public static class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private int imageForEmptyUri;
        private int imageOnFail;
        private int imageOnLoading;
        /**
         * ARGB_8888 uses 4 bytes per pixel and RGB_565 uses 2. A 100×100 picture therefore takes
         * 40,000 or 20,000 bytes.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        /**
         * Stores whatever is passed, including null, replacing the ARGB_8888 default.
         */
        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values. Later changes to the
         * builder do not reach configs already built.
         */
        public ImageRequestConfig build() {
            return new ImageRequestConfig(this);
        }
    }
}
