/*
 * Describes one payment method entry, with its balance and exchange balance as AmtBean plus text
 * fields; every field may be null.
 */
package com.chaos.module_coolcash.transfer.model

import com.chaos.module_coolcash.common.model.AmtBean

data class MethodListBean(
    val balance: AmtBean? = null,
    val desc: String? = null,
    val exchangeBalance: AmtBean? = null,
    val msg: String? = null,
    val no: String? = null,
    val sort: String? = null,
    val type: String? = null,
    val usable: String? = null,
)
