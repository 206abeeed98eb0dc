/*
 * Loan account status values; all eight fields are nullable, so readers must handle a missing
 * value for each.
 */
package com.chaos.module_coolcash.loan.model

data class LoanStatusResponse(
    val accountLevel: Int?,
    val upgradeStatus: Int?,
    val accountStatus: String?,
    val agreementH5: String?,
    val authorization: Boolean?,
    val entranceH5: String?,
    val walletCreated: Boolean?,
    val corporateName: String?,
)
