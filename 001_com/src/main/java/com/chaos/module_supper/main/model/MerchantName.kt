/*
 * Holds a merchant's name for each locale tag, with each value untyped and the whole serializable.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class MerchantName(
    val `en-US`: Any,
    val `km-KH`: Any,
    val `zh-CN`: Any
) : Serializable
