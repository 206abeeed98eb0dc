/*
 * Holds one transaction record as a data class; BillsResponse carries a nullable list of these,
 * and each record may nest a BizTypeBean holding a code and message in bizEntity.
 */
package com.chaos.module_coolcash.bills.model

/**
 * Only orderAmt, tmFinished and description have no defaults, so every construction must supply
 * them; every other field is nullable and defaults to null.
 */
data class BillDetail(
    // 流水号
    val tradeNo: String? = null,
    // 标题
    val title: String? = null,
    val tradeType: Int? = null,
    // 是否为入账
    val incomeFlag: String? = null,
    val currency: String? = null,
    // 交易状态
    val status: String? = null,
    // 交易的实际金额
    val realAmt: String? = null,
    val orderAmt: String,
    // 交易的完成时间
    val tmFinished: String,
    val description: String,
    // 交易的创建时间
    val createTime: String? = null,
    // 付款人的姓名
    val payerUsrName: String? = null,
    // 收款人的姓名
    val payeeUsrName: String? = null,
    // 服务费
    val serviceAmt: Int? = null,
    // 收款方
    val payeeUsrMp: String? = null,
    val realNameFirst: String? = null,
    val realNameEnd: String? = null,
    val payerRealNameFirst: String? = null,
    val payerRealNameEnd: String? = null,
    // 付款方
    val payerUsrMp: String? = null,
    val merName: String? = null,
    val subTradeType: Int? = null,
    val bizEntity: BizTypeBean? = null
    )
