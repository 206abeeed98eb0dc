/*
 * Holds one product line of a shop order: its price, quantities and SKU, plus mutable fields for
 * review and after-sales data. It hands mItemType to a multi-type list adapter through
 * MultiItemEntity.
 */
package com.chaos.module_shop.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price

/**
 * Only mItemType is non-nullable with a default. Score defaults to 5 and mItemType to 0, so an
 * item built without them has score 5 and the default view type.
 */
data class ShopItem(
    val createdDate: String?,
    val id: String,
    var productId: String?,
    var skuId: String?,
    val isDelivery: Boolean?,
    val name: String?,
    val price: Price?,
    val quantity: Int?,
    val returnedQuantity: Int?,
    val shippedQuantity: Int?,
    val sn: String?,
    val specificationValue: List<String>?,
    val thumbnail: String?,
    val type: String?,
    val weight: Int?,
    var mobile: String?,
    var content: String?,
    var anonymous: Int?,/**0未勾选,1已勾选 */
    var score: Int? = 5,
    var imageUrls: ArrayList<String>?,
    var itemId: String?,
    //退换货-用于区分是否支持无条件退货，包邮，额外运费等
    val freightSetting: String? = null,
    //售后的sp
    val sp: String? = null,
    //退款状态描述
    var refundStatusDes: String? = null,
    //sku属性名字
    var skuName: String? = "",
    //订单item类型标识，用于区分普通item和换货item
    var mItemType: Int = 0
) : MultiItemEntity {

    /**
     * Returns mItemType as it stands, so the adapter picks each row's layout from the value the
     * caller last set.
     */
    override fun getItemType(): Int {
        return mItemType
    }


}
