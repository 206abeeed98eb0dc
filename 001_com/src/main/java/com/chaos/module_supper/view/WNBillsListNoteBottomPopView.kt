/*
 * Shows a bottom sheet with two fixed explanatory notes about bill list records, filled from
 * string resources in onCreate. It closes when the cancel view is tapped.
 */
package com.chaos.module_supper.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.module_supper.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @InstanceName [WNBillsListNoteBottomPopView]
 * @Desc 账单列表记录说明
 */
@NBSInstrumented
class WNBillsListNoteBottomPopView(mContext: Context): BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.wn_bills_note
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv: TextView = findViewById(R.id.cancel_tv)
        val tagEnTv: TextView = findViewById(R.id.tag_en_tv)
        val tagKhrTv: TextView = findViewById(R.id.tag_khr_tv)
        cancelTv.setOnClickListener(this)
        // Both notes are read from string resources each time the sheet is created, so they follow
        // the locale active at that point.
        tagEnTv.text = resources.getString(R.string.wn_bills_record_note_one)
        tagKhrTv.text = resources.getString(R.string.wn_bills_record_note_two)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
        }
    }
}
