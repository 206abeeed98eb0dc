/*
 * Fills each function tile from a FuncBean. The logo is a drawable resource id resolved through
 * ContextCompat, and the name goes to the label. Both views are skipped through safe calls when
 * the holder is null.
 */
package com.chaos.module_coolcash.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.FuncBean

class FuncAdapter constructor(
    layoutId: Int = R.layout.item_func,
) : BaseQuickAdapter<FuncBean, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: FuncBean) {
        helper?.getView<ImageView>(R.id.iv_logo)?.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                item.logo
            )
        )

        helper?.getView<TextView>(R.id.tv_name)?.text = item.name

    }
}
