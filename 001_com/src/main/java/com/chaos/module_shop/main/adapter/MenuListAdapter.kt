/*
 * Shows goods-detail menu entries as rows with an icon and a name, and reports a tap on a row to
 * an optional OnSelectListener. The listener is a public property, so it can be set or replaced at
 * any time.
 */
package com.chaos.module_shop.main.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.GoodsDetailMenuBean

class MenuListAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.item_goods_detail_menu,
    var onSelectListener: OnSelectListener? = null
) : BaseQuickAdapter<GoodsDetailMenuBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GoodsDetailMenuBean) {
        helper.getView<ImageView>(R.id.iv_icon).setImageResource(item.iconId)
        helper.getView<TextView>(R.id.tv_name).text = item.name
        helper.getView<ConstraintLayout>(R.id.layout_root)
            .setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later changes to the list.
                onSelectListener?.onSelect(helper.adapterPosition, item.name)
            }
    }

    interface OnSelectListener {
        fun onSelect(position: Int, text: String)
    }
}
