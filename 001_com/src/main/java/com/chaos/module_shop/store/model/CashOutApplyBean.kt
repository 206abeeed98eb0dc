package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

/**
 *
 * @param amount Price
 * @param bank String
 * @property settlementType String
 * @property cashType String
 * @property payType String
 * @property paymentType String
 * @property companyName String
 * @property account String
 * @property accountHolder String
 *
 */
class CashOutApplyBean(
    // 金额
    var amount: Price? = null,
    val settlementType: String? = null,
    // 收款类型
    var cashType: String? = null,
    //支付类型
    var payType: String? = null,
    val paymentType: String? = null,
    // 开户银行
    var bank: String? = null,
    //公司名称
    val companyName: String? = null,
    // 收款账号
    val account: String? = null,
    // 收款户主
    val accountHolder: String? = null,
)
