/*
 * Serializable data class holding one mutable category id, required at construction.
 */
package com.chaos.module_shop.search.event

import java.io.Serializable

data class ClassfifySelectEvent(var categoryId:String):Serializable
