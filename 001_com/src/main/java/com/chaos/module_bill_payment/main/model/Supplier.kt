/*
 * Mutable supplier record whose fields all default to null, so any subset can be set later.
 */
package com.chaos.module_bill_payment.main.model

data class Supplier(var allowExceedPayment: Boolean? = null,
                    var allowPartialPayment: Boolean? = null,
                    var code: String? = null,
                    var name: String? = null,
                    var shortName: String? = null)
