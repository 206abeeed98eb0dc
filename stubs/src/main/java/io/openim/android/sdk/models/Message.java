// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a chat message as the SDK's JSON carries it.
package io.openim.android.sdk.models;

public class Message {
    private String clientMsgID;
    private String sendID;
    private long sendTime;
    private int contentType;
    private String content;
    private boolean isRead;
    private int status;
    private String ex;
    private PictureElem pictureElem;
    private SoundElem soundElem;
    private VideoElem videoElem;
    private FileElem fileElem;
    private LocationElem locationElem;

    public String getClientMsgID() {
        return clientMsgID;
    }

    public String getSendID() {
        return sendID;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public boolean isRead() {
        return isRead;
    }

    public int getStatus() {
        return status;
    }

    public String getEx() {
        return ex;
    }

    public PictureElem getPictureElem() {
        return pictureElem;
    }

    public SoundElem getSoundElem() {
        return soundElem;
    }

    public VideoElem getVideoElem() {
        return videoElem;
    }

    public FileElem getFileElem() {
        return fileElem;
    }

    public LocationElem getLocationElem() {
        return locationElem;
    }
}
