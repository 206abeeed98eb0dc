package com.fenmemex.im.manager;

import com.fenmemex.im.model.IMMessage;
import com.fenmemex.im.model.ResponseBean;
import com.fenmemex.im.model.ResponseList;

/**
 * Chat listeners of the IM layer (im.manager.ChatManager).
 */
public interface ChatManagerIF {

    /** Message events of the IM layer. */
    interface ChatListener {
        void onStatusChanged(ResponseBean<IMMessage> message);

        void onAttachmentStatusChanged(ResponseBean<IMMessage> message, int status);

        void onAttachmentUploadProgressChanged(ResponseBean<IMMessage> message, int progress);

        void onReceive(ResponseList<IMMessage> messages);

        void onRecallStatusChanged(ResponseBean<IMMessage> message);

        void onReceiveRecallMessages(ResponseList<IMMessage> messages);

        void onReceiveSystemMessages(ResponseList<IMMessage> messages);

        void onReceiveReadAcks(ResponseList<IMMessage> messages);

        void onReceiveDeliverAcks(ResponseList<IMMessage> messages);
    }

    /** Result of marking every conversation read. */
    interface HasReadAllCallBack {
        void onSuccess(String result);

        void onError(int code, String message);

        /** Called last, after onSuccess or onError. */
        void onComplete();
    }
}
