/*
 * Read-only serializable holder for amount, storeNo and phone, each defaulting to empty.
 */
package com.chaos.module_supper.web.model

import java.io.Serializable

data class PhoneParamBean(
	val amount: String = "",
	val storeNo: String = "",
	val phone: String = "",
) : Serializable
