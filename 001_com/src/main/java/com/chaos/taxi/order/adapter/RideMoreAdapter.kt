/*
 * Lists extra options on the ride page; each Triple holds a kind, a title and a drawable resource
 * drawn above the title.
 */
package com.chaos.taxi.order.adapter

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R

/**
 * 叫车页更多选择
 * */
class RideMoreAdapter(
    val context: Context,
    layoutId: Int = R.layout.item_ride_more_layout
) : BaseQuickAdapter<Triple<Int, String, Int>, BaseViewHolder>(layoutId) {
    /**
     * An empty string hides the unread badge; a new value shows only after the rows are rebound.
     */
    var unreadCount: String = ""
    override fun convert(helper: BaseViewHolder?, item: Triple<Int, String, Int>) {
        val tvTitle = helper?.getView<AppCompatTextView>(R.id.tvTitle)
        tvTitle?.text = item.second
        tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, item.third, 0, 0)
        // Only kind 1 can show the message badge, and only when unreadCount is not empty; every
        // other kind always hides it.
        if (item.first == 1) {
            //消息数量
            helper?.setGone(R.id.llMsgCount, unreadCount.isNotEmpty())
            helper?.setText(R.id.llMsgCount, unreadCount)
        } else {
            helper?.setGone(R.id.llMsgCount, false)
        }
    }
}
