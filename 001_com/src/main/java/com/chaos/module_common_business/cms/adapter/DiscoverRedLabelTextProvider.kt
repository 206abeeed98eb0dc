/*
 * Label text provider that styles each label as 11sp text in the parsed colour over the discover
 * label background, and returns the data string unchanged.
 */
package com.chaos.module_common_business.cms.adapter

import android.widget.TextView

import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R

class DiscoverRedLabelTextProvider : LablesView.LabelTextProvider<String> {

    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
        // A null label skips all styling, but the text is still returned.
        label?.textSize = 11f
        label?.setTextColor(AppUtils.parseColor("#FC2040"))
        label?.setBackgroundResource(R.drawable.discover_item_labels_bg)
        return data
    }
}
