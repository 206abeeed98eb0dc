/*
 * Two profit kinds with type codes; type is a plain parameter, not a stored field.
 */
package com.chaos.module_shop.store.model

enum class ProfitType(type: String) {
    profit("0"),
    settlement("1")
}
