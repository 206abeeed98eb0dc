/*
 * Holds the details of one store as a single serializable value: address, hours, fees, delivery
 * data, status, promotions, coupons and share data. Every property has a default, so an instance
 * can be built with no arguments and filled in only partly. Nullable properties let an absent
 * value differ from the empty or false default. Properties declared var can be changed after
 * construction, while val ones stay fixed unless copy is used.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.bean.Price
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, mutable ones
 * included, so changing a var field also changes equality and hash. Java serialization of an
 * instance succeeds only if each non-null nested value, such as Price or the coupon beans, is
 * itself serializable.
 */
data class ShopInfoBean(
    val address: String = "",
    val announcement: Announcement = Announcement(),
    val businessHours: List<List<String>> = emptyList(),

    val businessScopes: BusinessScopes = BusinessScopes(),
    var businessScopesV2: List<BusiScopeV2> = emptyList(),
    val contactNumber: String = "",
    val deliveryFee: Price = Price(),
    val deliveryTime: Int = 0,
    val distance: Int = 0,
    val inRange: Boolean = false,
    val logo: String = "",
    val photo: String? = "",
    val photos: List<String> = emptyList(),
    val businessLicenseImages: List<String> = emptyList(),
    val reviewCount: Int = 0,
    val reviewScore: Double = 0.0,
    var storeId: String = "",
    val storeName: StoreName = StoreName(),
    val storeNameI18n: String = "",
    var storeNo: String = "",
    var longitude: String = "",
    var latitude: String = "",
    val storeStatus: StoreStatus = StoreStatus(),
    var requiredPrice: Price = Price(),
    var minOrderAmount: Price = Price(),
    var oldMinOrderAmount: Price? = Price(),
    var promotionShowDTOS: List<PromotionV2>? = emptyList(),
    var productPromotions: ArrayList<String> = arrayListOf(),
    var supportedPayments: List<String> = emptyList(),
    var businessDays: List<String> = emptyList(),
    var favourite: Boolean? = false,
    var speedDelivery: Boolean? = false,//是否闪送
    var ordered: String = "",
    var shareLink: String = "",                       // h5 路由链接
    var nextServiceTime: WorkTime? = null,   //下一段营业时间
    var nextBusinessTime: String = "",    //下一段营业时间,用来显示
    var effectTime: String = "", //送达时间
    var priceRemark: LanguageBean? = null,
    var fullOrderState: Int = 10, //整单折扣标签
    var slowMealState: Int = 10,
    val grouponStoreNo: String? = null,
    val couponPackageCodes: List<String>? = null,
    var storeShareImg: String? = null,
    val slowPayMark: Boolean? = false,
    val estimatedDeliveryTime: String? = null,
    var sale: String? = null,//新优惠标签
    var serviceLabel: ArrayList<String>? = null,
    var pickUpStatus: Boolean? = false,
    var videoUrls: List<String>? = null,
    val storeCouponActivity: WMCouponsBean? = null, //代金券信息
    val cityCode: String? = "",//城市code
    val couponPackageTag:StoreSuperCouponBean?=null,//大额券 v1
    val couponPackageTagV2:StoreSuperCouponBean?=null,//大额券 v2
    val merchantCouponBlacked: Boolean? = false,//用户是否受大额券黑名单限制
) : Serializable {


}
