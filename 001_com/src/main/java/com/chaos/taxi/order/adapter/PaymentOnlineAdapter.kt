/*
 * Binds online payment beans into item_pay_way_online rows by default. Each row shows the channel
 * icon from its URL, the channel name or an empty string, and an optional subtitle. Without
 * mContext the row is left unbound.
 */
package com.chaos.taxi.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.order.model.OnlinePaymentBean

class PaymentOnlineAdapter (
    layoutId: Int = R.layout.item_pay_way_online
) : BaseQuickAdapter<OnlinePaymentBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: OnlinePaymentBean) {
        helper?.apply {
            mContext?.let { c ->
                getView<ImageView>(R.id.ivPayment)?.let {
                    GlideAdvancedHelper.getInstance(c, it)
                        .setUrl(item.iconUrl)
                        .loadImage()
                }
                getView<TextView>(R.id.tvPayment)?.text = item.payChannelName?:""
                getView<TextView>(R.id.tvSubTitle)?.apply {
                    // A null or empty subName hides tvSubTitle; any other value makes it visible
                    // before the text is set.
                    visibilitySet(if (item.subName.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    text = item.subName
                }
            }
        }
    }
}
