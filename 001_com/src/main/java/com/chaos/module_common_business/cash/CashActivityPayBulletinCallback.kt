/*
 * Reacts to the three buttons of the pay bulletin popup shown by CashActivity. Confirming creates
 * the pay order again for the group-buy or aggregate order number, stores the returned outer pay
 * order number on the activity and its bean, then submits it through the view model. A failure
 * clears the loading state, closes the cashier and posts a dialog event with the error message.
 * "Already paid" finishes the activity, and "contact" opens the help center page through the web
 * container route.
 */
package com.chaos.module_common_business.cash

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.ActivityEvent
import com.chaos.lib_common.event.EventCode
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.view.PopupPayBulletin
import org.greenrobot.eventbus.EventBus

class CashActivityPayBulletinCallback(val outer: CashActivity) : PopupPayBulletin.OnClickCallBack() {
    override fun onConfirmPay() {
        super.onConfirmPay()
        // An empty or null business line falls back to a fixed default, and that choice selects
        // the return URL passed below.
        val businessType = (if (outer.cashBusinessBean?.businessLine.isNullOrEmpty()) "YumNow" else outer.cashBusinessBean?.businessLine.toString())
        outer.showLoadingView("")
        // The group-buy number wins when present; with groupBuyOrderNo "" and aggregateOrderNo
        // "A1", orderNo is "A1". A null bean gives null.
        var orderNo = if (outer.cashBusinessBean?.groupBuyOrderNo.isNullOrEmpty()) {
            outer.cashBusinessBean?.aggregateOrderNo
        } else {
            outer.cashBusinessBean?.groupBuyOrderNo
        }
        // With no order number at all, nothing is requested, and the loading view shown above
        // is cleared.
        if (orderNo == null) outer.clearStatus()
        orderNo?.let{
            //重新调用支付订单接口（选择对应的支付方式）
            outer.accept(CommonApiLoader.createPayOrder(CashActivity.getReturnUrl(businessType),
                    orderNo,
                    payType = outer.cashBusinessBean?.payType,
                    payWay = outer.mViewModel.mPayHandlingWay)
                    .subscribe({
                        if (outer.cashBusinessBean != null) {
                            // The bean copy gets "" when the response has no number, while the
                            // activity field below gets null in that case.
                            outer.cashBusinessBean?.outPayOrderNo = it.data?.outPayOrderNo ?: ""
                        }
                        outer.outPayOrderNo = it.data?.outPayOrderNo
                        // Submission is skipped when the response carried no outer pay order
                        // number.
                        outer.outPayOrderNo?.let {outer.mViewModel.submitOrderArg(outer.mViewModel.mPayHandlingWay,it,outer.mViewModel.mPayHandlongReturnUrl,outer,outer.cashBusinessBean?.aggregateOrderNo,outer.cashBusinessBean?.payOrderOn) }
                    },{
                    outer.clearStatus()
                    CashViewModel.closeCashier?.postValue("")
                    EventBus.getDefault().post(ActivityEvent(EventCode.Main.DIALOG_SHOW, it.message.toString()))
                }))
        }
    }

    override fun onAlreadyPay() {
        super.onAlreadyPay()
        outer.finish()
    }

    override fun onContact() {
        super.onContact()
        // The help center URL is built on the configurable H5 base URL.
        ARouter.getInstance().build("/sp/web_container").withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/help-center").navigation()
    }
}
