/*
 * Name and value, empty strings by default, plus integer tag.
 */
package com.chaos.module_bill_payment.main.model

data class GameDetailBean(
    var name: String? = "",
    var value: String? = "",
    var tag: Int = 0
)
