/*
 * Holds a business type and a selected page value, both required mutable Ints.
 */
package com.chaos.module_common_business.event

data class CommonTabChangeEvent(var businessType: Int, var selectedPage: Int)
