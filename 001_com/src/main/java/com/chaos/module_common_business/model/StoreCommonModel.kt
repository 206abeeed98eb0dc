/*
 * Holds the data for one store and turns it into display text. `StoreCommonModel` is an abstract
 * `Serializable` base whose fields are filled from JSON; one field accepts either of two JSON
 * keys. Extension functions derive text from those fields: a delivery time capped at ">60", a
 * sold-count string, and ordered label lists for the home and search store lists. `ShopInfoBean`,
 * `SimiliarStoreBean` and `ActivityProductBean` get matching helpers with the same rules. The
 * `workHour` properties only forward to `getWorkHour()`.
 */
package com.chaos.module_common_business.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import android.content.Context
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.extension.getDiscountPlatform
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.module_common_business.util.extension.toDeduceDeliveryStr

/**
 * Mô hình dữ liệu chung của một cửa hàng.
 */
abstract class StoreCommonModel : Serializable {
    var businessScopesV2: List<String>? = null
    val couponPackageTag: StoreSuperCouponBean? = null
    val couponPackageTagV2: StoreSuperCouponBean? = null
    val distance: Double = 0.0
    val estimatedDeliveryTime: String? = null
    val logo: String? = null
    /**
     * `isNew` is only reachable through `isNewValue()` and `setIsNewValue()`. It is separate from
     * the public `new` field, and setting one never changes the other.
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

/**
 * Separator placed between a super coupon's package tag and its maximum reduction amount in the
 * labels built below.
 */
const val superCouponStrTag = "~"

/**
 * 配送时长，超过60分钟时显示">60"
 */
fun StoreCommonModel.getWorkHour(): String {
    // The estimated time wins whenever it is non-null, and the same source is used for both the
    // returned text and the number. For example, estimatedDeliveryTime "75" parses to 75.0 and
    // yields ">60", while "45" is returned as "45". Exactly 60 keeps its own text because the
    // comparison is strict.
    val time = if (estimatedDeliveryTime != null) {
        estimatedDeliveryTime
    } else {
        deliveryTime
    } ?: ""
    val delivery: Double = if (estimatedDeliveryTime != null) {
        obj2Double(estimatedDeliveryTime)
    } else {
        obj2Double(deliveryTime)
    }
    return if (delivery > 60) ">60" else time
}

/**
 * Same cap rule, but the non-estimated `deliveryTime` is turned into text with `toString()`, and
 * the chosen text is parsed only once.
 */
fun ShopInfoBean.getWorkHour(): String {
    val time = if (estimatedDeliveryTime != null) {
        estimatedDeliveryTime
    } else {
        deliveryTime.toString()
    } ?: ""
    val delivery: Double = obj2Double(time)
    return if (delivery > 60) ">60" else time
}

/**
 * Same rule as the `StoreCommonModel` version, applied to `SimiliarStoreBean`.
 */
fun SimiliarStoreBean.getWorkHour(): String {
    val time = if (estimatedDeliveryTime != null) {
        estimatedDeliveryTime
    } else {
        deliveryTime
    } ?: ""
    val delivery: Double = if (estimatedDeliveryTime != null) {
        obj2Double(estimatedDeliveryTime)
    } else {
        obj2Double(deliveryTime)
    }
    return if (delivery > 60) ">60" else time
}

/**
 * Same rule as the `StoreCommonModel` version, applied to `ActivityProductBean`.
 */
fun ActivityProductBean.getWorkHour(): String {
    val time = if (estimatedDeliveryTime != null) {
        estimatedDeliveryTime
    } else {
        deliveryTime
    } ?: ""
    val delivery: Double = if (estimatedDeliveryTime != null) {
        obj2Double(estimatedDeliveryTime)
    } else {
        obj2Double(deliveryTime)
    }
    return if (delivery > 60) ">60" else time
}

/**
 * A non-null `sale` is converted and returned without the sold_count resource. Only when `sale` is
 * null is the count taken from `ordered`, with "0" when that is also null, and wrapped in the
 * sold_count format string.
 */
fun StoreCommonModel.getSale(context: Context): String {
    val saleStr = if (sale == null) {
        val sale = if (ordered == null) {
            "0"
        } else {
            ordered
        }
        String.format(context.getString(R.string.sold_count), StoreCommonConvert.getSale(sale))
    } else {
        StoreCommonConvert.getSale(sale)
    }
    return saleStr
}

fun SimiliarStoreBean.getSale(context: Context): String {
    val saleStr = if (sale == null) {
        val sale = if (ordered == null) {
            "0"
        } else {
            ordered
        }
        String.format(context.getString(R.string.sold_count), StoreCommonConvert.getSale(sale))
    } else {
        StoreCommonConvert.getSale(sale)
    }
    return saleStr
}

/**
 * Same as the store version, except that the fallback count comes from `sold` instead of
 * `ordered`.
 */
fun ActivityProductBean.getSale(context: Context): String {
    val saleStr = if (sale == null) {
        val sale = if (sold == null) {
            "0"
        } else {
            sold
        }
        String.format(context.getString(R.string.sold_count), StoreCommonConvert.getSale(sale))
    } else {
        StoreCommonConvert.getSale(sale)
    }
    return saleStr
}

/** The form called with the store as first argument. */
@JvmName("getLabelHomeOf")
fun getLabelHome(item: StoreCommonModel, context: Context, promotions: List<String>?): List<String> =
    item.getLabelHome(context, promotions)

/**
 * 首页店铺
 */
fun StoreCommonModel.getLabelHome(context: Context, promotions: List<String>?): List<String> {
    // Labels are added in a fixed order: super coupon, speed service, then the given promotion
    // strings. The caller's list order is kept.
    val labels: MutableList<String> = mutableListOf()
    // 超级代金券标签
    val superCoupon = (couponPackageTagV2 ?: couponPackageTag)
    // `couponPackageTagV2` is preferred over `couponPackageTag`. Types "20" and "30" get an extra
    // "~" before the separator, and every coupon label is padded with a space on each side. For
    // example, tag "X", amount "5" and type "20" give " X ~~5 ", while any other type gives " X ~5
    // ".
    if (superCoupon != null) {
        if (superCoupon.couponPackageTagType != "20" && superCoupon.couponPackageTagType != "30") {
            labels.add(" ${superCoupon.packageTag} $superCouponStrTag${superCoupon.maxReductionAmountTag} ")
        } else {
            labels.add(" ${superCoupon.packageTag} ~$superCouponStrTag${superCoupon.maxReductionAmountTag} ")
        }
    }
    // 加速服务
    // 增加判断，防止字段为null
    val isSpeed: Boolean = speedDelivery == true
    // A null `speedDelivery` counts as false, so no speed label is added.
    if (isSpeed) {
        labels.add(context.resources.getString(R.string.speed_service))
    }
    // 店铺活动
    promotions?.forEach {
        // Null or empty promotion strings are dropped, and duplicates are kept.
        if (!it.isNullOrEmpty()) {
            labels.add(it)
        }
    }
    return labels
}

/**
 * 店铺搜索
 */
fun StoreCommonModel.getLabel(context: Context, promotions: List<PromotionV2>?): List<String> {
    // Built like the home labels, but the promotions here are `PromotionV2` objects. An entry is
    // skipped when its name is null or empty or when its showType is "10".
    val labels: MutableList<String> = mutableListOf()
    // 超级代金券标签
    val superCoupon = couponPackageTagV2 ?: couponPackageTag
    if (superCoupon != null) {
        if (superCoupon.couponPackageTagType != "20" && superCoupon.couponPackageTagType != "30") {
            labels.add(" ${superCoupon.packageTag} $superCouponStrTag${superCoupon.maxReductionAmountTag} ")
        } else {
            labels.add(" ${superCoupon.packageTag} ~$superCouponStrTag${superCoupon.maxReductionAmountTag} ")
        }
    }
    // 加速服务
    // 增加判断，防止字段为null
    val isSpeed: Boolean = speedDelivery == true
    if (isSpeed) {
        labels.add(context.resources.getString(R.string.speed_service))
    }
    // 店铺活动
    promotions?.forEach {
        val name = it.name
        if (!name.isNullOrEmpty() && it.showType != "10") {
            labels.add(name)
        }
    }
    return labels
}

/**
 * 店铺搜索
 */
fun SimiliarStoreBean.getLabel(context: Context): List<String> {
    val deliveryAgreePay = context.getString(R.string.delivery_late_to_pay)
    val speedDeliveryStr = context.resources.getString(R.string.speed_service)
    val labels: MutableList<String> = mutableListOf()
    val dataList: MutableList<Promotion> = mutableListOf()
    // A synthetic `Promotion` with marketingType "-111" goes in first, so the speed label always
    // comes before the real promotion labels.
    if (speedDelivery == true) {
        // 加速送达
        dataList.add(Promotion(marketingType = "-111"))
    }
    promotions?.let { data ->
        dataList.addAll(data.filter { it.marketingType != "32" })
    }
    dataList.forEach {
        // The two negative marketing types are matched here, and none of the `when` branches below
        // matches them, so each adds exactly one fixed string.
        if (it.marketingType == "-111") {
            // 加速送达
            labels.add(speedDeliveryStr)
        } else if (it.marketingType == "-222") {
            // 延迟付款
            labels.add(deliveryAgreePay)
        }
        // marketingType=20：新用户立减
        // marketingType=21：阶梯满减
        // marketingType=11：折扣
        // marketingType=15：店铺代金券
        // marketingType=18：满减
        // marketingType=19：满减免配送费
        when (it.marketingType) {
            "20" -> {
                labels.add(context.getString(R.string.first_order_discount).format(it.firstOrderReductionAmount.amount))
            }

            "41" -> {
                labels.add(it.title)
            }

            "18", "21" -> {
                // Only the first ladder rule is shown. An empty rule list adds no label.
                if (it.ladderRules.isNotEmpty()) {
                    val rule: LadderRule = it.ladderRules[0]
                    // The discount amount and the threshold amount of that first rule are
                    // formatted as one money-off text.
                    labels.add(context?.getMoneyOff(rule.discountAmt.amount, rule.thresholdAmt.amount)!!)
                }
            }

            "19" -> {
                labels.add(it.toDeduceDeliveryStr(context))
            }

            "11" -> {
                // `discountRatio` is parsed with `obj2Double` before it is formatted as a platform
                // discount.
                labels.add(context.getDiscountPlatform(obj2Double(it.discountRatio)))
            }

            "15" -> {
                // A null `storeCouponActivitys` adds nothing. Otherwise the coupons give a single
                // combined label.
                it.storeCouponActivitys?.let { storeCoupons ->
                    val couponTag = storeCoupons.toStoreCouponStr(context)
                    labels.add(couponTag)
                }
            }

            "-1" -> {
                labels.add(it.title)
            }

            "14" -> {
                val promotionCodeStr = it.title ?: ""
                labels.add(promotionCodeStr)
            }

            "23" -> {
                // Every entry of `names` becomes its own label when the list is non-empty. A null
                // or empty `names` falls back to the title.
                val names = it.names
                if ((names?.size ?: 0) > 0) {
                    names?.forEach { name ->
                        labels.add(name)
                    }
                } else {
                    labels.add(it.title)
                }
            }

            "32" -> {
                if (it.title != null) {
                    val str = context.getString(R.string.flag_promotion_code_flag)
                    if (!labels.contains(str)) {
                        labels.add(str)
                    }
                }
            }
        }
    }
    // Service labels are appended last, after all promotion-derived labels.
    serviceLabel?.run {
        labels.addAll(this)
    }
    return labels
}

/**
 * Both `workHour` properties compile to static `workHourValue` methods, which Java callers tell
 * apart by receiver type.
 */
@get:JvmName("workHourValue")
val ShopInfoBean.workHour: String
    get() = getWorkHour()

@get:JvmName("workHourValue")
val StoreCommonModel.workHour: String
    get() = getWorkHour()
