/*
 * Holds one product from a search, with its Price amounts and store identifiers, and acts as a
 * serializable list row whose type depends on id.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class SearchProduct(
    val code: String? = "",
    val id: String? = "",
    val imagePath: String? = "",
    val imagePaths: Any? = null,
    val menuId: String? = "",
    val nameI18n: String? = "",
    val count: String? = "",
    val price: Price? = null,
    val discountPrice: Price? = null,
    val salePrice: Price? = null,
    val packageFee: Price? = null,
    val storeId: String? = "",
    val storeNo: String? = "",
    var isNew: Boolean = false,
): Serializable,MultiItemEntity{
    override fun getItemType(): Int {
      // Row type 2 comes only from a null id. The default "" still gives type 1, so null must be
      // passed explicitly.
      return if (id == null) {
          2
      } else 1
    }

}
