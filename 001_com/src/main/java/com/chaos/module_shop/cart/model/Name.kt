/*
 * Holds one text in four locale-keyed strings.
 */
package com.chaos.module_shop.cart.model

import java.io.Serializable

/**
 * Backticks allow hyphenated locale keys as field names, and with no defaults all four must be
 * supplied.
 */
data class Name(
    val `en-US`: String,
    val `km-KH`:String,
    val cb: String,
    val `zh-CN`: String
):Serializable
