/*
 * Wraps a product, a menu header or a loading placeholder as one list item, and its type picks the
 * row kind. Each builder sets type and its own fields on this same instance, then returns it for
 * chaining.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class ProductWithMenuMultiBean : MultiItemEntity, Serializable {
    // Item type: 0 = product, 1 = menu, 2 = loading
    var type: Int = 0
    var menuName: String = ""
    lateinit var mProduct: ProductBean
    lateinit var mMenu: Menu

    override fun getItemType(): Int = type

    /**
     * Check this before reading mProduct, because menuBean and loadingBean do not set it.
     */
    fun checkProduct(): Boolean = ::mProduct.isInitialized

    fun productBean(product: ProductBean, name: String = ""): ProductWithMenuMultiBean {
        type = 0
        menuName = name
        mProduct = product
         return this
    }

    fun productBean(product: ProductBean, menu: Menu): ProductWithMenuMultiBean {
        type = 0
        menuName = menu.name
        mMenu = menu
        mProduct = product
        return this
    }

    fun menuBean(menu: Menu): ProductWithMenuMultiBean {
        type = 1
        mMenu = menu
        return this
    }

    fun loadingBean(): ProductWithMenuMultiBean {
        type = 2
        return this
    }
}
