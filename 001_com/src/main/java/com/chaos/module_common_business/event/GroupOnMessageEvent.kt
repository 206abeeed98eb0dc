/*
 * Carries one mutable count, shaped like CommonMessageEvent but as a distinct type.
 */
package com.chaos.module_common_business.event

data class GroupOnMessageEvent(var count:Int)
