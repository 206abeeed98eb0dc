/*
 * Carries the request parameters for adding one goods item's SKU list to a cart in one batch.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * It implements Serializable so it can be passed around in serialized form.
 */
data class BatchCartAddTinhParmsBean(
    //商品所属的store
    var storeNo: String = "",
    var goodsId: String = "",
    //购物车添加时默认传11
    var businessType: String = "11",
    var shareCode: String? = null,
    var sp: String? = null,
    var buyType: String? = "",
    var skuList: List<SkuList>? = null
) :
    Serializable
