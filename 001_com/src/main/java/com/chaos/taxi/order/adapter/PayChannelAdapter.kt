/*
 * Binds each payment channel bean into an item_pay_channel row by default. Each row loads the
 * channel's icon URL through GlideAdvancedHelper, shows its name, and reports a row tap to the
 * supplied OnClickListener.
 */
package com.chaos.taxi.order.adapter

import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.taxi.R
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PayChannelAdapter(
    val listener: OnClickListener,
    layoutId: Int = R.layout.item_pay_channel,
) : BaseQuickAdapter<PayChannelInfoBean, BaseViewHolder>(layoutId) {

    interface OnClickListener {
        fun onItemClicked(payChannel: PayChannelInfoBean)
    }

    override fun convert(helper: BaseViewHolder?, item: PayChannelInfoBean?) {
        // All binding, the click handler included, happens inside this block, so with no mContext
        // the row is left unbound and taps do nothing.
        mContext?.let { c ->
            helper?.getView<ImageView>(R.id.ivPayChannel)?.let {
                GlideAdvancedHelper.getInstance(c, it)
                    .setUrl(item?.iconUrl)
                    .loadImage()
            }
            helper?.getView<TextView>(R.id.tvPayChannel)?.text = item?.payChannelName ?: ""
            helper?.itemView?.setOnClickListener {
                item?.let { listener.onItemClicked(it) }
            }
        }

    }
}
