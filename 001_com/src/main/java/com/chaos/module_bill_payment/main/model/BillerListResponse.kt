/*
 * Holds a nullable list of BillerBean; an absent list stays null.
 */
package com.chaos.module_bill_payment.main.model

data class BillerListResponse(
        val list: List<BillerBean>? = null
)
