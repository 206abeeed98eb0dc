/*
 * Shows feedback options as a radio list. Each row gets its localized name and a selected or
 * unselected radio icon, depending on whether its feedbackType equals the value set by setType,
 * which redraws every row.
 */
package com.chaos.module_supper.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.FeedbackBeanOptionBean
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_supper.R

class IMTypeAdapter (layoutResId: Int = R.layout.im_feedback_choice_item): BaseQuickAdapter<FeedbackBeanOptionBean, BaseViewHolder>(layoutResId){

    private var mType : String = ""

    fun setType(type:String){
        this.mType = type
        this.notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackBeanOptionBean) {
        // The divider is visible on every row except the last one.
        helper.setGone(R.id.igv_line, helper.absoluteAdapterPosition != (data.size - 1))
        FuncUtils.getLanguageNameUp(mContext,item.name)?.apply {
            if (this.isNotEmpty()){
                helper.setText(R.id.txt_title, this)
            }
        }
        helper.setImageResource(R.id.igv_choice, if(mType == item.feedbackType) R.drawable.icon_radio_sel else R.drawable.icon_radio_nor)
    }
}
