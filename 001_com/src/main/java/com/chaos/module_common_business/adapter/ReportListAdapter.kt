/*
 * Shows report reasons as a single-choice list. Each title is taken in the current app language,
 * and the row at mSelectPos gets red text and the selected background. select toggles that
 * position and redraws every row, so only one row is highlighted at a time.
 */
package com.chaos.module_common_business.adapter

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.ReportBean

class ReportListAdapter @JvmOverloads constructor(
        @LayoutRes
        layoutResId: Int = R.layout.report_bottom_select_item
) : BaseQuickAdapter<ReportBean, BaseViewHolder>(layoutResId) {

    /**
     * -1 means that no row is selected.
     */
    var mSelectPos: Int = -1

    override fun convert(helper: BaseViewHolder?, data: ReportBean?) {
        // The current language is compared with three localized language strings. If it matches
        // none of them, this call sets no title text.
        when (GlobalVarUtils.lang) {
            mContext.getString(R.string.language_en) -> {
                helper?.setText(R.id.txt_discomfort, data?.title?.en_US_2)
            }
            mContext.getString(R.string.language_khmer) -> {
                helper?.setText(R.id.txt_discomfort, data?.title?.km_KH_2)
            }
            mContext.getString(R.string.language_zh) -> {
                helper?.setText(R.id.txt_discomfort, data?.title?.zh_CN_2)
            }
        }
        helper?.setTextColor(R.id.txt_discomfort, if (mSelectPos == helper?.absoluteAdapterPosition) AppUtils.parseColor("#C60B26")
        else mContext.resources.getColor(R.color.color_5D667F))
        helper?.setBackgroundRes(R.id.txt_discomfort, if (mSelectPos == helper?.absoluteAdapterPosition) R.drawable.report_select_bg
        else R.drawable.report_normal_bg)
    }

    /**
     * Choosing the selected position again clears the selection, and choosing another position
     * replaces it. For example, with mSelectPos 2, select(2) gives -1 and select(3) gives 3.
     */
    fun select(pos: Int) {
        mSelectPos = if (mSelectPos == pos) {
            -1
        } else {
            pos
        }
        // Every row is rebound, so the previously selected row loses its highlight.
        notifyDataSetChanged()
    }

}
