/*
 * Holds one store name per locale tag, each empty by default, and is serializable.
 */
package com.chaos.module_shop.cart.model

import java.io.Serializable

data class StoreName(
    val `en-US`: String = "",
    val `km-KH`: String = "",
    val `zh-CN`: String = ""
) : Serializable
