/*
 * Copies a batch of offline messages into the local message database, one row per message, each
 * marked with SendStatus.SUCCESS; the database callback is empty, so its results and errors are
 * dropped.
 */
package com.quanera.im.util

import android.util.Log

import com.chaos.rpc.bean.WNIMOfflineMsgBean
import com.quanera.im.db.SendStatus
import com.quanera.im.tcp.MessageRequest

import im.manager.IMServiceManager

class OfflineMessageService {
    companion object {
        fun storeDataInDatabase(data: List<WNIMOfflineMsgBean>) {
            // 将离线消息数据存储在数据库中
            if (IMServiceManager.mIsWOWNOWIMDebug && data.isNotEmpty()) {
                // The non-empty check protects the first and last index reads; the log shows the
                // batch size and its messageId range.
                Log.d("OfflineMessageService", "Storing data in database: ${data.size}, start:${data[0].messageId}, end:${data[data.size - 1].messageId}")
            }
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                // A message without messageId gives a null request, which is still passed on. A
                // null content becomes the text "null" through the string template. The receiver
                // is filled in only for single chats.
                val request = it.messageId?.let { messageId ->
                    MessageRequest(messageId,
                        it.fromOperatorNo ?: "",
                        if (it.chatType != null && it.chatType == MessageRequest.ChatType.SINGLE.value)  (it.toOperatorNo ?: "") else "",
                        (it.chatId ?: 0),
                        it.chatType ?: 0,
                        "${it.content}",
                        it.category ?: 0,
                        null, null,
                        it.timestamp ?: 0,
                        it.sequence ?: 0)
                }
                WNIMDBUtil.addIMMessage(request, it.timestamp ?: 0, SendStatus.SUCCESS.value, object : WNIMDBUtil.GetCallBack {
                    override fun error(errorMsg: String?) {
                    }

                    override fun result(bean: Any?) {
                    }
                })
            }
        }
    }
}
