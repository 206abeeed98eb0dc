/*
 * Binds each list item's text into list_name and removes all four compound drawables, so a
 * recycled row keeps no icon; a null item shows the text "null".
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ListBottomPopView

class ListNameConverterInitView7 : ListBottomPopView.Converter<String?> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        helper.setText(R.id.list_name, item.toString())
        helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }


}
