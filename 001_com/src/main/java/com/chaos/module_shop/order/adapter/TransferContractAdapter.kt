/*
 * Shows each contract's key in a row and forwards taps on that row's enter and copy buttons,
 * together with its ContractBean, to the listener passed to the constructor.
 */
package com.chaos.module_shop.order.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.order.model.ContractBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class TransferContractAdapter(layoutId: Int = R.layout.item_transfer_contract,
                              val onContractListener: OnContractListener
                              ) : BaseQuickAdapter<ContractBean, BaseViewHolder>(layoutId) {


    override fun convert(helper: BaseViewHolder, item: ContractBean) {
        // Each bind replaces the row's click listeners, so a recycled row always reports the bean
        // most recently bound to it.
        helper.getView<TextView>(R.id.tv_contract)?.text = item.key

        helper.getView<TextView>(R.id.tv_enter)?.setOnClickListener{
            onContractListener.onEnterClick(item)
        }

        helper.getView<TextView>(R.id.tv_copy)?.setOnClickListener{
                    onContractListener.onCopyClick(item)
        }

    }

    /**
     * Both callbacks must be implemented, and the adapter does no copying or navigation itself.
     */
    interface OnContractListener{
        fun onEnterClick(item: ContractBean)

        fun onCopyClick(item: ContractBean)
    }
}
