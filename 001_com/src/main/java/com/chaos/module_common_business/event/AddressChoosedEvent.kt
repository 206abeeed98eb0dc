/*
 * Wraps one required AddressBean in a mutable data holder with generated equality.
 */
package com.chaos.module_common_business.event

import com.chaos.lib_common.bean.AddressBean

data class AddressChoosedEvent(var address: AddressBean)
