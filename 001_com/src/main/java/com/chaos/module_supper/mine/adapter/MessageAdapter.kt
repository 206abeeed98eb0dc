/*
 * Binds MessageBean rows into a list grouped by calendar day, showing a localized "today" label in
 * place of today's date. convert turns each row's sendTime (epoch milliseconds) into a
 * "dd/MM/yyyy" key and compares it with the keys of the neighbouring rows in mData. That
 * comparison decides whether the row shows a date header and whether it draws a divider. A row
 * counts as read when the server marked it or when readed recorded it locally. mTimeToday is
 * computed only on the first bind, so the "today" label does not move past midnight while the
 * adapter lives.
 */
package com.chaos.module_supper.mine.adapter

import android.os.Build
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.LanguageChangeUtil
import com.chaos.module_common_business.model.getLanguage
import com.chaos.module_supper.R
import com.chaos.rpc.bean.MessageBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Rows are grouped by day; a date header shows only on the first row of each "dd/MM/yyyy" key.
 */
class MessageAdapter constructor(layoutResId: Int) : BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutResId) {

    /**
     * Serial numbers marked read on this device; readed appends without checking for duplicates,
     * which is harmless because only contains is used.
     */
    var listReaded = mutableListOf<String>()

    /**
     * Empty means today's key has not been computed yet; once set, it is never refreshed here.
     */
    var mTimeToday = ""

    /**
     * 新增head更加时间来展示
     */
    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        if (mTimeToday.isEmpty()) {
            mTimeToday = getNow()
        }
        val time = item.sendTime
        val timeKey = SimpleDateFormat("dd/MM/yyyy").format(Date(time.toLong()))
        // Used as a direct index into mData to find the previous and next rows.
        val curPosition = helper.adapterPosition
        // The row whose previous row falls on another day shows that day's header; a later row of
        // the same day hides it.
        val prev = mData.getOrNull(curPosition - 1)
        val isShow = prev == null || SimpleDateFormat("dd/MM/yyyy").format(Date(prev.sendTime.toLong())) != timeKey
        helper.setGone(R.id.txt_date, isShow)
        if (isShow) {
            val realTime = if (timeKey == mTimeToday) mContext.resources.getString(R.string.message_time_today) else timeKey
            helper.setText(R.id.txt_date, realTime)
        }
        val timeStr = SimpleDateFormat("HH:mm").format(Date(time.toLong()))
        helper.setText(R.id.txt_time, timeStr)
        //set message icon
        val mIconId = when (item.bizNo) {
            null -> {
                R.drawable.message_icon_system
            }
            else -> R.drawable.message_icon_oder
        }
        helper.setImageResource(R.id.igv_sign, mIconId)

        // A server readStatus of "11" or a locally recorded serial number hides the unread marker;
        // any other status with no local record shows it.
        val isRead = "11" == item.readStatus || listReaded.contains(item.sendSerialNumber)
        helper.setGone(R.id.igv_read, !isRead)
        if (!item.messageName.isNullOrEmpty()) {
            helper.setText(R.id.txt_title, item.messageName.getLanguage())
        } else {
            helper.setText(R.id.txt_title, LanguageChangeUtil.changeString(mContext, "server error"))
        }
        val mDescTv = helper.getView<TextView>(R.id.txt_desc)
        var mContent: String = item.messageContent
        try {
            // replace the first "${timestamp}" placeholder with its HH:mm time
            if (mContent.contains("\${")) {
                val startIndex = mContent.indexOf("\${")
                // For "at ${1000}" the key is "1000", which is formatted as HH:mm and replaces
                // every "${1000}"; a missing "}" or a non-numeric key throws and falls back to the
                // raw content.
                val key = mContent.substring(startIndex + 2, mContent.indexOf("}", startIndex))
                val keyAll = "\${$key}"
                val showTime = SimpleDateFormat("HH:mm").format(Date(key.toLong()))
                mContent = mContent.replace(keyAll, showTime)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            mContent = item.messageContent
        }
        mDescTv.text = mContent.getLanguage()
        // "System Message" rows are capped at one line and other non-empty bizNo rows at 100; a
        // null or empty bizNo keeps whatever maxLines the recycled view had.
        if (!item.bizNo.isNullOrEmpty() && item.bizNo == "System Message") {
            mDescTv.maxLines = 1;
        } else {
            if (!item.bizNo.isNullOrEmpty()) {
                mDescTv.maxLines = 100
            }
        }

        // The divider shows only when the next row falls on the same day; the last row and a row
        // before a new day's header get none.
        var isShowLine = false
        val curNextIndex = curPosition + 1
        isShowLine = if (curNextIndex != mData.size) {
            if (curNextIndex < mData.size) {
                val nextTime = mData[curNextIndex].sendTime
                val nextTimeKey = SimpleDateFormat("dd/MM/yyyy").format(Date(nextTime.toLong()))
                nextTimeKey == timeKey
            } else {
                true
            }
        } else {
            false
        }
        helper.setVisible(R.id.igv_line, isShowLine)
    }

    /**
     * Rebinds the whole list, so every visible row re-evaluates its read marker.
     */
    fun readed(sendSerialNumber: String) {
        listReaded.add(sendSerialNumber)
        notifyDataSetChanged()
    }


    /**
     * Both branches yield the same zero-padded "dd/MM/yyyy" form, so the result compares equal to
     * the keys built in convert.
     */
    fun getNow(): String {
        return if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat("dd/MM/yyyy").format(Date())
        } else {
            val now = Calendar.getInstance()
            String.format("%02d/%02d/%d", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR))
        }
    }

}
