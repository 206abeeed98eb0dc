// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a file attachment.
package io.openim.android.sdk.models;

public class FileElem {
    private String sourceUrl;

    /** Where the server keeps the file (the local path is where it is kept once downloaded). */
    public String getSourceUrl() {
        return sourceUrl;
    }

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
