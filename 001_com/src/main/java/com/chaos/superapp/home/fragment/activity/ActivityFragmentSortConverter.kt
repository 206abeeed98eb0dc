/*
 * Binds one SortBean row of a HomeSortPopView list: it sets the name text, and the radio button
 * and text colour both follow the bean's checked flag.
 */
package com.chaos.superapp.home.fragment.activity

import android.widget.RadioButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.superapp.R

class ActivityFragmentSortConverter: HomeSortPopView.Converter<SortBean> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        // Unchecked cast, so an item that is not a SortBean, or is null, throws here.
        val bean = item as SortBean
        helper.setText(R.id.list_name, bean.name)
        val radioButton = helper.getView<RadioButton>(R.id.radio)
        radioButton.isChecked = bean.checked
        // Reads back the flag that was just set, so the background and the text colour always
        // agree with bean.checked.
        if (radioButton.isChecked)
            radioButton.setBackgroundResource(R.mipmap.checked_selectted)
        else
            radioButton.setBackgroundResource(R.mipmap.checked_unselectted)
        val view = helper.getView<TextView>(R.id.list_name)
        if (bean.checked)
            view.setTextColor(view.resources.getColor(R.color.color_FC2040))
        else
            view.setTextColor(view.resources.getColor(R.color.color_333333))
    }
}
