/*
 * Holds the details of one merchant bill record as a plain data carrier. Nearly every field is
 * nullable with a null default; only orderAmt, tmFinished and description must be supplied.
 */
package com.chaos.module_coolcash.merchant.record.model

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. Reassigning the
 * mutable countBean or mTime therefore changes its equality and hash, which matters if an instance
 * is kept as a map or set key.
 */
data class MerchantBillDetail(
        var countBean: CountBean? = null,
        val tradeNo: String? = null,
        val title: String? = null,
        val tradeType: Int? = null,
        val incomeFlag: String? = null,
        val currency: String? = null,
        val status: String? = null,
        val realAmt: String? = null,
        val orderAmt: String,
        val tmFinished: String,
        val description: String,
        val createTime: String? = null,
        val payerUsrName: String? = null,
        val payeeUsrName: String? = null,
        val serviceAmt: Int? = null,
        val payeeUsrMp: String? = null,
        val realNameFirst: String? = null,
        val realNameEnd: String? = null,
        val payerRealNameFirst: String? = null,
        val payerRealNameEnd: String? = null,
        val payerUsrMp: String? = null,
        val merName: String? = null,
        val subTradeType: Int? = null,
        val bizEntity: BizTypeBean? = null,
        val subBizEntity: BizTypeBean? = null,


        var mTime: Long?=null
)
