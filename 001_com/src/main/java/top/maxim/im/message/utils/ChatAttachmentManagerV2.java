package top.maxim.im.message.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.SoundElem;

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

    /**
     * Downloads a voice or file message's attachment from its server URL to the local path the message names, in the
     * background; the next tap on the message finds it there.
     */
    public void downLoad(Message message) {
        if (message == null) return;
        String url = null;
        String path = null;
        SoundElem sound = message.getSoundElem();
        FileElem file = message.getFileElem();
        if (sound != null) {
            url = sound.getSourceUrl();
            path = sound.getSoundPath();
        } else if (file != null) {
            url = file.getSourceUrl();
            path = file.getFilePath();
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) return;
        final String from = url;
        final File to = new File(path);
        new Thread(() -> {
            File parent = to.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = new URL(from).openStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                to.delete();
            }
        }).start();
    }
}
