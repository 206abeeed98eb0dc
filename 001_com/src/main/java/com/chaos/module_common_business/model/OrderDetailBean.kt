/*
 * Models an order's detail as a multi-item list entry and picks the store name that matches the
 * current app language. The list view type lives in `itemTp`. `getItemType()` and the `itemType`
 * property both read it, so setting `itemType` changes which layout an adapter using
 * `MultiItemEntity` picks for this row. The localized store name comes from `getStorename()`, and
 * the `storename` extension property exposes the same value.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Compares `GlobalVarUtils.getLang()` with the language strings read from app resources. The
 * trailing `?: ""` covers every branch, so when the language is Khmer and `storeNameKm` is null
 * the result is "", not `storeName`. An unmatched language falls back to `storeName`.
 */
fun OrderDetailBean.MerchantStoreDetail.getStorename(): String {
    return when (GlobalVarUtils.getLang ()) {
        BaseApplication.application.getString(R.string.language_en) -> storeName
        BaseApplication.application.getString(R.string.language_khmer) -> storeNameKm
        BaseApplication.application.getString(R.string.language_zh) ->storeNameZh
        else -> storeName
    } ?: ""
}

fun OrderDetailBean.MerchantStoreDetail.setStorename(name: String?) {

}

data class OrderDetailBean (
    val discountInfo:DiscountInfo,
    val orderDetailForUser:OrderDetailForUser,
    val orderInfo:OrderInfo,
    val merchantStoreDetail:MerchantStoreDetail?
): MultiItemEntity{

    /**
     * Starts at 0 until a caller sets `itemType`.
     */
    private var itemTp:Int = 0

    /** The order's state, as the H5 page's queryOrderState asks for it. */
    var status: String? = null

    override fun getItemType(): Int = itemTp

    var itemType: Int
        /**
         * Renaming the getter keeps its JVM signature from clashing with the `getItemType()`
         * override.
         */
        @JvmName("itemTypeValue") get() = itemTp
        set(value) {
            itemTp = value
        }

    data class MerchantStoreDetail(
        val storeName:String?="",
        val logo:String?="",
        val contactNumber:String?="",
        val latitude:Double?=0.0,
        val longitude:Double?=0.0,
        var price: Price?,
        var storeNameKm: String? = "",
        var storeNameZh: String? = ""
    )

    data class OrderInfo(
        val createTime:String = "",
        val orderNo:String = "",
        val outPayOrderNo:String = "",
        val payType:String? = "",
        var expireTime:String? = "",
        var actualPayAmount: Price?,
        var paymentMethod: String?,
        var operationList:List<orderOperationBean>?,
        val payActualPayAmount: Price?,
        val payDiscountAmount: Price?,
        val merchantNo: String? = "",
        val orderTimeStamp: String? = "",
        val outOfStockOption: String? = ""
    )

    data class orderOperationBean(

        var orderOperation: String?,
        var optionPriority: Int?
    )

    data class DiscountInfo(
        val activityDiscountInfo:List<ActivityDiscountInfo>?,
        val couponDiscountInfo:List<CouponDiscountInfo>?,
        val promotionCodeDiscountInfo:List<PromotionDiscount>?
    )

    data class PromotionDiscount(
        var discountAmt: Price?
    )
}

/**
 * The JVM name keeps this getter from clashing with the `getStorename()` extension function, which
 * would otherwise compile to the same signature.
 */
@get:JvmName("storenameValue")
val OrderDetailBean.MerchantStoreDetail.storename: String
    get() = getStorename()
