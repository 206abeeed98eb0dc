/*
 * Immutable supplier record that implements Serializable so it can go through Java object streams;
 * every field defaults to null.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class SupplierBean(val code: String? = null,
                        val name: String? = null,
                        val shortName: String? = null,
                        val allowPartialPayment: Boolean? = null,
                        val allowExceedPayment: Boolean? = null) : Serializable
