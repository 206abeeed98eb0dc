/*
 * Holds a store product's image, name, prices and ids as a list row, with the row type taken from
 * name.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchStoreProductBean(var imagePath: String?,
                                  var name: StoreName?,
                                  var price: Price,
                                  var salePrice: Price,
                                  var code: String? = "",
                                  var id: String? = ""): MultiItemEntity{
    override fun getItemType(): Int {
        // A null name gives row type 2 and any name gives 1; price and salePrice can never be
        // null.
        return if (name == null) 2 else 1
    }
}
