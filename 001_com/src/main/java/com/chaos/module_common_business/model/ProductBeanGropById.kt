/*
 * Holds the products grouped under one menu id; it implements Serializable so it can be serialized
 * as a whole.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * productList can be reassigned, and menuName defaults to an empty string when the caller omits
 * it.
 */
data class ProductBeanGropById(val menuId:String,
                               var productList:ArrayList<ProductBean>,
                               val menuName:String = "") : Serializable
