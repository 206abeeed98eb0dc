/*
 * Holds the image path, name, product code and type of a product shown in an order list.
 */
package com.chaos.module_groupon.order.model

import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.module_groupon.merchant.model.StoreName

import java.io.Serializable

data class ProductInfoOfList(
    var imagePath: String?,
    var name: StoreName?,
    var productCode: String?,
    var type: StatusBean?
) : Serializable
