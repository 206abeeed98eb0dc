/*
 * Shows saved addresses as tags and passes the tapped item to the listener.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class UsualAddressTagAdapter(
    val context: Context,
    val listener: OnClickListener,
    layoutId: Int = R.layout.item_usual_address_tag
) : BaseQuickAdapter<PointInfoBean, BaseViewHolder>(layoutId) {

    interface OnClickListener {
        fun onClicked(item: PointInfoBean?)
    }

    override fun convert(helper: BaseViewHolder?, item: PointInfoBean?) {
        val tvAddress = helper?.getView<TextView>(R.id.tvAddress)
        // A null item or null shortAddress shows an empty tag.
        tvAddress?.text = item?.shortAddress ?: ""
        // The listener can receive null when the bound item is null.
        tvAddress?.setOnClickListener {
            listener.onClicked(item)
        }
    }
}
