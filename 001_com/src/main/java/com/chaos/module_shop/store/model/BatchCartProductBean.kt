/*
 * Holds one cart line for a batch purchase in a serializable data class where every property has a
 * default, so an instance can be built empty and filled in field by field. Quantities, prices,
 * stock and timestamps are kept as strings.
 */
package com.chaos.module_shop.store.model

import java.io.Serializable
import java.util.ArrayList

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable checked flag, so toggling selection changes equality and hash. Java serialization also
 * needs any non-null Property, PriceRanges or Price values to be serializable.
 */
data class BatchCartProductBean(
    var availableStock: String = "",
    var inEffectVersionId: String = "",
    var createTime: String? = "",
    var currency: String = "",
    var delState: String = "",
    var discountPrice: String = "",
    var goodsId: String = "",
    var goodsName: String = "",
    var goodsSkuId: String = "",
    var goodsSkuName: String? = "",
    var goodsSkuNameKM: String = "",
    var goodsSkuNameZH: String = "",
    var goodsSkuPrice: String = "",
    var goodsState: String = "",
    var id: String = "",
    var nameKm: String = "",
    var nameZh: String = "",
    var picture: String = "",
    var properties: ArrayList<Property> = ArrayList(),
    var purchaseQuantity: String = "",
    var subQuantity: String = "",
    var skuPriceRanges: List<PriceRanges>? = null,
    var salePrice: Price? = null,
    var totalAmount: String = "",
    var itemDisplayNo: String = "",
    var status: String = "",
    var updateTime: String = "",
    var version: String = "",
    var checked: Boolean = false,//设置初始值
    var checkable: Boolean = true,//设置初始值
    var operateable: Boolean = true,//设置初始值
    var merchantId: String = "",
    var shareCode: String? = "",
    var addNum: String? = "",
    var subNum: String = "0",
    var sp: String? = "",
    var type: String? = "",
    var freightSetting: String? = null,
    var weight: String? = null,
    val productType: String? = "",
    var mixSkuSelect: Boolean = false,
    var isApproval: Boolean = false, //采购流程是否需要审批
    var isShowBatchNum: Boolean = false,
    var isShowStartQuantity: Boolean = false,//是否展示起始数量
    /**
     * 标记该sku是否无效
     */
    var isInvalidSku: Boolean? = null,
    var invalidMsg: String? = ""
) : Serializable
