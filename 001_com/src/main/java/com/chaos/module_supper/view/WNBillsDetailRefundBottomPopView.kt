/*
 * Shows a bottom sheet listing three details of an offline refund order: payment channel,
 * receiving account and receiver name, each after a localised label. The order object is supplied
 * at construction and read once in onCreate. The only interaction is the cancel view, which
 * onClick turns into a dismiss.
 */
package com.chaos.module_supper.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.OfflineRefundOrderDetail
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * @InstanceName [WNBillsDetailRefundBottomPopView]
 * @Desc 账单详情 退款交易详情弹框
 */
@NBSInstrumented
class WNBillsDetailRefundBottomPopView(mContext: Context, var bean: OfflineRefundOrderDetail): BottomPopupView(
    mContext
), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.wn_bills_detail_offline_refund
    }

    override fun onCreate() {
        super.onCreate()
        val cancelTv: TextView = findViewById(R.id.cancel_tv)
        val tagEnTv: TextView = findViewById(R.id.tag_en_tv)
        val tagKHTv: TextView = findViewById(R.id.tag_khr_tv)
        val tagCNTv: TextView = findViewById(R.id.tag_cn_tv)
        cancelTv.setOnClickListener(this)
        // Label and value are separated by three spaces, and the label text comes from the current
        // locale's resources.
        tagEnTv.text = resources.getString(R.string.wn_bills_collection_channel)+"   ${bean.paymentChannel}"
        tagKHTv.text = resources.getString(R.string.wn_bills_rece_account)+"   ${bean.receiveAccount}"
        tagCNTv.text = resources.getString(R.string.wn_bills_payee)+"   ${bean.receiveName}"
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
        }
    }
}
