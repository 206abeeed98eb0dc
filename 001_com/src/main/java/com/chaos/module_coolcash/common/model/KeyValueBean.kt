package com.chaos.module_coolcash.common.model

import java.io.Serializable

/***
 *  通用键值对
 */
data class KeyValueBean(
    val key: String? = null,
    val value: String? = null
) : Serializable
