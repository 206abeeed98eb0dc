package top.maxim.im.message.utils;

import android.graphics.BitmapFactory;

/**
 * Helpers of the chat: the size of a picture file.
 */
public class ChatUtils {

    private static final ChatUtils INSTANCE = new ChatUtils();

    public static ChatUtils getInstance() {
        return INSTANCE;
    }

    /** The picture's {width, height} read from its file's header; {0, 0} when it can't be read. */
    public int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
