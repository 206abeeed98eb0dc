/*
 * Snapshot of withdrawal and commission balances as Price values; only the part-time commission
 * may be null.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_common_business.model.Price

data class WithdrawalIncomeBean(
    val commissionBalanceMoney: Price,
    val frozenCommissionBalanceMoney: Price,
    val isExistWithdrawal: Boolean,
    val totalAssetsMoney: Price,
    val partTimeCommissionMoney: Price?,
)
