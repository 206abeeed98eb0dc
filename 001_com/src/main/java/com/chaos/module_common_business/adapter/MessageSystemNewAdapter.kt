/*
 * Binds system messages into a list grouped by day. Each row formats its send time and checks its
 * neighbours in mData to decide whether to show a day header and a divider. It picks an icon from
 * its business line. Read state comes from the item's own status or from serial numbers recorded
 * through readed, which triggers a full rebind. Content text may embed a millisecond timestamp
 * placeholder, which is shown as a clock time before localisation.
 */
package com.chaos.module_common_business.adapter

import android.os.Build
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.LanguageChangeUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.getLanguage
import com.chaos.rpc.bean.MessageBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MessageSystemNewAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message_new_system) {
    /**
     * Holds serial numbers marked read on this screen before the server status reflects it.
     * Entries are only appended, so a repeated call adds a duplicate, which contains() tolerates.
     */
    var listReaded = mutableListOf<String>()
    var mTimeToday: String = ""

    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        // The current day is taken on every bind, so "today" follows the device clock while the
        // list stays open.
        mTimeToday = now
        // sendTime is a millisecond epoch string, and the day key uses the device time zone. The
        // same pattern must be used for neighbouring rows and for now, so that the string
        // comparisons match.
        var time = SimpleDateFormat("dd/MM/yyyy").format(Date(item.sendTime.toLong()))
        val day = time
        val position = helper.adapterPosition
        // The row whose previous row falls on another day shows that day's header; a later row of
        // the same day hides it.
        val prev = mData.getOrNull(position - 1)
        val isFirst = prev == null || SimpleDateFormat("dd/MM/yyyy").format(Date(prev.sendTime.toLong())) != day
        helper
                .setGone(R.id.txt_date, isFirst)
                .setGone(R.id.txt_date_left, isFirst)
                .setGone(R.id.txt_date_right, isFirst)
        if (isFirst) {
            // Only the header text becomes the localized "today" label; other days keep the
            // dd/MM/yyyy string.
            if (time == mTimeToday) {
                time = mContext.resources.getString(R.string.message_time_today)
            }
            helper.setText(R.id.txt_date, time)
        }

        helper.setText(R.id.txt_time, SimpleDateFormat("HH:mm").format(Date(item.sendTime.toLong())))

        var signRes = R.drawable.message_system_normal
        if (item.businessLine == MessageBean.BUSINESSLINE_YUMNOW) {
            signRes = R.drawable.message_system_yunnow
            if ("MCO025" == item.messageNo || "MCO024" == item.messageNo) {
                signRes = R.drawable.message_system_address_yunnow
            }
        } else if (item.businessLine == MessageBean.BUSINESSLINE_TINHNOW) {
            signRes = R.drawable.message_system_tinhnow
        } else if (item.businessLine == MessageBean.BUSINESSLINE_PHONETOPUP) {
            signRes = R.drawable.message_system_phonetopup
        } else if (item.businessLine == MessageBean.BUSINESSLINE_OTA) {
            signRes = R.drawable.message_system_normal
        } else if (item.businessLine == MessageBean.BUSINESSLINE_GROUPBUY) {
            signRes = R.drawable.message_system_groupbug
        } else if (item.businessLine == MessageBean.BUSINESSLINE_GAMECHANNEL) {
            signRes = R.drawable.message_system_gamechannel
        } else if (item.businessLine == MessageBean.BUSINESSLINE_HOTELCHANNEL) {
            signRes = R.drawable.message_system_hotalchannel
        }
        helper.setImageResource(R.id.igv_sign, signRes)

        // A row counts as read when the server status is "11" or when readed recorded its serial
        // number. Read rows hide the unread mark and dim the content to 70% opacity.
        val isRead = "11" == item.readStatus || listReaded.contains(item.sendSerialNumber)
        helper.setGone(R.id.igv_read, !isRead)
                .setAlpha(R.id.cl_content, if (isRead) 0.7f else 1.0f)

        if (item.messageName.isNullOrEmpty()) {
            helper.setText(R.id.txt_title, LanguageChangeUtil.changeString(mContext, "server error"))
        } else {
            helper.setText(R.id.txt_title, item.messageName.getLanguage())
        }

        val txtDesc = helper.getView<TextView>(R.id.txt_desc)
        var s: String
        try {
            // 把内容中的 ${毫秒时间戳} 占位符替换成 HH:mm
            var ttt = item.messageContent
            // Only the first placeholder's timestamp is parsed, and replace() then swaps every
            // copy of that same token. A missing closing brace or a non-numeric value throws
            // inside the try, and the raw content is shown instead. For "Due ${1700000000000}",
            // the text between indexStart + 2 and the brace is "1700000000000".
            if (ttt.contains("\${")) {
                val indexStart = ttt.indexOf("\${")
                val indexEnd = ttt.indexOf("}", indexStart)
                val time = ttt.substring(indexStart + 2, indexEnd)
                val temp = "\${" + time + "}"
                val formatTime = SimpleDateFormat("HH:mm").format(Date(time.toLong()))
                ttt = ttt.replace(temp, formatTime)
            }
            s = ttt
        } catch (e: Exception) {
            e.printStackTrace()
            s = item.messageContent
        }
        txtDesc.text = s.getLanguage()

        // The divider is hidden on the final row and on the last row of each day, so it only
        // separates rows under one header. setVisible keeps the row's space when the divider is
        // hidden.
        var showline = true
        val index = position + 1
        if (index == mData.size) {
            showline = false
        } else if (index < mData.size) {
            if (SimpleDateFormat("dd/MM/yyyy").format(Date(mData[index].sendTime.toLong())) != day) {
                showline = false
            }
        }
        helper.setVisible(R.id.igv_line, showline)
    }

    /**
     * notifyDataSetChanged rebinds every row, because the adapter does not look up which position
     * holds the serial number.
     */
    fun readed(sendSerialNumber: String) {
        listReaded.add(sendSerialNumber)
        notifyDataSetChanged()
    }

    /**
     * Both branches produce the same dd/MM/yyyy form. Calendar.MONTH is zero-based, hence the +1.
     */
    val now: String
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return SimpleDateFormat("dd/MM/yyyy").format(Date())
            }
            val calendar = Calendar.getInstance()
            return String.format("%02d/%02d/%d", calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        }
}
