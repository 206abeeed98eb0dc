package com.chaos.module_shop.order.ui

import android.view.View
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView.PayMethodLocalBean
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.getSpiltKhrString
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 订单提交
 */
@NBSInstrumented
class OrderSubmitFragment :
    BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    //购物车
    var cartBean = CartBean()
    private var payMethods: List<PayMethodLocalBean>? = null
    private var submitOrderShopBean: SubmitOrderShopBean = SubmitOrderShopBean()
    lateinit var offLinePayTips: String
    private var isPayOnLine = false//支付方式
    private var calculateBean: CalculateBean? = null
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    fun showPayWaySelect() {
        val context = context ?: return
        val payMethods = payMethods ?: return
        val payPopWindow =
            CommonPayMethodSelectPopView(context, object : CommonPayMethodSelectPopView.ISelectListener {
                override fun onSelect(payMethodBean: PayMethodLocalBean, desStr: String) {
                    // Only payType and paymentMethodId change here; payMethod and payChannelCode
                    // keep their old values.
                    submitOrderShopBean.payType = payMethodBean.valueId
                    submitOrderShopBean.paymentMethodId =
                        payMethodBean.subValueId
                }
            }, payMethods, cartBean.merchantNo!!)
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(payPopWindow)
            .show()
    }

    fun initPayWay(payMethods: List<PayMethodLocalBean>?) {
        mBinding?.layoutPayOnline?.isEnabled = true
        mBinding?.checkboxCash?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    // Cash and transfer act as mutually exclusive checkboxes: checking one
                    // unchecks the other, whose listener then does nothing because isChecked is
                    // false.
                    if (mBinding?.checkboxTransfer?.isChecked == true) {
                        mBinding?.checkboxTransfer?.isChecked = false
                    }
                    val mPayMethodBean =
                        payMethods!!.filter { t -> t.valueId == "10" }[0]
                    submitOrderShopBean.payType = mPayMethodBean.valueId
                    submitOrderShopBean.paymentMethodId = mPayMethodBean.subValueId
                    submitOrderShopBean.payMethod = mPayMethodBean.payMethod
                    // Offline payment carries no channel code, unlike the online branch, which
                    // copies shopPayOnLineWay.
                    submitOrderShopBean.payChannelCode = ""
                    trackPayChannel(mPayMethodBean.payMethod)

                    // offLinePayTips is lateinit, so it is checked for initialization first;
                    // reading it unset would throw and skip the rest of this block.
                    if (this::offLinePayTips.isInitialized && !offLinePayTips.isNullOrEmpty()) {
                        mBinding?.cashOffLineTips?.visibility = View.VISIBLE
                        mBinding?.cashOffLineTips?.text = offLinePayTips
                    } else {
                        mBinding?.cashOffLineTips?.visibility = View.GONE
                    }
                    mBinding?.tvTotalKhr?.text = calculateBean?.getSpiltKhrString()
                    // Any promotion rule picked for an earlier method is dropped on switching to
                    // cash, before the promotion price is checked again.
                    mPayPromotionRuleSelect = null
                    checkPayPromotionPrice()
                    isPayOnLine = false
                    setPayLineText(null, "")
                    // The chosen method is kept globally, so initPayWay can re-check this box on
                    // the next run when "10" is stored.
                    GlobalVarUtils.payMethod = "10"
                    // Recalculation runs last, after payType, promotion and the global method are
                    // all updated.
                    calculate()
                } catch (e: Exception) {
                }
            }
        }
        mBinding?.checkboxTransfer?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                try {
                    if (mBinding?.checkboxCash?.isChecked == true) {
                        mBinding?.checkboxCash?.isChecked = false
                    }
                    val mPayMethodBean =
                        payMethods!!.filter { t -> t.valueId == "12" }[0]
                    submitOrderShopBean.payType = mPayMethodBean.valueId
                    submitOrderShopBean.paymentMethodId = mPayMethodBean.subValueId
                    submitOrderShopBean.payMethod = mPayMethodBean.payMethod
                    submitOrderShopBean.payChannelCode = ""
                    trackPayChannel(mPayMethodBean.payMethod)
                    // Offline tips are shown only for cash, so they are hidden here.
                    mBinding?.cashOffLineTips?.visibility = View.GONE
                    mBinding?.tvTotalKhr?.text = calculateBean?.getSpiltKhrString()
                    mPayPromotionRuleSelect = null
                    checkPayPromotionPrice()
                    isPayOnLine = false
                    setPayLineText(null, "")
                    GlobalVarUtils.payMethod = "12"
                    calculate()
                } catch (e: Exception) {
                }
            }
        }
        if (payMethods != null) {
            // The online row appears only when the method list holds valueId "11".
            val hasOnLine = payMethods.map { it.valueId }.contains("11")
            if (hasOnLine) {
                mBinding?.layoutPayOnline?.visibility = View.VISIBLE
                // Online is taken as the default only while the stored global method is "0"; a
                // stored "10" or "12" instead checks that box below.
                if (GlobalVarUtils.payMethod == "0") {
                    val mPayMethodBean =
                        payMethods.filter { t -> t.valueId == "11" }[0]
                    submitOrderShopBean.payType = mPayMethodBean.valueId
                    submitOrderShopBean.paymentMethodId = mPayMethodBean.subValueId
                    submitOrderShopBean.payMethod = mPayMethodBean.payMethod
                    // The stored online channel becomes the channel code, turned to a string even
                    // if it is null.
                    submitOrderShopBean.payChannelCode =
                        GlobalVarUtils.shopPayOnLineWay.toString()
                }
            } else {
                mBinding?.layoutPayOnline?.visibility = View.GONE
            }
            val hasCash = payMethods.map { it.valueId }.contains("10")
            if (hasCash) {
                mBinding?.layoutCash?.visibility = View.VISIBLE
                if (GlobalVarUtils.payMethod == "10") {
                    // Checking the box here fires the listener set above, which fills the order
                    // fields and runs calculate(), so the listeners must be set before this step.
                    mBinding?.checkboxCash?.isChecked = true
                }
            } else {
                mBinding?.layoutCash?.visibility = View.GONE
            }
            val hasTransfer = payMethods.map { it.valueId }.contains("12")
            if (hasTransfer) {
                mBinding?.layoutTransfer?.visibility = View.VISIBLE
                if (GlobalVarUtils.payMethod == "12") {
                    mBinding?.checkboxTransfer?.isChecked = true
                }
            } else {
                mBinding?.layoutTransfer?.visibility = View.GONE
            }
            // Row labels come from the server names; valueIds other than "10", "11" and "12" are
            // ignored.
            payMethods.forEach { bean ->
                when (bean.valueId) {
                    "11" -> {
                        mBinding?.payOnline?.text = bean.name
                    }
                    "10" -> {
                        mBinding?.cashOffLine?.text = bean.name
                    }
                    "12" -> {
                        mBinding?.transferOffLine?.text = bean.name
                    }
                }
            }
        }
    }
}
