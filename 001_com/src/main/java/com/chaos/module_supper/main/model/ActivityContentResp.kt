/*
 * Describes a spend-threshold gift rule; every field is a nullable String, and the class is
 * Serializable.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class ActivityContentResp(
	var amount: String?, //满X元
	var giftId: String?,
	var giftName: String?,
	var quantity: String? //送产品
) : Serializable
