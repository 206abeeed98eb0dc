/*
 * Forwards a notification tap to ChatManager.handleNotificationMessage with the stored operator
 * numbers, chat type and group id.
 */
package com.quanera.im.util

import android.content.Context
import im.manager.ChatManager

class ShowClickNotificationAction(
    private val context: Context?,
    private val toOperatorNo: String?,
    private val fromOperatorNo: String?,
    private val chatType: Int?,
    private val groupId: Long?,
) : () -> Unit {
    override fun invoke() {
        // A null chatType throws here, and a null groupId arrives as the text "null".
        ChatManager.getInstance().handleNotificationMessage(context, "", toOperatorNo, fromOperatorNo, chatType!!, "", "", "", groupId.toString())
    }
}
