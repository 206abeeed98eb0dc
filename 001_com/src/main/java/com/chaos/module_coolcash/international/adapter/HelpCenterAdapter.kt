/*
 * Shows the name of each FuncBean as a single text line in the help-center list.
 */
package com.chaos.module_coolcash.international.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.FuncBean

class HelpCenterAdapter(layoutResId: Int = R.layout.item_help_center):BaseQuickAdapter<FuncBean,BaseViewHolder>(layoutResId){

    /**
     * With a null helper nothing is bound for that row.
     */
    override fun convert(helper: BaseViewHolder?, item: FuncBean) {
        helper?.getView<TextView>(R.id.tv_name)?.text = item.name
    }
}
