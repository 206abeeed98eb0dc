/*
 * Holds one store product's image, localized name, discount and sale prices for a multi-type list,
 * whose row type comes from itemT.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ActivityStoreProductBean(
    var imagePath: String?,
    var nameI18n: String?,
    var discountPrice: Price,
    var salePrice: Price,
    var code: String? = "",
    var id: String = "",
    var itemT: Int = 1
) : MultiItemEntity {
    /**
     * The adapter picks the row layout from itemT, which defaults to 1.
     */
    override fun getItemType(): Int {
        return itemT
    }

}
