package com.lk.push.mobel;

/**
 * One message received over the push socket: its id, its event type, its content and the time it
 * arrived.
 */
public class WNMessage {

    private String msgId;
    private String msgType;
    private String content;
    private long date;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
