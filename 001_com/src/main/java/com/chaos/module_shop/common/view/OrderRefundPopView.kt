/*
 * Shows a centered popup offering a refund conversation about an order. Tapping the chat row
 * closes the popup and, when an operator number is set, opens an in-app chat link that targets
 * that operator and pre-fills a message made of the tips text followed by the order number. The
 * close icon only dismisses the popup.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView

class OrderRefundPopView(
    context: Context,
    var operatorNo: String = "",
    var unifiedOrderNo: String = ""
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.order_refund_pop
    }

    override fun onCreate() {
        super.onCreate()
        val view: LinearLayout = getLinearLayout(R.id.layout_im)
        val iv_close: ImageView = getImageView(R.id.iv_close)
        view.setOnClickListener {
            dismiss()
            // An empty operator number means there is no chat target, so the tap only closes the
            // popup.
            if (operatorNo.isNotEmpty()) {
                val askOrderTips = context.getString(R.string.ask_order_tips)
                val params = IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT, "TinhNow")
                val url = "SuperApp://SuperApp/im?operatorNo=${operatorNo}${params}&prepareSendTxt= ${askOrderTips}${unifiedOrderNo}&operatorType=8"
                RouteUtil.getValidRoute(url)
            }
        }
        iv_close.setOnClickListener { dismiss() }

    }
}
