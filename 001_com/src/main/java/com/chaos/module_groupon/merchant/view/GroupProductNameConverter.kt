/*
 * Binds one row of a `GroupProductPopView` list by writing the item's string form into the
 * `list_name` TextView with the primary text colour.
 */
package com.chaos.module_groupon.merchant.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.view.GroupProductPopView

/**
 * 列表项转换器，绑定文本与文字颜色
 */
class GroupProductNameConverter : GroupProductPopView.Converter<String> {
    override fun adapterConvert(helper: BaseViewHolder?, item: Any?) {
        // With a null holder nothing is bound. A null item still binds, shown as the text "null".
        helper ?: return
        helper.setText(R.id.list_name, item.toString())
        helper.getView<TextView>(R.id.list_name).apply {
            setTextColor(resources.getColor(R.color.textColorPrimary))
        }
    }
}
