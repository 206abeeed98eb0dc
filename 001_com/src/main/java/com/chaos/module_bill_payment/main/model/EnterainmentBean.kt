/*
 * Serializable holder of nullable categories and a message in two variants.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class EnterainmentBean(
    var categories: List<Category>? = null,
    var message: String? = null,
    var messageKh: String? = null
) : Serializable
