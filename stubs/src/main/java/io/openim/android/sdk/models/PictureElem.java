// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a picture attachment.
package io.openim.android.sdk.models;

public class PictureElem {
    private String sourcePath;

    public String getSourcePath() {
        return sourcePath;
    }
}
