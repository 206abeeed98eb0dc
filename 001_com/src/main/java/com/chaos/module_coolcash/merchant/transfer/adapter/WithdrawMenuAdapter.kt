/*
 * Binds each FuncBean to a withdrawal menu tile, putting its logo into the image view and its name
 * into the label.
 */
package com.chaos.module_coolcash.merchant.transfer.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.FuncBean

/**
 * 提现菜单方块的适配器
 */
class WithdrawMenuAdapter(
    layoutResId: Int = R.layout.item_withdraw_menu
) : BaseQuickAdapter<FuncBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, item: FuncBean) {
        // item.logo is used as a drawable resource id and is resolved against the adapter's
        // context.
        holder?.getView<ImageView>(R.id.iv_logo)?.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, item.logo
            )
        )
        holder?.getView<TextView>(R.id.tv_menu_name)?.text = item.name
    }
}
