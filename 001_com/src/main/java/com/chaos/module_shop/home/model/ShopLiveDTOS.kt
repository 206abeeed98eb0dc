/*
 * Holds one live entry; id and expand have no defaults, and only expand can change after
 * construction.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

data class ShopLiveDTOS(val id: Int?, val name: String = "", val storeLiveImage: List<String> = mutableListOf(),var expand: Boolean):Serializable
