/*
 * Binds one SortBean into a row of the sort pop view, with its checked flag choosing the radio
 * state, a checked or unchecked background and a highlight or default text colour.
 */
package com.chaos.superapp.home.fragment.merchant.list

import android.widget.RadioButton
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.superapp.R

class SortItemConverter : HomeSortPopView.Converter<SortBean> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        // The cast throws ClassCastException for a null or non-SortBean item.
        val bean = item as SortBean
        helper.setText(R.id.list_name, bean.name)
        val radioButton = helper.getView<RadioButton>(R.id.radio)
        radioButton.isChecked = bean.checked
        // Both branches set a background so a recycled row never keeps the previous item's image.
        if (radioButton.isChecked) {
            radioButton.setBackgroundResource(R.mipmap.checked_selectted)
        } else {
            radioButton.setBackgroundResource(R.mipmap.checked_unselectted)
        }

        val textView = helper.getView<TextView>(R.id.list_name)
        if (bean.checked) {
            textView.setTextColor(textView.resources.getColor(R.color.color_FC2040))
        } else {
            textView.setTextColor(textView.resources.getColor(R.color.color_333333))
        }
    }
}
