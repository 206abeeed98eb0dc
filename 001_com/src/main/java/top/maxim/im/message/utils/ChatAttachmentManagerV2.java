package top.maxim.im.message.utils;

/**
 * Chat attachment files. mTempPath is the directory of the temporary pictures (video frames);
 * IMServiceManager sets it for the API level at start-up.
 */
public class ChatAttachmentManagerV2 {

    public static String mTempPath = "";

    private static final ChatAttachmentManagerV2 sInstance = new ChatAttachmentManagerV2();

    public static ChatAttachmentManagerV2 getInstance() {
        return sInstance;
    }

    private ChatAttachmentManagerV2() {
    }
}
