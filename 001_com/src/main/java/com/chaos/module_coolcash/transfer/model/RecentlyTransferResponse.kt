/*
 * Carries contact and bank details as strings, all nullable with null defaults, so an instance
 * builds when any field is absent.
 */
package com.chaos.module_coolcash.transfer.model

data class RecentlyTransferResponse(
    val headUrl: String? = null,
    val mobilePhone: String? = null,
    val nickName: String? = null,
    val realNameEnd: String? = null,
    val realNameFirst: String? = null,
    val flag: String? = null,
    val bankCode: String? = null,
    val bankName: String? = null,
    val bizEntity: String? = null,
)
