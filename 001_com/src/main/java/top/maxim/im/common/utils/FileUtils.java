package top.maxim.im.common.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the IM part.
 */
public class FileUtils {

    /** The file at the path, or null for an empty path. */
    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /** true when the external storage is mounted and writable. */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
