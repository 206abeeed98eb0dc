/*
 * Carries one product spec with its discount and sale prices as Price objects; every field is
 * required.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

data class ProductSpecRespDTO(
    val discountPrice: Price,
    val salePrice: Price,
    val id: String,
    val name: String,
    val productId: String
) : Serializable
