/*
 * Binds PacketMsgBean items to rows of recent red-packet messages: a fixed title, the sender name,
 * the formatted creation time and a status label. The time and status views are written on every
 * bind, even with empty text, so recycled rows show no stale values.
 */
package com.chaos.module_coolcash.packet.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.packet.model.PacketMsgBean

class RecentPacketMsgAdapter(layoutId: Int = R.layout.item_recent_packet_msg) : BaseQuickAdapter<PacketMsgBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: PacketMsgBean) {
        helper?.getView<TextView>(R.id.tv_title)?.setText(mContext.getString(R.string.coolcash_red_packet))
        helper?.getView<TextView>(R.id.tv_des)?.setText(item.senderName)
        // A null createTime also passes this test and is formatted as an empty string. Only a
        // non-null empty string takes the else branch.
        if (item.createTime?.isEmpty() != true) {
            // Output looks like "05/03 14:30". When skipped, the time text is cleared.
            helper?.getView<TextView>(R.id.tv_time)?.setText(DateFormatUtils.getSdfTime(item.createTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM HH:mm")))
        } else {
            helper?.getView<TextView>(R.id.tv_time)?.setText("")
        }

        // Codes 10 to 13 give unclaimed, received, expired and done. Null or any other code gives
        // an empty label.
        val status = when (item.messageStatus?.code) {
            "10" -> mContext.getString(R.string.packet_unclaimed)
            "11" -> mContext.getString(R.string.packet_received)
            "12" -> mContext.getString(R.string.packet_expired)
            "13" -> mContext.getString(R.string.packet_done)
            else -> ""
        }

        helper?.getView<TextView>(R.id.tv_status)?.setText(status)
    }

}
