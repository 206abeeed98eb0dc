/*
 * Holds the skuIds string list in one mutable, Java-Serializable object.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class ReBuyResponseBean(var skuIds:MutableList<String>): Serializable
