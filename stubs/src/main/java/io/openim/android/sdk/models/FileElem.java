// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a file attachment.
package io.openim.android.sdk.models;

public class FileElem {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
