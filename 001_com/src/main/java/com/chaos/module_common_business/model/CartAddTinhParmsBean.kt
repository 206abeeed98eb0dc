/*
 * Bundles the parameters for adding one goods SKU to a cart, covering store, quantity, price, SKU
 * details and share codes; businessType defaults to 11, an ordinary purchase.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Property
import java.io.Serializable

/**
 * Only weight lacks a default, so every caller must pass it; currency is declared in the body, so
 * equals, hashCode, copy and toString leave it out.
 */
data class CartAddTinhParmsBean(
    var storeNo: String = "",
    var quantity: String = "",
    var goodsId: String = "",
    var goodsSkuId: String = "",
    var goodsSkuName: String = "",
    // 线下活动7001/秒杀5001/拼团2001/必抢2003/商城/主站2002
    var businessType: String = "11", // 11 普通采购
    var userAccountId: String = "",
    var skuName: String = "",
    var skuProperty: ArrayList<Property> = ArrayList(),
    var skuPic: String = "",
    var price: Price? = null,
    var shareCode: String = "", // 用户分享的邀请码
    var weight: String?,
    val freightSetting: String? = null,
    var sp: String? = null,  // 用户分享的分享促销码
    var buyType: String? = "",
    var skuList: MutableList<SkuList>? = null,
) : Serializable {
    /** The price's currency, as an H5 page's orderAndPay sends it. */
    var currency: String = ""
}
