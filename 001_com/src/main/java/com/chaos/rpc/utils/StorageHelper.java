package com.chaos.rpc.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders for downloads and recordings: neither needs a storage permission.
 */
public class StorageHelper {

    /** The internal cache folder. */
    public static File getInternalCacheDir(Context context) {
        return context.getCacheDir();
    }

    /** The app's folder on the shared storage, or the internal files folder when that is not mounted. */
    public static File getExternalFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
