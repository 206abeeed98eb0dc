/*
 * Empty-state view that inflates its own layout and shows either a no-data hint or a no-network
 * hint in one text view, chosen by assigning showType.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R

class AssistGuideEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        val NO_DATA = 1
        val NO_NET = 2
    }

    /**
     * Both hints are read only when showType is assigned, so custom hints must be set before that
     * assignment to appear.
     */
    var noDataHint: String = context.getString(R.string.no_help_guide_tips)
    var noNetHint: String = context.getString(R.string.empty_view_no_net)

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.layout_assist_guide_empty_recycle, this, false))

    }

    var showType: Int = NO_DATA
        set(value) {
            showEmptyView(value)
        }

    /**
     * 根据类型显示对应的提示文字
     */
    private fun showEmptyView(showType: Int) {
        val noDataTv = getTextView(R.id.no_data_tv)
        // Values other than NO_DATA and NO_NET leave the current text unchanged.
        if (showType == NO_DATA) {
            noDataTv.text = noDataHint
        } else if (showType == NO_NET) {
            noDataTv.text = noNetHint
        }
    }
}
