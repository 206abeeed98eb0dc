/*
 * Shows one phone-carrier icon for each contract item and forwards taps on it to
 * onContractListener along with the bound item. The icon is chosen from the item's key by an
 * exact, case-sensitive match against three names. Any other key sets no image, so the view keeps
 * the drawable it already holds.
 */
package com.chaos.module_shop.order.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.ContractBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PhoneContractAdapter constructor(
    layoutId: Int = R.layout.item_contract_phone,
    val onContractListener: OnContractListener
) : BaseQuickAdapter<ContractBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: ContractBean) {
        val imageView = helper.getView<ImageView>(R.id.iv_phone)
        imageView?.apply {

            // The click listener is replaced on each bind and captures this item, so a reused row
            // reports the item it now shows.
            setOnClickListener {
                onContractListener.onPhoneClick(item)
            }

            when (item.key) {
                "Metfone" -> {
                    setImageResource(R.mipmap.ic_metfone)
                }
                "CellCard" -> {
                    setImageResource(R.mipmap.ic_cellcard)
                }
                "Smart" -> {
                    setImageResource(R.mipmap.ic_smart)
                }
            }
        }

    }

    interface OnContractListener {
        fun onPhoneClick(item: ContractBean?)
    }
}
