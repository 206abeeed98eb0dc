package top.maxim.im.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Directories of the IM files (photos taken, voice records, downloads), set up by init under the
 * app's external files directory (internal files when there is none).
 */
public class FileConfig {

    public static final String APP_DIR_NAME = "im";

    public static String DIR_APP_CACHE = "";

    public static String DIR_APP_CACHE_CAMERA = "";

    public static String DIR_APP_CACHE_VOICE = "";

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        DIR_APP_CACHE = root.getAbsolutePath() + "/" + APP_DIR_NAME + "/cache";
        DIR_APP_CACHE_CAMERA = DIR_APP_CACHE + "/camera";
        DIR_APP_CACHE_VOICE = DIR_APP_CACHE + "/voice";
        new File(DIR_APP_CACHE_CAMERA).mkdirs();
        new File(DIR_APP_CACHE_VOICE).mkdirs();
    }
}
