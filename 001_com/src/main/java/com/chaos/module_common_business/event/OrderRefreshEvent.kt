/*
 * Carries one reassignable template number string, with value-based equality from the data class.
 */
package com.chaos.module_common_business.event

data class OrderRefreshEvent(var templateNo: String)
