package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * 产品属性实体
 */
data class PropertyInfo( var propertyId: String = "",
    var propertySelectionId: String = "") :Serializable {
}
