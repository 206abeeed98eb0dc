/*
 * Binds HomeTypeBean entries to a row of radio buttons and keeps one entry checked through
 * updateCheck. The names "all", "TinhNow" and "YumNow" choose the icon and the label.
 */
package com.chaos.module_supper.main.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R

class HomeTypeAdapter : BaseQuickAdapter<HomeTypeBean, BaseViewHolder> {
    /**
     * This holds only the button from the most recent convert call, so each bind overwrites it.
     */
    lateinit var btnRb: RadioButton

    constructor(layoutResId: Int = R.layout.item_home_type) : super(layoutResId)

    /**
     * Marks exactly the entry at position as checked. An out-of-range position clears all entries,
     * and notifyDataSetChanged rebinds every row.
     */
    fun updateCheck(position: Int) {
        for (index in 0 until data.size) {
            data[index].checked = position == index
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: HomeTypeBean) {

        btnRb = helper.getView<RadioButton>(R.id.content_rb)
        btnRb.isChecked = item.checked

        // Any other name leaves the text and drawable a recycled row had before.
        when (item.name) {
            "all" -> {
                // "all" drops the icon and the padding so that the label stands alone.
                btnRb.buttonDrawable = null
                btnRb.setPadding(0, 0, 0, 0)
                helper.setText(R.id.content_rb, mContext.getString(R.string.home_type_all))
            }
            "TinhNow" -> {
                btnRb.setButtonDrawable(R.drawable.selector_list_shop)
                helper.setText(R.id.content_rb, mContext.getString(R.string.home_type_shop))
            }
            "YumNow" -> {
                btnRb.setButtonDrawable(R.drawable.selector_list_delivery)
                helper.setText(R.id.content_rb, mContext.getString(R.string.home_type_delivey))
            }
        }
    }
}
