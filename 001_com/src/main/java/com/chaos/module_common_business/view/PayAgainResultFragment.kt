/*
 * Shows the result screen for a repeated payment, and its companion functions decide where a
 * payment flow goes next. check may fetch a risk message for YumNow and then calls checkNext.
 * checkNext looks up the store's pay types and, based on cash-on-delivery support and the order
 * detail, calls either pay or checkImp. checkImp lists earlier pay transactions and opens the
 * PayAgainResult route when any of them has payState 11; otherwise it calls pay. The companion
 * properties are shared by every instance and by these routing functions, and pop and back clear
 * mCashPayToolsCode.
 */
package com.chaos.module_common_business.view

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.OnlinepayResultFragmentBinding
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.PayResultViewModel
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.obj2Double
import org.json.JSONObject

class PayAgainResultFragment: BaseCMSFragment<OnlinepayResultFragmentBinding, PayResultViewModel>() {

    /**
     * Starts as a fresh instance and is filled by the injector from the "CashBusiness" argument;
     * if it ends up null, initData returns before wiring any button.
     */
    @JvmField
    var cashBusinessBean: CashBusinessBean? = CashBusinessBean()

    /**
     * Holds the number of earlier pay transactions, passed as "time" by checkImp; a value of 9 or
     * more disables repaying.
     */
    @JvmField
    var mPayTime: Int? = 0

    companion object{
        var mDiscountPrice: Price? = null
        var mTotalProPrice: Price? = null
        var mRuleId: String? = null
        var mCashPayToolsCode: String? = null

        /**
         * For YumNow, queries the risk pay method with payAmount as a double and stores the
         * returned message. It calls checkNext on both success and error, so a failed lookup never
         * stops the flow; other business lines go straight to checkNext.
         */
        fun check(cashBusinessBean: CashBusinessBean?){
            if (cashBusinessBean?.businessLine == "YumNow") {
                CommonApiLoader.queryRiskUserPayMethod(obj2Double(cashBusinessBean.payAmount.amount))
                    .subscribe({ responseBody ->
                        cashBusinessBean.offLineMessage = responseBody.data?.message
                        checkNext(cashBusinessBean)
                    }, {
                        checkNext(cashBusinessBean)
                    })
            } else {
                checkNext(cashBusinessBean)
            }
        }

        fun checkNext(cashBusinessBean: CashBusinessBean?) {
            // Both values default to empty strings and are replaced only by non-empty bean values,
            // so a null bean follows the same path as missing fields.
            var businessLine = ""
            var storeNo = ""
            if (cashBusinessBean != null) {
                val beanBusinessLine = cashBusinessBean.businessLine
                if (beanBusinessLine != null && beanBusinessLine.isNotEmpty()) {
                    businessLine = beanBusinessLine
                }

                val beanStoreNo = cashBusinessBean.storeNo
                if (beanStoreNo != null && beanStoreNo.isNotEmpty()) {
                    storeNo = beanStoreNo
                }
            }

            // The pay-type lookup needs both a business line and a store number; without either,
            // checkImp decides the route directly.
            if (businessLine?.isNotEmpty() == true && storeNo?.isNotEmpty() == true) {
                var userLat: Double = 0.0
                var userLng: Double = 0.0

                // Each coordinate prefers the selected address and falls back to the current
                // location on its own; for example, an empty selected latitude with a set selected
                // longitude gives the current latitude with the selected longitude.
                if (GlobalVarUtils.selecttedAddressLat.isEmpty()) {
                    userLat = obj2Double(GlobalVarUtils.currentLat)
                } else {
                    userLat = obj2Double(GlobalVarUtils.selecttedAddressLat)
                }

                if (GlobalVarUtils.selecttedAddressLont.isEmpty()) {
                    userLng = obj2Double(GlobalVarUtils.currentLont)
                } else {
                    userLng = obj2Double(GlobalVarUtils.selecttedAddressLont)
                }

                CommonApiLoader.getYumNowPayType(storeNo, userLat, userLng, cashBusinessBean?.yumNowServiceType)
                    .subscribe({ responseBody ->
                        if (businessLine == "YumNow") {
                            // Becomes true only when cash on delivery is offered, and then decides
                            // whether the order check ends in pay rather than checkImp.
                            var enablePayOnLine = false
                            if (responseBody.data.paymentMethods.contains("CASH_ON_DELIVERY")) {
                                cashBusinessBean!!.enableOffLine = true
                                enablePayOnLine = true
                            } else {
                                cashBusinessBean!!.enableOffLine = false
                                cashBusinessBean.offLineMessage = BaseApplication.mInstance.getString(R.string.this_order_not_support_cod_choose_online_payment)
                            }

                            // The order detail can overrule the earlier result: a transfer station
                            // whetherSupport of "0" turns cash on delivery off and sends the flow
                            // to checkImp. If the detail request fails, the decision from the
                            // pay-type list stands.
                            CommonApiLoader.getOrderDetail(cashBusinessBean!!.aggregateOrderNo)
                                .subscribe({ responseBody ->
                                    //处理服务费/运费的配送站配置异常状态--将是否支持货到付款置为否
                                    if (responseBody.data?.orderDetailForUser?.transferStationInfo?.whetherSupport == "0") {
                                        cashBusinessBean!!.enableOffLine = false
                                        cashBusinessBean!!.offLineMessage = BaseApplication.mInstance.getString(R.string.this_order_not_support_cod_choose_online_payment)
                                        enablePayOnLine = false
                                    }
                                    if (enablePayOnLine) {
                                        pay(cashBusinessBean)
                                    } else {
                                        checkImp(cashBusinessBean)
                                    }
                                }, {
                                    if (enablePayOnLine) {
                                        pay(cashBusinessBean!!)
                                    } else {
                                        checkImp(cashBusinessBean!!)
                                    }
                                })
                        } else {
                            // For other business lines, cash-on-delivery support shows the offline
                            // option and goes straight to pay; otherwise checkImp decides, and it
                            // may itself end in pay.
                            if (responseBody.data.paymentMethods.contains("CASH_ON_DELIVERY")) {
                                cashBusinessBean!!.showOffLine = true
                            } else {
                                checkImp(cashBusinessBean)
                                return@subscribe
                            }
                            pay(cashBusinessBean!!)
                        }
                    }, {
                        // If the pay-type lookup fails, control falls back to the transaction
                        // check.
                        checkImp(cashBusinessBean)
                    })
            } else {
                checkImp(cashBusinessBean)
            }
        }


        fun checkImp(cashBusinessBean: CashBusinessBean?){
            if (cashBusinessBean == null){
                return
            }

            // The transaction lookup needs at least one of the two order numbers; with both empty
            // the flow stops silently and nothing is opened.
            if (cashBusinessBean.aggregateOrderNo.isEmpty() && cashBusinessBean.outPayOrderNo.isEmpty()){
                return
            }

            CommonApiLoader.listPayTransaction(cashBusinessBean.outPayOrderNo, cashBusinessBean.aggregateOrderNo)
                .subscribe({ response ->
                    var flag = false
                    // The flag is set when any item has payState 11. For example, three
                    // transactions with one at state 11 open the result route with time 3, and the
                    // fragment then enables repay since 3 is below 9.
                    if (response.data.size != 0){
                        for (item in response.data){
                            if (item != null && item.payState != null){
                                if (item.payState == 11){
                                    flag = true
                                }
                            }
                        }
                    }

                    if (flag){
                        // Only TinhNow forwards the pay tool code to the result screen.
                        if (cashBusinessBean.businessLine == "TinhNow") {
                            val postcard =  ARouter.getInstance().build("/lin/PayAgainResult")
                                .withObject("CashBusiness", cashBusinessBean)
                                .withString("CashPayToolsCode", mCashPayToolsCode)
                                .withInt("time", response.data.size)
                            RouterUtil.navigateTo(postcard)
                        } else {
                            val postcard =  ARouter.getInstance().build("/lin/PayAgainResult")
                                .withObject("CashBusiness", cashBusinessBean)
                                .withInt("time", response.data.size)
                            RouterUtil.navigateTo(postcard)
                        }
                    } else {
                        // With no state-11 transaction, or after a failed lookup, the flow goes
                        // straight to the pay screen.
                        pay(cashBusinessBean)
                    }
                }, {
                    pay(cashBusinessBean)
                })
        }

        fun pay(cashBusinessBean: CashBusinessBean?){
            // Only TinhNow passes the promotion rule, discount, total and pay tool code held in
            // the companion properties.
            if (cashBusinessBean?.businessLine == "TinhNow") {
                ARouter.getInstance().build("/lin/payActivity")
                    .withObject("CashBusiness", cashBusinessBean)
                    .withString("CashPayToolsCode", mCashPayToolsCode)
                    .withString("PAY_PRO_RULE_ID", mRuleId)
                    .withSerializable("PRO_DISCOUNT_AMT", mDiscountPrice)
                    .withSerializable("PRO_TOTAL_AMT", mTotalProPrice)
                    .navigation()
            } else {
                ARouter.getInstance().build("/lin/payActivity")
                    .withObject("CashBusiness", cashBusinessBean)
                    .navigation()
            }
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.onlinepay_result_fragment
    }

    override fun initView() {
        setTitle(R.string.repay_result_title)

        clearStatus()

        // Each config value is a JSON object keyed by locale tag. The app language selects en-US,
        // km-KH or zh-CN, and any other language uses en-US. A missing key gives empty text, and
        // any config or parse failure leaves the layout's default texts.
        try {
            val tip1 = FirebaseHelper.getInstance().getValue("quanera_pay_again_tip1").asString()
            val tip2 = FirebaseHelper.getInstance().getValue("quanera_pay_again_tip2").asString()
            val tip3 = FirebaseHelper.getInstance().getValue("quanera_pay_again_tip3").asString()

            val json1 = JSONObject(tip1)
            val json2 = JSONObject(tip2)
            val json3 = JSONObject(tip3)

            val lang = GlobalVarUtils.lang
            if (lang == context?.getString(R.string.language_en)){
                mBinding?.txtTip1?.text = json1.optString("en-US", "")
                mBinding?.txtTip2?.text = json2.optString("en-US", "")
                mBinding?.txtRepayWarning?.text = json3.optString("en-US", "")
            } else if (lang == context?.getString(R.string.language_khmer)){
                mBinding?.txtTip1?.text = json1.optString("km-KH", "")
                mBinding?.txtTip2?.text = json2.optString("km-KH", "")
                mBinding?.txtRepayWarning?.text = json3.optString("km-KH", "")
            } else if (lang == context?.getString(R.string.language_zh)){
                mBinding?.txtTip1?.text = json1.optString("zh-CN", "")
                mBinding?.txtTip2?.text = json2.optString("zh-CN", "")
                mBinding?.txtRepayWarning?.text = json3.optString("zh-CN", "")
            } else {
                mBinding?.txtTip1?.text = json1.optString("en-US", "")
                mBinding?.txtTip2?.text = json2.optString("en-US", "")
                mBinding?.txtRepayWarning?.text = json3.optString("en-US", "")
            }
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        if (cashBusinessBean == null) {
            return
        }

        // Tapping the note returns to the previous screen without starting a payment.
        mBinding?.txtAmount?.text = formatPrice(cashBusinessBean?.payAmount)
        mBinding?.txtNote?.setOnClickListener {
            pop()
        }

        // At 9 or more earlier attempts, repay gets a disabled look and the warning is shown, and
        // no click listener is attached to it.
        if (mPayTime != null && mPayTime!! >= 9) {
            mBinding?.txtRepay?.setBackgroundResource(R.drawable.pay_again_btn_disable_bg)
            context?.let { mBinding?.txtRepay?.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            mBinding?.txtRepayWarning?.visibility = View.VISIBLE
        } else {
            // TinhNow shows an extra row for choosing a pay way. Repay opens the pay screen with
            // the stored promotion values before popping, because pop clears mCashPayToolsCode;
            // pay after pop would send it as null.
            if (cashBusinessBean?.businessLine == "TinhNow") {
                mBinding?.selectPaywayLl?.visibility = View.VISIBLE
                mBinding?.txtSelectPay?.setOnClickListener {
                    pop()
                    pay(cashBusinessBean)
                }

                mBinding?.txtRepay?.setOnClickListener {
                    ARouter.getInstance().build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusinessBean)
                        .withString("CashPayToolsCode", mCashPayToolsCode)
                        .withString("PAY_PRO_RULE_ID", mRuleId)
                        .withSerializable("PRO_DISCOUNT_AMT", mDiscountPrice)
                        .withSerializable("PRO_TOTAL_AMT", mTotalProPrice)
                        .navigation()

                    pop()
                }
            } else {
                // Other lines pop first and then route through pay, which sends only the bean.
                mBinding?.txtRepay?.setOnClickListener {
                    pop()
                    pay(cashBusinessBean)
                }
            }
        }
    }

    /**
     * Reports the back press as handled after dropping the shared pay tool code, so a later flow
     * does not reuse it.
     */
    override fun onBackPressedSupport(): Boolean {
        mCashPayToolsCode = null
        return true
    }

    override fun pop() {
        super.pop()
        // Cleared after super.pop so a later payment flow starts without the old pay tool code.
        mCashPayToolsCode = null
    }

    override fun initViewObservable() {
    }
}
