package com.chaos.module_shop.home.model

/**
 * The value, not the ordinal, is stored in HomeRecommenBean.itemtype; values must stay unique.
 */
enum class HomeRecommendType(val value: Int) {
    banner(0),//底部banner
    slogan(1),//服务
    kingkong(2),//金刚位
    recommendAd(3),//橱窗广告
    middleBanner(4),//中部Banner广告
    adGroup(5),//广告商品组
    choiceGoods(6)//为你精选商品
}
