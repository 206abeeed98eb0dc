/*
 * Carries one action's type code for MoreOptionAdapter; it defaults to 0, which maps to no label.
 */
package com.chaos.superapp.order.adapter

data class OptionBean(var optionType: Int = 0)
