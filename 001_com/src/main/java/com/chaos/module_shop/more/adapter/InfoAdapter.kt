/*
 * Renders InfoUiBean rows as a left icon, a label from nameRes, and a bottom gap and divider line
 * driven by the bean's two flags.
 */
package com.chaos.module_shop.more.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class InfoAdapter(layoutResId: Int = R.layout.item_more_info) :
    BaseQuickAdapter<InfoUiBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: InfoUiBean?) {
        item?.iconLeft?.let {
            helper?.getView<ImageView>(R.id.left_iv)?.setImageResource(it)
        }

        helper?.setText(R.id.name_tv, item?.nameRes)

        // A null item passes false to setGone for both views.
        helper?.setGone(R.id.bottom_gap, item?.bottomGap == true)
        helper?.setGone(R.id.line_v, item?.bottomLine == true)
    }
}
