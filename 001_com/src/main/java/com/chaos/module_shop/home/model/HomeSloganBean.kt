/*
 * Serializable slogan entry holding a name plus its text for each locale.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

data class HomeSloganBean(
    val name: String,
    val nameLocales: Map<String, String>, //当前语言文案
) : Serializable
