/*
 * Serializable charge record in which every string field defaults to empty and orderAmt defaults
 * to a new Price, so it can be built with no arguments.
 */
package com.chaos.module_supper.web.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

data class PhoneChargeBean(
	var storeNo: String = "",
	var merNo: String = "",
	var totalTrialPrice: String = "",
	var currency: String = "",
	var totalCommodityPrice: String = "",
	var payType: String = "",
	var orderAmt: Price = Price(),
	var topUpNumber: String = "",
	var userNo: String = "",
	var deviceNo: String = "",
) : Serializable
