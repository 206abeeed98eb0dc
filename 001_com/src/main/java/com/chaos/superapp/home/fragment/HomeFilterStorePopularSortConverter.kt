/*
 * Binds one row of the sort popup list from a SortBean. The row shows the option name, and the
 * bean's checked flag sets the radio state. A checked row gets the selected background and red
 * text. An unchecked row gets the unselected background and dark text.
 */
package com.chaos.superapp.home.fragment

import android.widget.RadioButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.superapp.R

/**
 * 自定义筛选排序内容布局
 */
class HomeFilterStorePopularSortConverter :
    HomeSortPopView.Converter<SortBean> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        // The item arrives untyped, so a null item or any other type throws here.
        val bean = item as SortBean
        helper.setText(R.id.list_name, bean.name)
        val radioButton = helper.getView<RadioButton>(R.id.radio)
        radioButton.isChecked = bean.checked
        // The background follows the state just set from bean.checked, so the two cannot drift
        // apart.
        if (radioButton.isChecked) {
            radioButton.setBackgroundResource(R.mipmap.checked_selectted)
        } else {
            radioButton.setBackgroundResource(R.mipmap.checked_unselectted)
        }
        val nameView = helper.getView<TextView>(R.id.list_name)
        // The text color uses the same flag, so icon and label always agree.
        if (bean.checked) {
            nameView.setTextColor(nameView.resources.getColor(R.color.color_FC2040))
        } else {
            nameView.setTextColor(nameView.resources.getColor(R.color.color_333333))
        }
    }
}
