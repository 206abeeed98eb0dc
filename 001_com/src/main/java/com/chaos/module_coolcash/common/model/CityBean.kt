/*
 * City name and code, Serializable so it can go into an Intent extra or Bundle.
 */
package com.chaos.module_coolcash.common.model

import java.io.Serializable

data class CityBean(
    val name: String = "",
    val code: String = ""
):Serializable
