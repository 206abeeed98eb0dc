/*
 * Holds one product's data as a serializable value: prices, stock and sold counts are kept as
 * strings, while the rest are images, menu ids, promotion, props, specs and coupon-usage flags.
 * Fields declared var, such as promotion, status list and coupon flags, can be changed after
 * construction.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

/**
 * Because this implements java.io.Serializable, serializing an instance writes every nested object
 * too, so ProductPromotion and the prop and spec types must also be serializable or the write
 * fails.
 */
data class ProductBeanV2(
    val discountPrice: String? = "",
    val salePrice: String? = "",
    val code: String = "",
    val itemDisplayNo: String = "",
    val effectVersion: String = "",
    val desc: String? = "",
    val id: String = "",
    val imagePaths: ArrayList<String> = arrayListOf(),
    val menuIds: ArrayList<String> = arrayListOf(),
    val name: String = "",
    var productPromotion: ProductPromotion = ProductPromotion(),
    val props: List<ProductProDetailRespDTOV2> = arrayListOf(),
    val specs: List<ProductSpecRespDTOV2> = arrayListOf(),
    val shelfStatus: String = "",
    val storeNo: String = "",
    val availableStock: String = "",
    var statusEnums: List<String> = emptyList(),
    val sold: String = "",
    val bestSale: Boolean = false,
    val usePromoCode: Boolean = false,
    val useShippingCoupon: Boolean = false,//是否使用邮费券
    val useVoucherCoupon: Boolean = false,//是否使用商品抵用券
    var useDeliveryFeeReduce: Boolean = false,//是否使用配送费减免券
    var useStoreVoucherCoupon: Boolean = false,//是否使用门店抵用券
    var usePlatformVoucherCoupon: Boolean = false,//是否使用平台抵用券
    var lastOne: Boolean = false,//是否是商品的最后一个
    var serviceLabel: List<String>? = null,//服务标签
    var isSpeedService: Boolean = false//是否是快速配送
) : Serializable
