/*
 * Pairs a required SMS code string with a required submit flag.
 */
package com.chaos.module_common_business.event

data class AddressSubmitEvent(var smsCode: String, var isSubmit: Boolean)
