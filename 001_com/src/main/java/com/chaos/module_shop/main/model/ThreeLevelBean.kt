/*
 * Serializable, immutable name paired with a selection flag; changing it needs copy().
 */
package com.chaos.module_shop.main.model

import java.io.Serializable

data class ThreeLevelBean(
    val name: String,
    val isSelect: Boolean
) : Serializable
