package com.chaos.module_supper.mine.model

import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.Price

/**
 * Every field is nullable, so readers must handle a missing value; defaulted string fields fall
 * back to an empty string only when the key is absent from the input.
 */
data class WNBillsDetailBean(
        val currency: String?,// 法币
        val actualPayAmount: Price? = null,// 实际支付
        val merchantName: String?,// 店铺名称
        val payChannel: String?,//     二维码支付渠道
        val payState: String?,//     支付状态
        val shopName: LanguageBean? = null,//     店铺名称
        val createTime: String? = "",//     订单创建时间
        val finishTime: String? = "",//     交易完成时间
        val payOrderNo: String? = "",//     商户订单号
        val merchantNo: String? = "",//     子商户号
        val businessOrderId: String? = "",//     订单号
        val payWay: Int? = 0,//     支付方式
        val incomeFlag: String? = "",//     收支标识
        val refundRecordList: List<WNBillsRefundDetailBean>?,//     订单退款历史记录
        val refundOrderState: String? = "",//     退款订单状态 9：待审核 10：退款中 11：退款完成 12：退款拒绝 13：退款取消 14：订单初始化 15：退款撤销 17：订单关闭 18：退款超时
        val refundOrderNo: String? = "",//     退款流水号
        val refundSource: String? = "",//     退款来源 10：正常请求退款 11：同笔退款 12：超时同笔退款 13：渠道单边账
        val refundWay: EumBean? = null,//     退款方式
        val offlineRefundOrderDetail: OfflineRefundOrderDetail?,//     线下订单退款历史记录
        val refundAmount: Price? = null,//     退款金额
) {
    /**
     * Status codes are compared as strings, not numbers, so "09" or 9 would not match these
     * constants.
     */
    companion object {
        /**
         * Refund order states skip 16, so code 16 here belongs to no named state; PAYSTATE_CLOSE
         * uses 16 in a separate set.
         */
        val REFUNDORDERSTATE_WAIT = "9"            //待审核
        val REFUNDORDERSTATE_PROCESSING = "10"    //退款中
        val REFUNDORDERSTATE_COMPLETE = "11"      //退款完成
        val REFUNDORDERSTATE_REJECT = "12"        //退款拒绝
        val REFUNDORDERSTATE_CANCEL = "13" //退款取消
        val REFUNDORDERSTATE_INITIALIZE = "14"    //退款初始化
        val REFUNDORDERSTATE_REVOKE = "15"        //退款撤销
        val REFUNDORDERSTATE_CLOSED = "17"        //退款关闭
        val REFUNDORDERSTATE_TIME_OUT = "18"      //退款超时

        /**
         * Refund source codes overlap numerically with refund state and pay state codes, so always
         * compare against the set matching the field.
         */
        val REFUNDSOURCE_NORMAL = "10"//正常请求退款
        val REFUNDSOURCE_REPEAT = "11"//同笔退款
        val REFUNDSOURCE_TIME_OUT = "12"//超时同笔退款
        val REFUNDSOURCE_CHANNLE_UNILATERAL = "13"//渠道单边账

        val REFUNDWAY_ONLINE_REFUND="1"

        /**
         * Pay state 14 means refunding, while refund state 14 means initialized.
         */
        val PAYSTATE_INIT = "10"            //初始化
        val PAYSTATE_PAYING = "11"           //支付中
        val PAYSTATE_PAYED = "12"            //完成
        val PAYSTATE_PAY_FAIL = "13"           //失败
        val PAYSTATE_REFUNDING = "14"        //退款中
        val PAYSTATE_REFUNDED = "15"         //退款完成
        val PAYSTATE_CLOSE = "16"            //关闭


    }
}
