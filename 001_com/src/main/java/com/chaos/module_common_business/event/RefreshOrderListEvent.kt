/*
 * Holds one reassignable order type string, with value-based equality and copy.
 */
package com.chaos.module_common_business.event

data class RefreshOrderListEvent(var orderType: String)
