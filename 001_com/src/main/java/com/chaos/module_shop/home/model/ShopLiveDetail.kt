/*
 * Wraps a list of ShopLiveDTOS entries, empty by default, as one Serializable value.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

data class ShopLiveDetail(val content: List<ShopLiveDTOS> = mutableListOf()):Serializable
