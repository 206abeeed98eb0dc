/*
 * Serializable store product; its four money fields use the lib_common Price, not this package's
 * Price.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class Product(
    val code: String,
    val id: String,
    val imagePath: String,
    val imagePaths: Any,
    val menuId: String,
    val name: com.chaos.module_common_business.model.Name,
    val count: String,
    val price: com.chaos.lib_common.bean.Price,
    val discountPrice: com.chaos.lib_common.bean.Price,
    val salePrice: com.chaos.lib_common.bean.Price,
    val packageFee: com.chaos.lib_common.bean.Price,
    val storeId: String,
    val storeNo: String,
    var isNew: Boolean = false
):Serializable{
}
