package top.maxim.im.common.bean;

import java.io.Serializable;

/**
 * A chat message of the older IM core as the chat screens handle it: its chat type (single or group), its content
 * type, its delivery status and whether it was received (false: sent by this user).
 */
public class BMXMessage implements Serializable {

    public enum MessageType {
        Single, Group
    }

    public enum ContentType {
        Text, Image, Voice, Video, File, Location, Command, Forward
    }

    public enum DeliveryStatus {
        New, Delivering, Deliveried, Failed, Recalled
    }

    private ContentType mContentType = ContentType.Text;
    private DeliveryStatus mDeliveryStatus;
    private boolean mReceiveMsg;

    public ContentType contentType() {
        return mContentType;
    }

    public DeliveryStatus deliveryStatus() {
        return mDeliveryStatus;
    }

    public boolean isReceiveMsg() {
        return mReceiveMsg;
    }
}
