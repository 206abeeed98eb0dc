/*
 * Binds each ConversationInfo into a conversation row showing an avatar or icon, an unread badge,
 * a title, a time stamp and a preview line. A null id marks the system conversation, which gets a
 * fixed icon and title instead of the sender's avatar and name. For other rows, the sender avatar
 * is loaded as a circle through GlideAdvancedHelper. When there is no usable URL, a built-in icon
 * is picked from the sender type instead. convert compares the message's formatted date with
 * getNow to choose between a clock time and a full date.
 */
package com.chaos.module_groupon.msg.adapter

import android.os.Build
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.fenmemex.im.model.ConversationInfo

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class GroupMessageAdapter(layoutResId: Int) : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(layoutResId) {
    var mTimeMap: Map<String, Int> = HashMap()

    var listReaded: List<String> = ArrayList()

    /**
     * 获取今天的时间
     */
    fun getNow(): String {
        var time: String = ""
        // Both branches yield the same day/month/year text, so the result can be compared with a
        // SimpleDateFormat("dd/MM/yyyy") string in convert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            time = sdf.format(Date())
        } else {
            val calendar = Calendar.getInstance()
            // same layout as "dd/MM/yyyy"; Calendar months are zero-based
            time = String.format("%02d/%02d/%d", calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        }
        return time
    }

    var mTimeToday:String = ""

    override fun convert(helper: BaseViewHolder, item: ConversationInfo) {

        if (item.id == null) {
            helper.setImageResource(R.id.igv_icon, R.drawable.message_icon_system)
        } else {
            // An empty URL or the literal text "null" counts as having no avatar.
            if (item.imMessage.userInfoFrom.avatarUrl.isNullOrEmpty() || "null" == item.imMessage.userInfoFrom.avatarUrl) {
                val type = item.imMessage.userInfoFrom.type
                var default_avatar = R.mipmap.default_avatar
                // Sender types other than "8", "9", "10" and "11" keep the default avatar.
                when (type) {
                    "8" -> default_avatar = R.drawable.message_shop_store_icon
                    "10" -> default_avatar = R.drawable.message_takeout_store_icon
                    "9" -> default_avatar = R.drawable.message_rider_icon
                    "11" -> default_avatar = R.drawable.message_platform_icon
                }
                helper.setImageResource(R.id.igv_icon, default_avatar)
            } else {
                val url = item.imMessage.userInfoFrom.avatarUrl
                GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_icon))
                        .setCircle(true).setError(R.mipmap.default_avatar).setUrl(url).loadImage()
            }
        }

        // setGone(..., false) hides the badge, so an empty or "0" count shows nothing.
        if (item.unreadNumber.isNullOrEmpty() || item.unreadNumber == "0") {
            helper.setGone(R.id.igv_read, false)
        } else {
            helper.setGone(R.id.igv_read, true)
            var total = 0
            // A count that does not parse leaves total at 0, so the badge is shown with "0".
            try {
                total = item.unreadNumber.toInt()
            } catch (ex: Exception) {
            }
            // Counts above 99 collapse to "...": 150 shows "...", while 99 shows "99".
            if(total > 99){
                helper.setText(R.id.igv_read, "...")
            }else{
                helper.setText(R.id.igv_read, total.toString())
            }
        }

        if (item.id == null) {
            helper.setText(R.id.txt_title, R.string.message_system_title)
        } else {
            helper.setText(R.id.txt_title, item.imMessage.userInfoFrom.name)
        }

        if (item.imMessage != null && item.imMessage.content != null && !item.imMessage.content.time.isNullOrEmpty() && item.imMessage.content.time != "0") {
            helper.setGone(R.id.txt_time, true)
            // The time string is read as epoch milliseconds. A message sent today at 14:05 shows
            // "14:05", while one from another day shows its day/month/year.
            var tempMsgTime = SimpleDateFormat("dd/MM/yyyy").format(Date(item.imMessage.content.time.toLong()))
            if (tempMsgTime == getNow()) {
                tempMsgTime = SimpleDateFormat("HH:mm").format(Date(item.imMessage.content.time.toLong()))
            }

            helper.setText(R.id.txt_time, tempMsgTime)
        } else {
            helper.setGone(R.id.txt_time, false)
        }

        // Rows with no text fall back to a placeholder string.
        if (item.imMessage == null || item.imMessage.content == null || item.imMessage.content.text.isNullOrEmpty()) {
            helper.setText(R.id.txt_content, R.string.im_nomessage_hint)
        } else {
            helper.setText(R.id.txt_content, item.imMessage.content.text)
        }
    }
}
