/*
 * Describes one row of the multi-type shop home list, where the list adapter learns the row type
 * from getItemType and each nullable field holds one kind of row content.
 */
package com.chaos.module_shop.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.GeneralAdsBean

/**
 * All fields are optional, so a bare HomeRecommenBean() is a banner row (type 0) with no content
 * and false init flags.
 */
data class HomeRecommenBean(
    var itemtype: Int = HomeRecommendType.banner.value,
    var banner: List<AdContentBean>? = null,
    var slogan: List<HomeSloganBean>? = null,
    var functionBeans: List<FunctionBean>? = null,
    var recommendAds: List<AdWindowBean>? = null,
    var middleBannerBeans: List<GeneralAdsBean>? = null,
    var adGroup: List<HomeAdGroupBean>? = null,
    var chioceGoods: List<ShopProductBean>? = null,
    var isChioceInit: Boolean? = false,
    var recommendGoods: List<ShopProductBean>? = null,
    var isRecommendInit: Boolean? = false,
    var isKingKongInit: Boolean? = false
) : MultiItemEntity {
    /**
     * Returns itemtype unchanged, so it should hold a HomeRecommendType.value such as 6 for
     * choiceGoods.
     */
    override fun getItemType(): Int {
        return itemtype  //这里用recommendType
    }
}
