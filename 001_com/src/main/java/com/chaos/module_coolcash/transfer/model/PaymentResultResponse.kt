/*
 * Holds the outcome of one payment as an immutable value: amounts and balances are Price objects,
 * and every field is nullable with a null default, so an instance builds from any subset of
 * fields.
 */
package com.chaos.module_coolcash.transfer.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Java serialization of an instance also needs the Price and FunInfoBean values it holds to be
 * serializable; exchangeRate stays a raw string.
 */
data class PaymentResultResponse(
    val tradeNo: String? = null,
    val status: String? = null,
    val statusStr: String? = null,
    val total: Price? = null,
    val usrMp: String? = null,
    val serviceAmt: Price? = null,
    val promotion: Price? = null,
    val exchangeRate: String? = null,
    val payeeUsrMp: String? = null,
    val payeeUserName: String? = null,
    val payeeBank: String? = null,
    val createTime: String? = null,
    val usdBalance: Price? = null,
    val khrBalance: Price? = null,
    val businessType: String? = null,
    val subBizEntityString: String? = null,
    val bizEntityString: String? = null,
    val customerNo: String? = null,
    val merName: String? = null,
    val payeeCustomerNo: String? = null,
    val fundInfoDTO: FunInfoBean? = null,
) : Serializable
