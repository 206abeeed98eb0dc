package com.chaos.module_shop.order.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA3
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_ABA_KHQRPAY
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_AC
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_CREDITCARD2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_HUIONEPAY2
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_LANTON
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_PRINCE
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_SMART
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WALLET
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WECHAT
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WING_V2
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The submit-order screen. It picks the online pay channel, restores the last used one, and shows
 * its name and logo.
 */
@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>(){

    companion object {
        @JvmStatic
        fun newInstance(data:Bundle): OrderSubmitFragment {
            return OrderSubmitFragment().apply {
                arguments = data
            }
        }
    }

    private var calculateBean: CalculateBean? = null
    private var isPayOnLine: Boolean = false
    //选择线上支付对象
    private var listPayWayOrder: List<PayWayOrderBean?>? = null
    private var payMethods: List<CommonPayMethodSelectPopView.PayMethodLocalBean>? = null
    private var submitOrderShopBean: SubmitOrderShopBean = SubmitOrderShopBean()
    private lateinit var mMethods:List<String>

    private fun queryInitOnPayList(showPopUp: Boolean) {
        // If the merchant's methods do not include ONLINE_PAYMENT, or calculateBean or its
        // merchantNo is null, no pay-way request is made. Only the first case resets the status
        // when showPopUp is set.
        if (mMethods.contains("ONLINE_PAYMENT")) {
            calculateBean?.merchantNo?.let {
                CommonApiLoader.getOrderPayWay(it)
                    .subscribe({ response ->
                        if(mBinding?.tvPayonline == null) {
                            return@subscribe
                        }
                        // Only the listed CASHWAY codes survive; any other channel the server
                        // returns is dropped, and a null vipayCode is dropped. If this set
                        // changes, the icon mapping in setPayLineText must change with it, or the
                        // new code falls into the else branch and shows the placeholder text.
                        val list = response.data.filterNotNull()
                            .filter {
                                it.vipayCode != null && (it.vipayCode == CASHWAY_WALLET.toString() || it.vipayCode == CASHWAY_WECHAT.toString() || it.vipayCode == CASHWAY_CREDITCARD.toString() || it.vipayCode == CASHWAY_WING.toString() || it.vipayCode == CASHWAY_WING_V2.toString() || it.vipayCode == CASHWAY_ABA2.toString() || it.vipayCode == CASHWAY_LANTON.toString() || it.vipayCode == CASHWAY_ABA3.toString() || it.vipayCode == CASHWAY_ABA.toString() || it.vipayCode == CASHWAY_PRINCE.toString() || it.vipayCode == CASHWAY_HUIONEPAY2.toString() || it.vipayCode == CASHWAY_ABA_KHQRPAY.toString() || it.vipayCode == CASHWAY_AC.toString() || it.vipayCode == CASHWAY_CREDITCARD2.toString() || it.vipayCode == CASHWAY_SMART.toString())
                            }
                        // The filtered result is copied into a fresh ArrayList, so the stored list
                        // does not share the list built by the filter.
                        val list1 = ArrayList<PayWayOrderBean?>()
                        list1.addAll(list)
                        setListPayWayOrder(list1)


                        // An empty payMethod is handled like "11" here, so the balance is also
                        // queried when no method has been chosen yet.
                        if(GlobalVarUtils.payMethod == "11" || GlobalVarUtils.payMethod == "") {
                            queryBalance()
                        }
                        if(showPopUp) {
                            clearStatus()
                        }
                        // Preselection runs only for payMethod "11". The balance query and the
                        // popup reset above still run for the other values.
                        if(GlobalVarUtils.payMethod != "11") {
                            return@subscribe
                        }

                        // A shopPayOnLineWay of 0 means no remembered channel, so nothing is
                        // preselected. Otherwise the remembered channel is restored only if it is
                        // still in the filtered list, is not the wallet, and online pay is not
                        // already chosen.
                        if(GlobalVarUtils.shopPayOnLineWay != 0) {
                            getListPayWayOrder()?.forEach {
                                if (it != null && !isPayOnLine() && it.vipayCode.equals(GlobalVarUtils.shopPayOnLineWay.toString()) && CASHWAY_WALLET.toString() != it.vipayCode) {
                                    payMethods?.let { methods ->
                                        val item = methods.filter { method -> method.valueId == "11" }[0]
                                        submitOrderShopBean.run {
                                            payType = item.valueId
                                            paymentMethodId = item.subValueId
                                            payMethod = item.payMethod
                                            payChannelCode = it.vipayCode ?: ""
                                        }
                                    }
                                    setPayLineText(it.payToolName ?: "", it.vipayCode ?: "")
                                }
                            }
                        }
                    }, {
                        // The same view-gone check as the success path; on failure the popup
                        // status is still reset when asked.
                        if(mBinding?.tvPayonline == null) {
                            return@subscribe
                        }
                        if(showPopUp) {
                            clearStatus()
                        }
                    })
            }
        } else {
            if(showPopUp) {
                clearStatus()
            }
        }
    }

    private fun setPayLineText(payToolName: String, vipayCode: String) {
        val codeList = payMethods?.map{ it.valueId }
        // Values "10" and "12" always show the placeholder text in the hint colour with no logo,
        // whatever channel was passed in.
        if (GlobalVarUtils.payMethod == "10") {
            mBinding?.tvPayonline?.text = getString(R.string.select_pay_method)
            mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_ADB6C8))
            mBinding?.ivPayLogo?.setImageDrawable(null)
        } else if (GlobalVarUtils.payMethod == "12") {
            mBinding?.tvPayonline?.text = getString(R.string.select_pay_method)
            mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_ADB6C8))
            mBinding?.ivPayLogo?.setImageDrawable(null)
        } else {
            mBinding?.tvPayonline?.text = payToolName ?: getString(R.string.select_pay_method)
            mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_343B4D))
            // The logo is only set while the fragment has a context. The label and colour above
            // are still applied without one.
            context?.run {
                val log = when (vipayCode) {
                    CASHWAY_WALLET.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wallet)
                    CASHWAY_WECHAT.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wechat)
                    CASHWAY_CREDITCARD.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_credit)
                    CASHWAY_ABA.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_aba)
                    CASHWAY_WING.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wing)
                    CASHWAY_WING_V2.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_wing)
                    CASHWAY_PRINCE.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_prince)
                    CASHWAY_HUIONEPAY2.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_huionepay)
                    CASHWAY_LANTON.toString() ->
                        ContextCompat.getDrawable(this, com.chaos.module_common_business.R.drawable.lanton_logo)
                    // These codes are accepted but have no logo, so the name is shown with an
                    // empty icon.
                    CASHWAY_ABA2.toString(), CASHWAY_ABA3.toString() ->
                        null
                    CASHWAY_ABA_KHQRPAY.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_aba_hkqr_pay)
                    CASHWAY_AC.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_acpay)
                    // SMART reuses the AC pay logo.
                    CASHWAY_SMART.toString() ->
                        ContextCompat.getDrawable(this, R.mipmap.cash_acpay)
                    CASHWAY_CREDITCARD2.toString() ->
                    null
                    else -> {
                        mBinding?.tvPayonline?.text = getString(R.string.select_pay_method)
                        mBinding?.tvPayonline?.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.color_ADB6C8))
                        null
                    }
                }

                mBinding?.ivPayLogo?.setImageDrawable(log)
            }
        }
    }

}
