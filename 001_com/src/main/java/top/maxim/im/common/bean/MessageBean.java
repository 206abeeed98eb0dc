package top.maxim.im.common.bean;

import java.io.Serializable;

/**
 * A message handed between screens (the forward picker returns the message to forward as "chat_msg"): its content
 * type and what it carries.
 */
public class MessageBean implements Serializable {

    private BMXMessage.ContentType mContentType;
    private String mContent;

    public BMXMessage.ContentType getContentType() {
        return mContentType;
    }

    public void setContentType(BMXMessage.ContentType contentType) {
        mContentType = contentType;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
