/*
 * Named option whose var isSelect flag can change without copying.
 */
package com.chaos.module_shop.store.model

data class DateTimeBean(
    val name: String,
    var isSelect: Boolean
)
