// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a voice attachment.
package io.openim.android.sdk.models;

public class SoundElem {
    private String sourceUrl;

    /** Where the server keeps the file (the local path is where it is kept once downloaded). */
    public String getSourceUrl() {
        return sourceUrl;
    }

    private String soundPath;

    public String getSoundPath() {
        return soundPath;
    }
}
