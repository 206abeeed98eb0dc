/*
 * Holds one row of a mixed store-and-product search list. Whether a store name is set decides the
 * row's view type, which lets a multi-type adapter pick a layout.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * 门店和商品筛选集合
 */
data class SearchStoreProductBean(
        var imagePath: String?,
        var name: StoreName?,
        var price: Price,
        var salePrice: Price,
        var code: String?="",
        var id: String?=""

) : MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        return when (name) {
            // A null name gives type 2, and any non-null name gives type 1.
            null -> 2
            else -> 1
        }
    }
}
