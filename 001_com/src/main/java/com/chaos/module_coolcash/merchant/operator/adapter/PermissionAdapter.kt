/*
 * Shows each permission's name, description and switch, and writes every switch change straight
 * back into the bound PermissionBean, so the list items themselves hold the edited state.
 */
package com.chaos.module_coolcash.merchant.operator.adapter

import android.widget.ToggleButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.operator.model.PermissionBean

class PermissionAdapter(layoutId: Int = R.layout.item_operator_permission) :
    BaseQuickAdapter<PermissionBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: PermissionBean) {
        helper?.getView<TextView>(R.id.tv_name)?.text = item.name
        helper?.getView<TextView>(R.id.tv_des)?.text = item.des

        helper?.getView<ToggleButton>(R.id.tb_switch)?.apply {
            // The listener is cleared before isChecked is set because recycled rows keep the
            // previous item's listener, which would otherwise overwrite that item's enable value.
            setOnCheckedChangeListener(null)
            isChecked = item.enable
        }?.setOnCheckedChangeListener { buttonView, isChecked ->
            item.enable = isChecked
        }
    }
}
