/*
 * Bottom sheet that lets the user pick a profession from a fixed list and reports the choice as a
 * code string. onCreate registers this class as the click listener for the cancel item and the job
 * items. onClick maps the clicked view id to a code, dismisses the sheet, then passes the code to
 * the listener given in the constructor. Each click runs between instrumentation enter and exit
 * calls.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.lib_common.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ProfessionSelectBottomPopView(var mContext: Context, var listener: OnProfessionSelectListener): BottomPopupView(mContext), View.OnClickListener {
    /**
     * The layout must contain every id looked up in onCreate, because a missing one makes
     * findViewById return null and the setOnClickListener call throw.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.user_profession_select
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_1).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_2).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_3).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_4).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_5).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_6).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_7).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_8).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_job_9).setOnClickListener(this)
    }

    /**
     * Each job branch dismisses before notifying, so the listener runs while the sheet is already
     * closing. Cancel dismisses without notifying, and an unmatched id does nothing.
     */
    override fun onClick(v: View?) {
        // No branch returns early, so every enter call reaches its matching onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v)
        val id = v?.id
        if(id == R.id.cancel_tv){
            dismiss()
        }else if(id == R.id.txt_job_1){
            dismiss()
            // For example, tapping the first job item delivers "STUDENT_JOB".
            listener.onSelect("STUDENT_JOB")
        }else if(id == R.id.txt_job_2){
            dismiss()
            listener.onSelect("EMPLOYEE_JOB")
        }else if(id == R.id.txt_job_3){
            dismiss()
            listener.onSelect("PRIVATE_COMPANY_JOB")
        }else if(id == R.id.txt_job_4){
            dismiss()
            listener.onSelect("GOVERNMENT_INSTITUTION")
        }else if(id == R.id.txt_job_5){
            dismiss()
            listener.onSelect("ENTREPRENEURSHIP_JOB")
        }else if(id == R.id.txt_job_6){
            dismiss()
            listener.onSelect("NGO_JOB")
        }else if(id == R.id.txt_job_7){
            dismiss()
            listener.onSelect("CHARITY_JOB")
        }else if(id == R.id.txt_job_8){
            dismiss()
            listener.onSelect("ASSOCIATION_JOB")
        }else if(id == R.id.txt_job_9){
            dismiss()
            listener.onSelect("EMBASSY_JOB")
        }else if(id == R.id.txt_job_10){
            dismiss()
            listener.onSelect("EXPATRIATE_JOB")
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
