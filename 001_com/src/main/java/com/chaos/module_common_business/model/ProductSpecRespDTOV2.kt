/*
 * Same spec shape as ProductSpecRespDTO, but both prices are nullable strings that default to
 * empty.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class ProductSpecRespDTOV2(
    val discountPrice: String? = "",
    val salePrice: String? = "",
    val id: String,
    val name: String,
    val productId: String
) : Serializable
