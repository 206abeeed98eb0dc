/*
 * Holds a list of voucher records, which is null when none is supplied.
 */
package com.chaos.module_coolcash.merchant.voucher.model

data class VoucherRecordResponse(
    val list:List<VoucherRecordBean>?= null
)
