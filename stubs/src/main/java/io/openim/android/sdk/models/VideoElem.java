// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a video attachment.
package io.openim.android.sdk.models;

public class VideoElem {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }
}
