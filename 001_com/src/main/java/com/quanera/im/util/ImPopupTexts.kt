package com.quanera.im.util

import android.content.Context
import android.util.Log
import com.quanera.im.db.WNChat
import com.quanera.im.db.WNIMMessage
import com.quanera.im.tcp.MessageRequest
import org.json.JSONArray
import org.json.JSONObject
import top.maxim.im.message.view.ChatBaseActivity

/*
 * Text helpers of the message popup (ImPopupManager.show): the one-line summary of a message and
 * the names in a message's "like" list.
 */

/** Appended to every popup summary. */
internal const val CONTENT_END = ""

/** The popup labels are given as they are shown; they are returned unchanged. */
internal fun String.unicodeToText(): String = this

/** One line of text for the popup: line breaks become spaces, surrounding blanks are dropped. */
internal fun String.textFiltering(): String = replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ').trim()

/** The popup text of a message text. */
internal fun String.textOrContextFiltering(context: Context?): String = textFiltering()

/** Emoji are shown as they are in the text. */
internal fun String.checkEmoji(context: Context?): String = this

/** The content JSON of a message (empty when the content is not JSON). */
private fun WNIMMessage.contentJson(): JSONObject = try {
    JSONObject(content ?: "")
} catch (e: Exception) {
    JSONObject()
}

/** The popup type of a stored message: 0 (plain text) for text messages, else unknown (null). */
internal val WNIMMessage.contentType: Int?
    get() = if (category == MessageRequest.Category.TEXT.value) 0 else null

/** The "ex" JSON string inside the message content. */
internal val WNIMMessage.ex: String?
    get() = contentJson().optString("ex").ifEmpty { null }

/** How the popup shows the message: 1 sender name from "like", 2 liker names in front. */
internal val WNIMMessage.showType: Int
    get() = contentJson().optInt("showType", 0)

/** The name the popup shows for the chat. */
internal var WNChat.chatNickname: String?
    get() = nickname
    set(value) {
        nickname = value
    }

/** Opens the chat screen of this chat. */
internal fun WNChat.toNewChatActivity(context: Context?) {
    val id = chatId?.toLongOrNull() ?: return
    if (type == MessageRequest.ChatType.GROUP.value) {
        ChatBaseActivity.startChat(context, id, type, null, peerId, nickname, avatar)
    } else {
        ChatBaseActivity.startChat(context, id, type, peerId, null, nickname, avatar)
    }
}

/** The same action, with a failure logged under TAG instead of thrown. */
internal fun <T> (() -> T).exceptionToast(TAG: String): () -> Unit = {
    try {
        this()
    } catch (e: Exception) {
        Log.e(TAG, "action failed", e)
    }
}

/** The name of one "like" entry: a plain name, {"name": ...} / {operatorNo: name}, or [operatorNo, name]. */
private fun nameOf(entry: Any?): String? = when (entry) {
    is String -> entry
    is JSONObject -> entry.optString("name").ifEmpty {
        val keys = entry.keys()
        if (keys.hasNext()) entry.optString(keys.next()) else ""
    }
    is JSONArray -> if (entry.length() > 1) entry.optString(1) else entry.optString(0)
    else -> null
}?.takeIf { it.isNotEmpty() }

/** The names of the entries 0..lastIndex of "like", joined with ", "; null when there are none. */
internal fun getAllNamesFromStringPairs(like: JSONArray?, lastIndex: Int): String? {
    like ?: return null
    val names = (0 until minOf(like.length(), lastIndex + 1)).mapNotNull { nameOf(like.opt(it)) }
    return if (names.isEmpty()) null else names.joinToString(", ")
}

/** The name of the last entry of "like" (the sender), "" when there is none. */
internal fun getSenderNameFromStringPairs(like: JSONArray?): String {
    like ?: return ""
    return if (like.length() == 0) "" else nameOf(like.opt(like.length() - 1)) ?: ""
}
