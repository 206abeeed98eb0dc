package com.chaos.module_common_business.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Mô hình dữ liệu chung của một cửa hàng.
 */
abstract class StoreCommonModel : Serializable {
    /**
     * Base type for store records; it implements Serializable, so every subclass and each
     * non-transient field type must also be serializable, or writing an instance throws
     * NotSerializableException.
     */
    var businessScopesV2: List<String>? = null
    val couponPackageTag: StoreSuperCouponBean? = null
    val couponPackageTagV2: StoreSuperCouponBean? = null
    val distance: Double = 0.0
    val estimatedDeliveryTime: String? = null
    val logo: String? = null
    /**
     * Kept private with explicit accessors so it stays apart from the public new field; both can
     * hold different values.
     */
    private var isNew: Boolean? = null
    var new: Boolean? = null
    fun isNewValue(): Boolean? = isNew
    fun setIsNewValue(value: Boolean?) {
        isNew = value
    }
    var nextServiceTime: WorkTime? = null
    var ordered: String? = null

    /**
     * 当前门店是否支持付钻石
     */
    var payFlag: Boolean = false

    val photo: String? = null
    val promotionShowDTOS: List<PromotionV2>? = null
    val reviewCount: Int = 0
    val reviewScore: Double = 0.0
    var sale: String? = null
    var serviceLabel: List<String>? = null

    /**业务签名图 **/
    var signaturePicture: String? = null
    /**业务签名样式 **/
    var signatureStyleType: String? = null





    var speedDelivery: Boolean? = null
    val storeId: String? = null
    val storeName: StoreName? = null
    val storeNameI18n: String? = null
    val storeStatus: StoreStatus? = null
    var storeType: HomeStoreType? = null
    var tags: String? = null

    /**
     * Non-null default: when the key is missing, the field stays an empty string, not null.
     */
    val deliveryTime: String = ""

    val storeNo: String = ""

    /**门店列表标签*/
    var productPromotions: ArrayList<String> = arrayListOf()

    /**门店列表 满单主动送 :10不参与 11参与未激活 20参与已激活*/
    var fullOrderState: Int = 10

    /**门店列表 慢必达 :10不参与 11参与未激活 20参与已激活*/
    var slowMealState: Int = 10

    /**门店列表 慢必达 标*/
    var slowPayMark: Boolean? = false


    /**门店 是否在配送范围*/
    var inRange: Boolean? = true

    //是否显示底部线  间隔线
    var showBottomLine:Boolean = true


    /**门店列表 actList*/
    @SerializedName(value = "signatures", alternate = ["products"])
    var signatures:List<ActivityStoreProductBean> = emptyList()
}
