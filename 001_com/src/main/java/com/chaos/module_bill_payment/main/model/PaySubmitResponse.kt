/*
 * Holds the result of a bill payment submission as one immutable record. Every field is nullable
 * and defaults to null, so an instance can be built with no arguments and any value may be absent.
 * Money values use AmtBean, while currency symbols, the exchange rate and the date are plain
 * strings.
 */
package com.chaos.module_bill_payment.main.model

/**
 * As a data class, equals, hashCode, toString and copy come from all the constructor properties.
 * Because every property is a val, changing a field means calling copy, for example copy(status =
 * "X").
 */
data class PaySubmitResponse(
    val tradeNo: String? = null,             // 交易号
    val tradeType: String? = null,           // 交易类型
    val subTradeType: String? = null,        // 子交易类型
    val payeeNo: String? = null,             // 收款号
    val payeeName: String? = null,           // 收款方名称
    val orderAmt: AmtBean? = null,           // 订单金额
    val payAmt: AmtBean? = null,             // 支付金额
    val feeAmt: AmtBean? = null,             // 手续费
    val mark: String? = null,                // 备注
    val symbol: String? = null,              // 货币符号
    val status: String? = null,              // 状态
    val date: String? = null,                // 日期时间
    val payerMp: String? = null,             // 付款方手机号
    val description: String? = null,         // 描述
    val payeeAmt: AmtBean? = null,           // 收款方金额
    val payeeSymbol: String? = null,         // 收款货币符号
    val exchangeRate: String? = null,        // 汇率
    val operaName: String? = null,           // 操作员姓名
    val storeName: String? = null,           // 门店名称
    val merName: String? = null,             // 商家名称
    val collectionWay: String? = null,       // 收款方式
    val merReceivedAmt: AmtBean? = null,     // 商家实收金额
    val tradeOrigin: String? = null,         // 交易来源
    val productId: String? = null,           // 商品ID
    val userFeeAmt: AmtBean? = null,         // 用户手续费
    val receiveBankName: String? = null,     // 收款银行名称
    val purpose: String? = null,             // 用途
    val transactionHash: String? = null,     // 交易哈希
    val payeeStoreName: String? = null,      // 收款方门店名称
    val payeeStoreLocation: String? = null,  // 收款方门店位置
    val outBizNo: String? = null,            // 外部业务号
    val userServiceAmt: AmtBean? = null,     // 用户服务费
)
