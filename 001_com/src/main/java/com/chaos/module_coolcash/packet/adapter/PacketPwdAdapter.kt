/*
 * Shows a password one character per cell, drawing each Char as text and hiding the separator line
 * before the first cell only.
 */
package com.chaos.module_coolcash.packet.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R

class PacketPwdAdapter @JvmOverloads constructor(layoutId:Int = R.layout.item_packet_pwd) : BaseQuickAdapter<Char, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: Char) {
        // The separator check uses the holder's layoutPosition, so the cell bound at position 0 is
        // the one without a line.
        helper?.getView<TextView>(R.id.tv_num)?.text = item.toString()

        // 第一个位置不显示分隔线
        helper?.setVisible(R.id.line, helper.layoutPosition != 0)
    }
}
