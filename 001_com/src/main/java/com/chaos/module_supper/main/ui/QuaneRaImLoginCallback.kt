/*
 * After a successful IM login, registers a conversation listener with IMEvent; error and failure
 * results do nothing. For each new or changed conversation, the listener builds a preview string
 * from the conversation's last message. The string starts with the image placeholder for image
 * messages or the message text otherwise, then adds an unread note, the group name for named
 * groups, and the sender's operatorNo. The string is held only in a local variable for each loop
 * pass. The sync and total-unread callbacks have empty bodies.
 */
package com.chaos.module_supper.main.ui

import android.text.TextUtils
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.common.IMEvent
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.IMMessage
import com.fenmemex.im.model.ResponseBean
import com.fenmemex.im.model.UserInfo
import com.quanera.im.listener.OnConversationListener

internal class QuaneRaImLoginCallback :
    IMCallback<ResponseBean<UserInfo?>> {
    override fun onError(messasge: String) {

    }

    override fun onFail(messasge: String) {

    }

    override fun onSucc(bean: ResponseBean<UserInfo?>) {
        // Each onSucc call creates a fresh listener object and hands it to
        // addWNConversationListener.
        val listener: OnConversationListener = object : OnConversationListener {
            override fun onNewConversation(results: List<ConversationInfo>) {
                for (i in results.indices) {
                    val conversationInfo = results[i]
                    var content = ""
                    val msg = conversationInfo.imMessage
                    // The image type takes priority even when content exists. A message that is
                    // neither an image nor has content leaves the preview empty.
                    if (msg.type != null && msg.type == IMMessage.ContentType.Image) {
                        content = "[图片]"
                    } else if (msg.content != null) {
                        content = msg.content.text
                    }
                    val unreadCount = conversationInfo.unreadNumber
                    // A non-empty unreadNumber adds an unread note. For example, text "hi" with
                    // unreadNumber "3" becomes "hi(未读3）".
                    if (unreadCount != null && !unreadCount.isEmpty()) {
                        content += "(未读" + conversationInfo.unreadNumber + "）"
                    }
                    val convName = conversationInfo.imMessage.userInfoFrom.name
                    // The conversation name is added only for GROUP conversations whose name is
                    // non-empty.
                    if (conversationInfo.type == ConversationInfo.Type.GROUP && !TextUtils.isEmpty(conversationInfo.name)) {
                        content += conversationInfo.name
                    }
                    // The operatorNo is always appended, and a null value appears as the text
                    // "null".
                    content += conversationInfo.imMessage.userInfoFrom.operatorNo
                }
            }

            // Changed conversations build their preview with the same steps as new ones.
            override fun onConversationChanged(results: List<ConversationInfo>) {
                for (i in results.indices) {
                    val conversationInfo = results[i]
                    var content = ""
                    val msg = conversationInfo.imMessage
                    if (msg.type != null && msg.type == IMMessage.ContentType.Image) {
                        content = "[图片]"
                    } else if (msg.content != null) {
                        content = msg.content.text
                    }
                    val unreadCount = conversationInfo.unreadNumber
                    if (unreadCount != null && !unreadCount.isEmpty()) {
                        content += "(未读" + conversationInfo.unreadNumber + "）"
                    }
                    val from = conversationInfo.imMessage.userInfoFrom.name
                    if (conversationInfo.type == ConversationInfo.Type.GROUP && !TextUtils.isEmpty(conversationInfo.name)) {
                        content += conversationInfo.name
                    }
                    content += conversationInfo.imMessage.userInfoFrom.operatorNo
                    val sender = msg.userInfoFrom.name
                    // A null content would throw when text is read here. The try block prints that
                    // exception so the loop moves on to the next conversation.
                    try {
                        val m = msg.content.text
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTotalUnreadMessageCountChanged(total: Int) {

            }


            override fun onSyncServerFinish(chatType: Int) {}

            override fun onSyncServerFailed() {
            }

            override fun onSyncServerStart() {
            }
        }
        IMEvent.getInstance().addWNConversationListener(listener)
    }
}
