package com.chaos.module_shop.common.model

import com.chaos.module_shop.main.model.GoodsDetailBean
import java.io.Serializable

/**
 * Implements Serializable so it can travel in a Bundle or Intent; every nested type it holds,
 * including Sku, Spec and BatchPriceInfo, must be Serializable too.
 */
data class GoodsSkuBean(
    val productId: String,
    val storeNo: String,
    val skus: List<Sku>,
    val specs: List<Spec>,
    val storeTips: String,
    val purchaseTipsStore: String,//加购提示
    val goodsLimitBuy: Boolean,//商品是否限购 false 不限购 true 限购
    val canBuy: Boolean,// 是否可买 true 可买 false 不可买
    val maxLimit: Int,
    val storePhone: String,
    val purchaseTips: String,//加购提示
    var batchPriceInfo :GoodsDetailBean.BatchPriceInfo? =null, //批量购买信息
    var buyMode :Int? =  0, //购买方式：0-普通购买 1-批量价格购买
) : Serializable
