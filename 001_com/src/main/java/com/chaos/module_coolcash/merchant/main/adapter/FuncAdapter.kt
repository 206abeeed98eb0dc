/*
 * Fills each function cell from a FuncBean: the logo is used as a drawable resource id resolved
 * through ContextCompat, and the name is shown in tv_name; the safe calls turn a null holder into
 * a no-op.
 */
package com.chaos.module_coolcash.merchant.main.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.FuncBean

class FuncAdapter(layoutId: Int = R.layout.item_merchant_func) : BaseQuickAdapter<FuncBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: FuncBean) {
        helper?.getView<ImageView>(R.id.iv_logo)
            ?.setImageDrawable(ContextCompat.getDrawable(mContext,item.logo))

        helper?.getView<TextView>(R.id.tv_name)?.text = item.name

    }
}
