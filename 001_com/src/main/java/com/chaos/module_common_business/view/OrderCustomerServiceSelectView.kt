/*
 * Shows a bottom popup with three carrier choices, each offered as an icon and a label that
 * trigger the same call. A tap dismisses the popup and passes a fixed index to onPhoneCall: 0 for
 * the cellcard views, 1 for metfone and 2 for smart. onPhoneCall takes the number at that index
 * from phoneBeans when groupShow is true. Otherwise it takes it from the call-center entries
 * parsed from BusinessGlobal.jssdkWhiteListCommon, then forwards the number to clickLs.
 */
package com.chaos.module_common_business.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.rpc.bean.PhoneBean
import com.chaos.module_common_business.util.WhiteListBean
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@SuppressLint("ViewConstructor")
class OrderCustomerServiceSelectView(
    context: Context,
    var groupShow: Boolean,
    var phoneBeans: List<OrderPhoneBean>,
    var clickLs: IPhoneClickListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_customer_service_select
    }

    override fun onCreate() {
        super.onCreate()
        val cellcardIv = findViewById<ImageView>(R.id.cellcard_iv)
        val metfoneIv = findViewById<ImageView>(R.id.metfone_iv)
        val smartIv = findViewById<ImageView>(R.id.smart_iv)
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        val cellcardTv = findViewById<TextView>(R.id.cellcard_tv)
        val metfoneTv = findViewById<TextView>(R.id.metfone_tv)
        val smartTv = findViewById<TextView>(R.id.smart_tv)

        // Parsed once in onCreate and shared by every click handler; callCenterList is null when
        // the JSON yields no apollo callCenter.
        val whiteListBean: WhiteListBean? = GsonUtils.fromJson(BusinessGlobal.jssdkWhiteListCommon, object : TypeToken<WhiteListBean>() {}.type)
        val callCenterList = whiteListBean?.apollo?.callCenter
        cellcardIv.clicks().subscribe {
            dismiss()
            onPhoneCall(0,callCenterList)
        }
        cellcardTv.clicks().subscribe {
            dismiss()
            onPhoneCall(0,callCenterList)
        }
        metfoneIv.clicks().subscribe {
            dismiss()
            onPhoneCall(1,callCenterList)
        }
        metfoneTv.clicks().subscribe {
            dismiss()
            onPhoneCall(1,callCenterList)
        }
        smartIv.clicks().subscribe {
            dismiss()
            onPhoneCall(2,callCenterList)
        }
        smartTv.clicks().subscribe {
            dismiss()
            onPhoneCall(2,callCenterList)
        }
        closeIv.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Selects by position, so the chosen source must hold at least pos + 1 entries; for example,
     * pos 2 needs three. When groupShow is false and centerList is null, no call is made.
     */
    private fun onPhoneCall(pos: Int, centerList: ArrayList<PhoneBean>?) {
        if (groupShow) {
            clickLs.onPhoneCall(phoneBeans[pos].phone);
        } else {
            if (centerList != null) {
                clickLs.onPhoneCall(centerList[pos].num);
            }
        }
    }

}
