package com.chaos.lib_common.bean

import java.io.Serializable

/**
 *
 * Description    : 拼团购物车实体
 *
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
    var checked: Boolean = false,
    var checkable: Boolean = true,
    var operateable: Boolean = true,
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
    var isApproval: Boolean = false,
    //是否显示开团数量
    var isShowBatchNum: Boolean = false,
    var isShowStartQuantity: Boolean = false,
    /**
     * 是否为失效 SKU
     */
    var isInvalidSku: Boolean? = null,
    var invalidMsg: String? = ""
) : Serializable
