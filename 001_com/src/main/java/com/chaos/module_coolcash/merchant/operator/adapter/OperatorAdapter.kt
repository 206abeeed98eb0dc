/*
 * Binds each operator's name and mobile into a list row and sends taps on the unbind and
 * reset-password views to the supplied OnClickListener. Both callbacks receive the mobile and the
 * name, so the caller decides what each action does.
 */
package com.chaos.module_coolcash.merchant.operator.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean

class OperatorAdapter(
    layoutId: Int = R.layout.item_operator,
    var onClickListener: OnClickListener
) :
    BaseQuickAdapter<OperatorBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: OperatorBean) {

        helper?.getView<TextView>(R.id.tv_name)?.text = item.name
        helper?.getView<TextView>(R.id.tv_phone)?.text = item.operatorMobile
        helper?.getView<TextView>(R.id.tv_unbinding)?.setOnClickListener {
            // A row with a null mobile ignores the tap, and a null name is sent as an empty
            // string; the same rule holds for reset below.
            item.operatorMobile?.let { it1 -> onClickListener.unBinding(it1, item.name ?: "") }
        }

        helper?.getView<TextView>(R.id.tv_reset_pwd)?.setOnClickListener {
            item.operatorMobile?.let { it1 -> onClickListener.resetPwd(it1, item.name ?: "") }
        }
    }

    interface OnClickListener {
        fun unBinding(mobile: String, name: String)

        fun resetPwd(mobile: String, name: String)
    }
}
