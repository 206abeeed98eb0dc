package com.chaos.module_shop.common.model

import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.ShopProductBean

import java.io.Serializable

/**
 * 单城市专题model
 * @property goodsList List<ShopProductBean>?
 * @property hotGoodsList List<ShopProductBean>?
 * @property adverList List<HomeAdGroupBean>?
 * @property pageNum Int?
 * @constructor
 */
data class SpecialInfo(
    var goodsList: List<ShopProductBean>? = null,
    var hotGoodsList: List<ShopProductBean>? = null,
    var adverList: List<HomeAdGroupBean>? = null,
    var pageNum: Int? = null
): Serializable
