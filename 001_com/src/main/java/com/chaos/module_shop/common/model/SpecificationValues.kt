/*
 * Serializable holder for one specification's name, its id and its default selected value.
 */
package com.chaos.module_shop.common.model

data class SpecificationValues(
    val name: String?,//规格名称
    val id: String?,//规格id
    val values: String?//默认选中
) : java.io.Serializable
