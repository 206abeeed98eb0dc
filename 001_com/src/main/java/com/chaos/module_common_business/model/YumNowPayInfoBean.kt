/*
 * Holds the list of payment method strings offered for a payment.
 */
package com.chaos.module_common_business.model

data class YumNowPayInfoBean(val paymentMethods: List<String>)
