/*
 * Binds one row of a message list in which each message shows a date header, a time, a type icon,
 * a read state and a description. The header and the divider line both depend on comparing this
 * row's "dd/MM/yyyy" day with the day of the row before or after it in mData. Rows marked through
 * readed() are held in listReaded and then drawn as read. getNow() supplies today's date in the
 * same "dd/MM/yyyy" form, so the header can read "today".
 */
package com.chaos.superapp.user.adapter

import android.os.Build
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.LanguageChangeUtil
import com.chaos.module_common_business.model.getLanguage
import com.chaos.rpc.bean.MessageBean
import com.chaos.superapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MessageSystemAdapter(layoutResId: Int) : BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutResId) {
    /**
     * Send serial numbers of messages marked read locally; convert treats these like server
     * readStatus "11".
     */
    var listReaded: MutableList<String> = mutableListOf<String>()

    //today
    var mTimeToday: String = ""

    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        mTimeToday = getNow()
        val sendTime = SimpleDateFormat("dd/MM/yyyy").format(Date(item.sendTime.toLong()))
        val adapterPosition = helper.getAdapterPosition()
        // The row whose previous row falls on another date claims that date header; later rows of
        // the same day hide it; setGone hides it when b is false.
        val prev = mData.getOrNull(adapterPosition - 1)
        // A header is shown for the first row, or when the previous row's day differs. For
        // example, with rows at 09:00 and 14:00 on the same day, only the 09:00 row shows the
        // header.
        val b = prev == null || SimpleDateFormat("dd/MM/yyyy").format(Date(prev.sendTime.toLong())) != sendTime
        helper.setGone(R.id.txt_date, b)
        if (b) {
            var tempSendTime = sendTime
            // mTimeToday is refreshed on every bind, so after midnight "today" labels the new day.
            if (sendTime == mTimeToday) {
                tempSendTime = mContext.getResources().getString(R.string.message_time_today)
            }
            helper.setText(R.id.txt_date, tempSendTime)
        }
        helper.setText(R.id.txt_time, SimpleDateFormat("HH:mm").format(Date(item.sendTime.toLong())))
        // This default icon stays when messageType is null or matches none of the cases below.
        var drawableRes = R.drawable.message_icon_oder
        item.messageType?.let {
            // Uppercasing lets a lower-case "wow_20" match too.
            when (it.uppercase()) {
                "WOW_20" -> {
                    drawableRes = R.mipmap.group_msg_icon
                }
                "10", "20" -> {
                    drawableRes = R.drawable.message_icon_system
                }
                "30" -> {
                    drawableRes = R.drawable.message_icon_coupon
                }
                "40" -> {
                    drawableRes = R.mipmap.group_msg_write_off
                }
                else -> {
                }
            }
        }
        helper.setImageResource(R.id.igv_sign, drawableRes)
        // A row counts as read if the server status is "11" or the user marked it through
        // readed().
        val isRead = item.readStatus.equals("11") || listReaded!!.contains(item.sendSerialNumber)
        helper.setGone(R.id.igv_read, !isRead)
        val txtTitle = helper.getView<TextView>(R.id.txt_title)
        if (isRead) {
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.color_B5B5B5))
        } else {
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.color_343B4D))
        }
        val txtDesc = helper.getView<TextView>(R.id.txt_desc)
        if (isRead) {
            txtDesc.setTextColor(mContext.getResources().getColor(R.color.color_B5B5B5))
        } else {
            txtDesc.setTextColor(mContext.getResources().getColor(R.color.color_343B4D))
        }
        if (item.messageName?.isNotEmpty() == true) {
            helper.setText(R.id.txt_title, getLanguage(item.messageName))
        } else {
            helper.setText(R.id.txt_title, LanguageChangeUtil.changeString(mContext, "server error"))
        }
        val txtDescTemp = helper.getView<TextView>(R.id.txt_desc)
        var content = item.messageContent
        try {
            // Only the first "${...}" placeholder is handled, and its text must be epoch
            // milliseconds. For example, "Paid at ${T}" becomes "Paid at 14:05".
            if (content!!.contains("\${")) {
                val indexStart = content!!.indexOf("\${")
                val indexEnd = content!!.indexOf("}", indexStart)
                val time = content!!.substring(indexStart + 2, indexEnd)

                // A null content, a missing "}" or a non-numeric value throws here or above, so
                // the catch falls back to the raw content.
                var timeReplace = SimpleDateFormat("HH:mm").format(Date(time.toLong()))

                //订单核销 时间格式处理
                if (item.messageType == "40") {
                    timeReplace = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(time.toLong()))
                }
                // Every occurrence of that exact placeholder is replaced, not just the first.
                content = content!!.replace("\${$time}", timeReplace)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            content = item.messageContent
        }
        txtDescTemp.text = getLanguage(content)
        // A "System Message" bizNo clamps the description to 1 line, and any other non-empty bizNo
        // allows 100 lines.
        if (item.bizNo?.isNotEmpty() == true && item.bizNo.equals("System Message")) {
            txtDescTemp.setMaxLines(1)
        } else if (item.bizNo?.isNotEmpty() == true) {
            txtDescTemp.setMaxLines(100)
        }
        var visible = false
        val nextPos = adapterPosition + 1
        // The divider under a row shows only when the next row is on the same day. The last row,
        // and a row that ends its day, get no divider.
        if (nextPos == mData.size) {
            visible = false
        } else if (nextPos < mData.size) {
            val nextTime = SimpleDateFormat("dd/MM/yyyy").format(Date(mData.get(nextPos).sendTime.toLong()))
            if (nextTime == sendTime) {
                visible = true
            }
        } else {
            visible = true
        }
        helper.setVisible(R.id.igv_line, visible)
    }

    /**
     * Redraws every row, not just the marked one, so its icon and colours turn to the read state.
     */
    fun readed(sendSerialNumber: String) {
        listReaded!!.add(sendSerialNumber)
        notifyDataSetChanged()
    }

    /**
     * Both branches give "dd/MM/yyyy" so the result compares equal to sendTime in convert.
     */
    fun getNow(): String {
        var now = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            now = SimpleDateFormat("dd/MM/yyyy").format(Date())
        } else {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val date = calendar[Calendar.DAY_OF_MONTH]
            // Calendar months are 0-based; match the "dd/MM/yyyy" format
            now = "%02d/%02d/%d".format(date, month + 1, year)
        }
        return now
    }

}
