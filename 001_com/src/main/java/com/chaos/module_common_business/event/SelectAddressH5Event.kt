/*
 * Pairs a reassignable CommonAddressBean with a business type Int, which defaults to 209.
 */
package com.chaos.module_common_business.event

data class SelectAddressH5Event(var addressBean: CommonAddressBean, var businessType: Int = 209)
