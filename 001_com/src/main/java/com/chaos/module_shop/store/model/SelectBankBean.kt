/*
 * Pairs a bank name with a mutable selection flag, unselected by default.
 */
package com.chaos.module_shop.store.model

data class SelectBankBean(val bankName: String, var isSelect: Boolean = false)
