/*
 * Carries a single mutable count; data class equality compares that count.
 */
package com.chaos.module_common_business.event

data class CommonMessageEvent(var count: Int)
