/*
 * Holds the goods detail data for one product: Price objects for the various prices, plus store,
 * SKU, spec, promotion, image and activity data, and mutable view flags. getItemType returns
 * itemtype, so a multi-item adapter can show the same bean in different row layouts depending on
 * what itemtype is set to. The nested classes describe the list and object elements. Of these,
 * only SpecValue implements Serializable.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * The empty-string defaults apply only when a Kotlin caller leaves the argument out. Passing null
 * explicitly keeps null, so readers still need null checks on these fields.
 */
data class GoodsDetailBean(
    val caption: String?,
    val collectFlag: Boolean,
    val cost: Price?,
    val freight: String? = "",
    val freightPrice: String? = "",
    val overseaFreightPrice: String? = "",
    val freightSetting: String? = "",
    val currency: String? = "",
    val freightMessage: String? = "",
    val introduction: String? = "",
    val marketPrice: Price?,
    val name: String? = "",
    val price: Price?,
    val productId: String?,
    val productCategoryId: String?,
    val productImages: List<ProductImage>?,
    val sales: String?,
    val salesLabel: String?,
    val service: List<String>?,
    val servicesGuaranteeList: List<ServicesGuarantee>?,
    val promotionList: List<Promotion>?,
    val shareUrl: String,
    val skus: List<Sku?>,
    val sn: String? = "",
    val specs: List<Spec>?,
    var storeName: String? = "",
    val storeNo: String? = "",
    val storePhone: String? = "",
    val type: String? = "",
    val unit: String?,

    var itemtype: Int = 0,
    var goodsLimitBuy: Boolean,
    var canBuy: Boolean,
    var minLimit: Int?,
    var maxLimit: Int?,
    var mMarketPrice: Price?,
    var storeProductInfo: StoreProductInfo?,

    var customerServices: List<CustomerServices>?,
    val announcement: String?,//公告
    val purchaseTips: String?,
    val storeRegion: StoreRegion?,
    val productActivityList: List<ProductActivityList>,

    val labelTxt: String?,
    val departTxt: String?,
    val interShippingTxt: String?,
    val arriveTxt: String?,
    //是否显示门店服务信息
    val showStoreTips: String?,
    val videoList: List<String>?,

    val canOpenMap: String?,

    val productDetailPublicImgDTO: ProductDetailPublicImgDTO?,
    //是否参加平台活动
    var isJoinSales: Boolean?,
    //是供应商不
    val isSupplier: Boolean?,
    val revenue: Price?,
    val tradePrice: Price?,
    val supplierId: String?,
    var role:String?,
    val isHonor:Boolean?

) : MultiItemEntity {
    // itemtype defaults to 0 and is mutable. Reassigning it changes the view type this bean
    // reports on the adapter's next lookup.
    override fun getItemType(): Int = itemtype

    enum class GoodsType {
        GENERAL,
        EXCHANGE,
        GIFT,
        ACTIVITY,
        OVERSEAS
    }

    // The constants are declared in the same order as the numeric codes in the note, so ordinals 0
    // to 2 match them. Promotion.marketingType is held as a String, not as this enum.
    enum class MarketingType {  // 营销类型 0：折扣类 1: 满减类  2:赠送运费
        DISCOUNT,
        LADDER_FULL_REDUCTION,
        DELIVERY_FEE_REDUCE
    }

    data class ProductImage(
        val large: String,
        val medium: String,
        val order: Long,
        val source: String,
        val thumbnail: String
    )

    data class Promotion(
        val name: String,
        val activityNo: String,

        val marketingType: String,
        val description: String,
        val discountRatio: Number,
        val effectiveDate: String,
        val expireDate: String,
        val openingWeekdays: String,
        val openingTimes: String,
        val timeType: String
    )

    // localEnable is a constructor property, so it takes part in equals and hashCode. Toggling it
    // changes both, which matters if instances are kept in hashed collections.
    data class SpecValue(
        val id: String,
        val name: String,
        val value: String,
        var localEnable: Boolean? = false
    ) : Serializable

    data class Type(
        val name: String
    )

    // longitude and latitude are nullable Strings and must be parsed before they can be used as
    // numeric coordinates.
    data class StoreProductInfo(
        var storeId: String,
        var name: String,
        var logo: String,
        var isEnabled: Boolean?,
        var hasExpired: Boolean?,
        var path: String,
        var phone: String,
        var address: String,
        var longitude: String?, // 经度
        var latitude: String?,
        var productCount: String?,// 在售商品数
        var storeScore: String?,// 店铺评分

        var storeEvaluate: String?,
        var distance: String?,
        var storeTips: String?
    )

    data class ProductActivityList(
        var productId: Int?,
        var activityId: String?,
        var goodsId: String?,
        val price: Price?,
        val type: Int?,
    )

    data class ProductDetailPublicImgDTO(
        val publicDetailAppLink:String,
        val publicDetailH5Link:String,
        val publicDetailImgUrl:String
    )


}
