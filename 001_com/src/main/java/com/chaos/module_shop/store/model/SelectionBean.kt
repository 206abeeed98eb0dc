/*
 * Holds one serializable, mutable tree node: children nests further nodes of this type, list
 * carries products, and boolean flags track selection.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_shop.home.model.ShopProductBean

import java.io.Serializable

/**
 * All properties are nullable with defaults, so it can be built with no arguments; pageNum starts
 * at 1.
 */
data class SelectionBean(
    var children: ArrayList<SelectionBean>? = null,
    var list: List<ShopProductBean>? = null,
    var grade: Int? = 0,
    var icon: String? = "",
    var id: String? = "",
    var name: String? = "",
    var parentId: String? = "",
    var sort: Int? = 0,
    var categoryId: String? = "",
    var pageNum: Int? = 1,
    var isSelect: Boolean? = false,
    var isAllSelect: Boolean? = false,
    var isShowSelect: Boolean? = false,
    var isBatchSetting: Boolean? = false,
    var isSingleSeletct: Boolean? = false,
) : Serializable
