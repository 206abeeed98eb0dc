/*
 * Binds each PacketRecordBean into a packet history row whose layout depends on mType. When mType
 * is exactly "reciver", the row shows the sender's avatar and a from-sender line. Any other value,
 * including the default empty string, shows the packet cover and the packet count. Both branches
 * share the status text mapped from status codes, the title chosen by packetType, and the amount
 * formatted by MoneyUtils.khrShow and parsed as HTML.
 */
package com.chaos.module_coolcash.packet.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.packet.model.PacketRecordBean

class PacketRecordAdapter @JvmOverloads constructor(layoutId:Int = R.layout.item_packet_record) : BaseQuickAdapter<PacketRecordBean, BaseViewHolder>(layoutId) {
    /**
     * Read on every bind, so a change affects only rows bound afterwards.
     */
    var mType:String = ""
    fun setType(type: String) {
        mType = type
    }
    override fun convert(helper: BaseViewHolder?, item: PacketRecordBean) {
        val ivAvatar = helper?.getView<ImageView>(R.id.iv_avatar)
        val tvTitle = helper?.getView<TextView>(R.id.tv_title)
        val tvDes = helper?.getView<TextView>(R.id.tv_des)
        var title:String? = item.senderName
        // Only an empty string yields a blank time. A null value is passed to getSdfTime as an
        // empty string, so its output comes from that helper.
        val time:String = if(item.createTimel?.isEmpty() == true) {
            ""
        } else {
            DateFormatUtils.getSdfTime(item.createTimel ?: "", DateFormatUtils.getSimpleFormat("dd/MM HH:mm"))
        }
        val tvStatus = helper?.getView<TextView>(R.id.tv_status)
        var status = ""
        // Codes 11 to 15 map to unclaimed, partially opened, opened, partially refunded and
        // refunded. Any other code, or null, leaves the status blank.
        when(item.status) {
            "11"-> {
                status = mContext.getString(R.string.packet_unclaimed)
            }
            "12"-> {
                status = mContext.getString(R.string.partial_opened)
            }
            "13"-> {
                status = mContext.getString(R.string.opened)
            }
            "14"-> {
                status = mContext.getString(R.string.partial_refunded)
            }
            "15"-> {
                status = mContext.getString(R.string.refunded)
            }
        }
        if(mType == "reciver") {
            GlideAdvancedHelper.getInstance(mContext, ivAvatar)
                    .setPlaceholder(R.drawable.default_avatar_icon)
                    .setError(R.drawable.default_avatar_icon)
                    .setUrl(item.sendHeadUrl)
                    .loadImage()
            // Joins the from label, the sender name and the time with spaces.
            title = "${mContext.getString(R.string.from)} $title $time"
            tvDes?.text = title
            tvStatus?.text = status
        } else {
            val packetNum = item.qty
            val pickNum = item.receivedQty
            GlideAdvancedHelper.getInstance(mContext, ivAvatar)
                    .setLocalResId(R.mipmap.packet_cover)
                    .loadImage()
            // The red_packet_num string is formatted with qty and followed by the time.
            title = "${mContext.getString(R.string.red_packet_num,packetNum)} $time"
            tvDes?.text = title
            tvStatus?.text = status
        }
        // Only packetType "10" is a normal packet; every other value, null included, is labelled a
        // password packet.
        if(item.packetType == "10") {
            tvTitle?.text = mContext.getString(R.string.normal_packet)
        } else {
            tvTitle?.text = mContext.getString(R.string.password_packet)
        }
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        // Unlike the received list, this reads amt, falling back to "0" when it is null.
        val money = MoneyUtils.khrShow(item?.amt ?: "0",MoneyUtils.SYMBOL)
        tvMoney?.text = Html.fromHtml(money)
    }
}
