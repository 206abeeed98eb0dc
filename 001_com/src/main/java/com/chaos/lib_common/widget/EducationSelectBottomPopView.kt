/*
 * Shows a bottom sheet for picking an education level. onCreate routes the cancel label and six
 * option labels to this view's click handler, and onClick maps the tapped label to a fixed code
 * string. Each option dismisses the sheet and then calls the listener's onSelect with that code.
 * Cancel only dismisses and sends nothing.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.lib_common.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * @ClassName:  com.chaos.lib_common.widget.EducationSelectBottomPopView
 * @Description: 学历选择
 */
class EducationSelectBottomPopView(var mContext: Context,var listener: OnProfessionSelectListener) : BottomPopupView(mContext), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        //绑定布局
        return R.layout.user_education_select
    }

    override fun onCreate() {
        super.onCreate()
        // Every row shares this one handler, so onClick tells them apart by view id.
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_1).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_2).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_3).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_4).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_5).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_6).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id has no effect. The codes follow the label order from
        // PRIMARY_SCHOOL to PHD, so tapping the fourth label sends BACHELOR_DEGREE.
        when(v?.id){
            R.id.cancel_tv->{
                dismiss()
            }
            R.id.txt_job_1->{
                dismiss()
                listener.onSelect("PRIMARY_SCHOOL")//小学
            }
            R.id.txt_job_2->{
                dismiss()
                listener.onSelect("SECONDARY_SCHOOL")//初中
            }
            R.id.txt_job_3->{
                dismiss()
                listener.onSelect("HIGH_SCHOOL")//高中
            }
            R.id.txt_job_4->{
                dismiss()
                listener.onSelect("BACHELOR_DEGREE")//本科
            }
            R.id.txt_job_5->{
                dismiss()
                listener.onSelect("MASTER_DEGREE")//研究生
            }
            R.id.txt_job_6->{
                dismiss()
                listener.onSelect("PHD")//博士
            }
        }
    }
}
