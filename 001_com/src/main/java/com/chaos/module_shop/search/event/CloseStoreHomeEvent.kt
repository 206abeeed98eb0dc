/*
 * Serializable data class holding one mutable store number, required at construction.
 */
package com.chaos.module_shop.search.event

import java.io.Serializable

data class CloseStoreHomeEvent(var storeNo:String):Serializable
