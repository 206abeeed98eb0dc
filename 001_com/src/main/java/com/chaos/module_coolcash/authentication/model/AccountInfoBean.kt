/*
 * Immutable row data for AccountInfoAdapter; a null valueColor selects the adapter's default
 * color.
 */
package com.chaos.module_coolcash.authentication.model

data class AccountInfoBean(
    val title:String?,
    val value:String?,
    val showRightIcon:Boolean = false,
    val valueColor:Int? = null,
    val type:String? = ""
)
