package com.chaos.module_coolcash.common.model

/***
 *  列表项
 */
data class ListItemBean(
    val name: String = "",
    val type: String = "",
    var isCheck: Boolean = false
)
