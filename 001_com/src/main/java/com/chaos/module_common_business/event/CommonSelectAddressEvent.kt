/*
 * Pairs a chosen AddressBean with a business type that defaults to 209 when omitted.
 */
package com.chaos.module_common_business.event

import com.chaos.lib_common.bean.AddressBean

data class CommonSelectAddressEvent(var addressBean: AddressBean, var businessType: Int= 209)
