package com.chaos.module_supper.mine.model

import java.io.Serializable

/**
 * Serializable so instances can be passed in Bundles or Intents.
 */
data class BusinessScopesItem(
    // property names match the locale keys of the JSON payload
    val `en-US`: String = "",
    val `km-KH`: String = "",
    val `zh-CN`: String = ""
):Serializable
