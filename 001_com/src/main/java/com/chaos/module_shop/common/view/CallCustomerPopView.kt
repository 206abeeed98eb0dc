/*
 * Bottom popup that shows three phone numbers and, when one is tapped, closes itself and hands the
 * caller an index plus the trimmed number through OnClickListener.onSelect. onCreate fills the
 * three TextViews and registers the popup as their click listener. onClick then routes by view id,
 * so the ids set in onCreate and matched in onClick must stay in step.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.BottomPopupView

class CallCustomerPopView(context: Context, val onClickListener: OnClickListener): BottomPopupView(context), View.OnClickListener {
    override fun getImplLayoutId() = R.layout.dialog_call_customer
    interface OnClickListener{
        fun onSelect(position: Int, text: String)
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cellcard_phone).setText("010000001")
        findViewById<TextView>(R.id.tv_cellcard_phone).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_smart_service_phone).setText("0100000002")
        findViewById<TextView>(R.id.tv_smart_service_phone).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_metfone_service_phone).setText("0100000003")
        findViewById<TextView>(R.id.tv_metfone_service_phone).setOnClickListener(this)
    }

    /**
     * The number is read back from its TextView at click time, so the reported text is whatever
     * the view shows. dismiss runs before onSelect. A click from any other id matches no branch
     * and is ignored.
     */
    override fun onClick(v: View?) {
        val tvCellCard = this.getTextView(R.id.tv_cellcard_phone)
        val tvSmartService = this.getTextView(R.id.tv_smart_service_phone)
        val tvMetfoneService = this.getTextView(R.id.tv_metfone_service_phone)

        when(v?.id){
            R.id.tv_cellcard_phone -> {
                dismiss()
                onClickListener.onSelect(0, tvCellCard?.text.toString().trim())
            }
            R.id.tv_smart_service_phone -> {
                dismiss()
                onClickListener.onSelect(1, tvSmartService?.text.toString().trim())
            }
            R.id.tv_metfone_service_phone -> {
                dismiss()
                onClickListener.onSelect(3, tvMetfoneService?.text.toString().trim())
            }
        }
    }
}
