/*
 * Shows each entry of a bottom list popup as plain text in the list_name row and clears all four
 * compound drawables of that TextView.
 */
package com.chaos.module_shop.order.ui

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.CommonListBottomPopView
import com.chaos.module_shop.R

internal class PlainTextItemConverter : CommonListBottomPopView.Converter<String> {
    /**
     * Takes Any? rather than String, so any item is shown by its string form.
     */
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        // String templating turns a null item into the text "null".
        helper.setText(R.id.list_name, "$item")
        (helper.getView<View>(R.id.list_name) as TextView).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
    }
}
