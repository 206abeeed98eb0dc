package com.chaos.module_common_business.model

import com.chaos.module_common_business.awl.AWLPaySuccessType

/**
 * status starts at -99 until a real value is set.
 */
data class CashBusinessBean(
    var outPayOrderNo: String = "",
    var payAmount: Price = Price(),
    var businessLine: String? = "YumNow",
    var status: Int = -99,
    var aggregateOrderNo: String = "",
    var paySdkPkn: String? = "",
    var appId: String? = "",
    var groupBuyOrderNo: String? = "",
    var merchantNo: String? = "",
    var actualPayAmount: Price? = Price(),
    var fromPage: String? = "",
    //配送费订单号
    var wmDeliveryFeeOrderNo: String? = "",
    //收银台一跳出来的支付结果页
    var payResultRoute: String? = "",
    //收银台二跳出来的支付结果页
    var payResultCompleteRoute: String? = "",
    //支付类型
    var payType: String? = "",
    var awlPayType: AWLPaySuccessType? = null,
    //钱包支付时，控制密码框显示与否
    var awlSetPsw: Boolean = false,
    var awlPayOrderNo: String? = "",//钱包未设置支付密码时，为设置支付密码的三方单号

    var showOffLine: Boolean? = false,//如果是货到付款，就展示货到付款提示框
    var enableOffLine: Boolean? = true,//是否可以选择货到付款
    var offLineMessage: String? = "",//货到付款提示框文案
    var storeNo: String? = null,//店铺NO
    var yumNowServiceType: String? = null,//履约方式
    var payOrderOn: String? = null,//支付成功页 的跳转单号

    //订单详情链接
    var busOrderDetailUrl: String? = ""

) {
    /**
     * The wallet (AWL) order form: the third-party pay order [is2ParteyPay], the amount to pay
     * (also shown as the cashier amount), the business line
     * [cashBusinessType], the business order [bizOrderNo], whether the wallet password is set
     * [setPassword] and the pay order shown after success [payOrderNo].
     */
    constructor(
        is2ParteyPay: String,
        actualPayAmount: Price?,
        cashBusinessType: String,
        bizOrderNo: String,
        awlPayType: AWLPaySuccessType?,
        setPassword: Boolean,
        payOrderNo: String
    ) : this(
        outPayOrderNo = is2ParteyPay,
        payAmount = actualPayAmount ?: Price(),
        actualPayAmount = actualPayAmount,
        businessLine = cashBusinessType,
        aggregateOrderNo = bizOrderNo,
        awlPayType = awlPayType,
        awlSetPsw = setPassword,
        payOrderOn = payOrderNo
    )

    /**
     * Only applies when businessLine is exactly "YumNow", its default value; any other line,
     * including null, leaves all three fields unchanged.
     */
    fun setServiceType(yumNowServiceType: String?) {
        if (businessLine == "YumNow") {
            this.yumNowServiceType = yumNowServiceType
            // For YumNow the cash-on-delivery prompt is always shown but cannot be chosen, so
            // showOffLine becomes true and enableOffLine false together.
            showOffLine = true
            enableOffLine = false
        }
    }
    companion object{
        /**
         * fromPage value used for pages opened from H5.
         */
        val FROMPAGE_H5 = "h5"
    }

}
