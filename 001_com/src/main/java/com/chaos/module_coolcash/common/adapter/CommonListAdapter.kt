/*
 * Binds each ListItemBean row of a selectable list by swapping a check drawable on isCheck and
 * showing the item's name.
 */
package com.chaos.module_coolcash.common.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.ListItemBean

class CommonListAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_common_list_select) :
    BaseQuickAdapter<ListItemBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: ListItemBean?) {
        val iv = helper?.getView<ImageView>(R.id.iv_check)
        val tv = helper?.getView<TextView>(R.id.tv_name)

        // A null item or a false or null isCheck falls to the else branch and gets the unchecked
        // background.
        if (item?.isCheck == true) {
            iv?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_country_choose
                )
            )
        } else {
            iv?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.shape_international_transfer_bg
                )
            )
        }
        tv?.text = item?.name

    }
}
