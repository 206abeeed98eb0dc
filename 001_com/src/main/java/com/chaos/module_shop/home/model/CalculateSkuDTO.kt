package com.chaos.module_shop.home.model

import com.chaos.module_shop.store.model.Price
import java.io.Serializable

/**
 * description: 某个商品可用券的SkuId
 */
data class CalculateSkuDTO(val skuId: String,
                           val skuPrice: Price) : Serializable {
}
