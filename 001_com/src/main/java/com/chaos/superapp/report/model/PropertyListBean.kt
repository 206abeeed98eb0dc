/*
 * Carries one product attribute and its chosen option, each as a nullable ID and name pair.
 */
package com.chaos.superapp.report.model

data class PropertyListBean(
    val propertyId: Long? = null,//商品属性ID
    val propertySelectionId: Long? = null,//属性选项ID
    val propertyName: String? = null,//商品属性名称
    val propertySelectionName: String? = null//属性选项名称
)
