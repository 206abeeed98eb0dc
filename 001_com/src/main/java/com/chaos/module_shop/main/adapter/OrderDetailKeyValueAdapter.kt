/*
 * Renders order-detail rows of two kinds, chosen by each KeyValueBean's itemtype. Key/value lines
 * get a key colour picked by type and an optional drawable after the value. Freight lines get an
 * optional struck-through original amount.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class OrderDetailKeyValueAdapter(mData: MutableList<KeyValueBean>? = mutableListOf()) :
    BaseMultiItemQuickAdapter<KeyValueBean, BaseViewHolder>(mData) {
    /**
     * Item type 0 maps to the key/value layout and type 1 to the freight layout; convert binds
     * only these two.
     */
    init {
        addItemType(0, R.layout.order_detail_key_value)
        addItemType(1, R.layout.order_detail_freight)
    }

    override fun convert(helper: BaseViewHolder, item: KeyValueBean) {
        when (item.itemtype) {
            0 -> {
                // Type 1 gets color_313233 for the key and every other type gets color_ADB6C8.
                // Both branches set the colour, so a recycled row never keeps the old one.
                if (item.type == 1) {
                    helper.getView<TextView>(R.id.key_tv)
                        .setTextColor(mContext.resources.getColor(R.color.color_313233))
                } else {
                    helper.getView<TextView>(R.id.key_tv)
                        .setTextColor(mContext.resources.getColor(R.color.color_ADB6C8))
                }
                helper.setText(R.id.key_tv, item.keyName)
                helper.setText(R.id.value_tv, item.valueName)
                val tv = helper.getView<TextView>(R.id.value_tv)
                val drawable = item.valueImage
                if (drawable != null) {
                    // setCompoundDrawables draws nothing until bounds are set, so the drawable's
                    // minimum size is used. With no image, any drawable the view already
                    // holds is cleared.
                    drawable.setBounds(
                        0, 0, drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tv.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tv.setCompoundDrawables(null, null, null, null)
                }
            }
            1 -> {
                helper.setText(R.id.tv_freight, item.keyName)
                val tv = helper.getView<TextView>(R.id.tv_freight_original)
                // An empty valueName hides the original-amount view. Any other value is shown and
                // struck through, and because the view is set back to VISIBLE here, a recycled row
                // that was hidden appears again.
                if (item.valueName == "") {
                    tv.visibility = View.GONE
                } else {
                    tv.visibility = View.VISIBLE
                    tv.text = item.valueName
                    tv.paint.isStrikeThruText = true
                }

            }
        }
    }
}
