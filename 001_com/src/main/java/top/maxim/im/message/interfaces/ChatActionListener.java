package top.maxim.im.message.interfaces;

import com.quanera.im.db.WNIMMessage;

/**
 * What a message row hands to the chat: a tap on the message, and the resend of a message that failed.
 */
public interface ChatActionListener {

    void onItemFunc(WNIMMessage message);

    void onReSendMessage(WNIMMessage message);
}
