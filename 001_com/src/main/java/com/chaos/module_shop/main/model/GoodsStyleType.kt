package com.chaos.module_shop.main.model

/**
 * 商品详情类型
 */
enum class GoodsStyleType(val value: Int) {
    /**商品信息*/
    goodsInfo(0),

    /**商品评论*/
    goodsReview(1),

    /**店铺*/
    goodsStore(2),

    /**广告区域*/
    goodsAdvert(3),

    /**商品图文详情*/
    goodsDetail(4),

    /**商品推荐*/
    goodsRecommend(5)
}
