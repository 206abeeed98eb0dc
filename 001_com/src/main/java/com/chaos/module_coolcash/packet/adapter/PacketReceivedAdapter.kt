/*
 * Binds each ReceivedBean into a received-packet row: a rounded avatar, the receiver name, a
 * formatted time and the amount. The time goes through DateFormatUtils with a day/month
 * hour:minute pattern. The amount is formatted by MoneyUtils.khrShow with MoneyUtils.SYMBOL and
 * then parsed as HTML, so the returned string may carry markup.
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
import com.chaos.module_coolcash.packet.model.ReceivedBean

class PacketReceivedAdapter @JvmOverloads constructor(layoutId:Int = R.layout.item_packet_received) : BaseQuickAdapter<ReceivedBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: ReceivedBean) {
        //图
        val ivAvatar = helper?.getView<ImageView>(R.id.iv_avatar)
        // A corner radius of 8 is passed to the image helper, and the same default avatar serves
        // as placeholder and error image.
        GlideAdvancedHelper.getInstance(mContext, ivAvatar)
                .setError(R.drawable.ic_avatar_default)
                .setPlaceholder(R.drawable.ic_avatar_default)
                .setCorner(8)
                .setUrl(item.hearUrl)
                .loadImage()
        //姓名
        val tvTitle = helper?.getView<TextView>(R.id.tv_title)
        tvTitle?.text = item.recevierName
        // The time is set only when createTimel is non-empty, and a null value also counts as set.
        // An empty value clears the time shown in the row.
        if (item.createTimel?.isEmpty() != true) {
            // For a null createTimel an empty string is passed to getSdfTime, so the shown text is
            // whatever that helper returns for empty input.
            val tvTime = helper?.getView<TextView>(R.id.tv_time)
            val time = DateFormatUtils.getSdfTime(item.createTimel ?: "", DateFormatUtils.getSimpleFormat("dd/MM HH:mm"))
            tvTime?.text = time
        } else {
            helper?.getView<TextView>(R.id.tv_time)?.text = ""
        }
        val tvMoney = helper?.getView<TextView>(R.id.tv_money)
        // A null currentAmt is formatted as "0".
        val money = MoneyUtils.khrShow(item?.currentAmt ?: "0",MoneyUtils.SYMBOL)
        tvMoney?.text = Html.fromHtml(money)
    }
}
