/*
 * Describes one settings row by a title and an integer type; both are required, and Serializable
 * permits Java object serialization.
 */
package com.chaos.module_coolcash.main.model

import java.io.Serializable

data class SettingItemBean(
    val title:String,
    val type:Int
): Serializable
