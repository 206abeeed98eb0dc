// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a voice attachment.
package io.openim.android.sdk.models;

public class SoundElem {
    private String soundPath;

    public String getSoundPath() {
        return soundPath;
    }
}
