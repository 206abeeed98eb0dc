/*
 * Serializable pair of goodsSkuId and addDelta, both kept as strings.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class SkuList(val goodsSkuId: String, val addDelta: String) : Serializable
