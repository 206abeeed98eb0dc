/*
 * Holds the order-list row model and helpers that turn a Price into display text or a number.
 * OrderListBean picks its list layout from how many goods it carries. formatPrice and getPrice
 * read Price.amount first and fall back to cent divided by 100 or by centFactor when amount is
 * null. obj2Double and obj2Int turn any value's text into a number and return zero on failure. The
 * infix add, minus and multiply functions change the left Price in place and return it.
 */
package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Locale
import kotlin.math.abs

/**
 * Row for the order list, covering both older orders and aggregate orders; the companion codes
 * below are string values for its state and pay-type fields.
 */
data class OrderListBean(
    val actualPayAmount: Price = Price(),
    val businessOrderState: String? = "",
    val businessOrderStateEnum: String? = "",
    val commentOrderState: String? = "",
    val currency: String? = "",
    val orderNo: String = "",
    val businessOrderNo: String? = "",
    val orderTime: String? = "",
    val refundOrderState: String? = "",
    val storeNo: String = "",
    val storeLogo: String? = "",
    var storeName: Map<String, String>? = null,
    val storeNameZh: String? = "",
    val storeNameKm: String? = "",
    var counts: String? = "",
    var amount: String? = "",
    var remark: Map<String, String>? = emptyMap(),
    var showUrl: String? = "",
    var payType: String? = "",
    var expireTime: String? = "",
    var operationList: ArrayList<String>? = arrayListOf(),
    var businessLine: String? = "",
    var outPayOrderNo: String? = "",
    var deliverType: String? = "",
    var businessContent: BusinessContent? = null,
    var orderDetailUrl: String? = "",
    var merchantNo: String? = "",
    var isSale: String? = "",
    var merchantLogo: String? = "",
    var merchantUrl: String? = "",
    var goodsInfoList: ArrayList<GoodsInfo>? = arrayListOf(),
    var goodsInfo: String? = null,
    var goodsNum: String? = "",

    // 聚合订单字段
    var aggregateOrderFinalState: String? = "",
    var payState: String? = "",//	支付状态
    var aggregateOrderState: String? = "",
    var serviceType: String? = "",
    var pickupCode: String? = "",
    var prepareMealState: String? = ""
) : MultiItemEntity {
    companion object {
        /**********  聚合订单 **********/
        const val refundOrderState_refunded = "11"//已退款状态
        /**
         * Shares the code "11" with refundOrderState_refunded and
         * aggregateOrderFinalState_complete, so a code only has meaning together with the field it
         * comes from.
         */
        const val payState_wait = "11"//未付款状态
        //订单完成状态，屏蔽状态
        const val aggregateOrderFinalState_complete = "11"//完成状态
        const val aggregateOrderFinalState_cancel = "12"//取消状态
        const val aggregateOrderFinalState_closed = "13"//关闭/屏蔽状态
        //付款状态
        const val aggregateOrderState_payed = "14"//已付款状态
        /**********  旧业务 **********/
        const val payType_cashOnDelivery = "10"//货到付款
        /**
         * View-type ids handed to the multi-type adapter through getItemType.
         */
        const val item_old = 1
        const val item_new = 2
        const val item_new_more_pic = 3
        // 是否在售
        const val isSale_yes = "1"
    }

    // A null, empty or one-element goods list gives item_old; two or more goods, e.g. three
    // GoodsInfo entries, give item_new_more_pic (3).
    override fun getItemType() = if (goodsInfoList.isNullOrEmpty() || goodsInfoList?.size == 1) {
        item_old
    } else {
        item_new_more_pic
    }
}

fun Price?.formatPrice(): String {
    if (this == null) return ""
    // A present amount always wins over cent; any negative amount is shown as "-$" with two
    // decimals whatever the currency, e.g. -3.5 gives "-$3.50".
    return this.amount?.let {
        if (this.amount.obj2Double() < 0) {
            "-$" + String.format(Locale.US, "%.2f", abs(this.amount.obj2Double()))
        } else
            when (this.currency) {
                "CNY" -> "￥" + String.format(Locale.US, "%.2f", this.amount.obj2Double())
                "KHR" -> {
                    try {
                        "៛" + this.amount.toDouble().toLong()
                    } catch (e: Exception) {
                        "$" + String.format(Locale.US, "%.2f", this.amount.obj2Double())
                    }
                }
                else -> {
                    "$" + String.format(Locale.US, "%.2f", this.amount.obj2Double())
                }
            }
    } ?: run {
        // Without amount, USD divides cent by a fixed 100, e.g. 1250 gives "$12.50". Other
        // currencies divide by centFactor. cent and centFactor must hold Double values or the
        // casts throw.
        if (this.currency == "USD") {
            if (this.cent.obj2Double() < 0) {
                "-$" + String.format(
                    Locale.US,
                    "%.2f",
                    abs(this.cent as Double / 100).obj2Double()
                )
            } else "$" + String.format(Locale.US, "%.2f", (this.cent as Double / 100).obj2Double())
        } else if (this.currency == "CNY") {
            "￥" + String.format(
                Locale.US,
                "%.2f",
                (this.cent as Double / (this.centFactor as Double)).obj2Double()
            )
        } else {
            "$" + String.format(
                Locale.US,
                "%.2f",
                (this.cent as Double / (this.centFactor as Double)).obj2Double()
            )
        }
    }
}

/**
 * Same precedence as formatPrice, but returns the bare number; a null Price gives 0.0.
 */
fun Price?.getPrice(): Double {
    if (this == null) return 0.0
    return this.amount?.let { it.obj2Double() }
        ?: if (this.currency == "USD") (this.cent as Double / 100).obj2Double() else (this.cent as Double / (this.centFactor as Double)).obj2Double()
}

/**
 * 如果Price类里存在不参与参数op计算的属性值，请自行从Price类中取出不参与计算的属性值，setter到使用该方法计算的生成的Price对象里
 */
infix fun Price.add(addPrice: Price): Price {
    // Mutates and returns the receiver, so copy the left Price first if its old amount is still
    // needed; e.g. "1.5" add "2" leaves amount "3.5".
    this.amount = (this.amount.toFloat() + addPrice.amount.toFloat()).toString()
    return this
}

infix fun Price.minus(minusPrice: Price): Price {
    this.amount = (this.amount.toFloat() - minusPrice.amount.toFloat()).toString()
    return this
}

infix fun Price.multiply(multi: Price): Price {
    this.amount = (this.amount.toFloat() * multi.amount.toFloat()).toString()
    return this
}

fun Any?.obj2Double(): Double {
    var v = 0.0
    if (this != null && this.toString().isNotEmpty()) {
        try {
            // Parses the value's toString, so null, "" and "abc" all come out as 0.0; parse
            // failures only print a stack trace.
            v = this.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return v
}

fun Any?.obj2Int(): Int {
    var v = 0
    if (this != null && this.toString().isNotEmpty()) {
        // Integer parsing rejects decimals, so "2.5" yields 0.
        try {
            v = this.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return v
}

/**
 * The JvmName keeps this plain function from clashing with the extension of the same name, which
 * compiles to the same static signature.
 */
@JvmName("obj2DoubleOf")
fun obj2Double(obj: Any?): Double = obj.obj2Double()

@JvmName("obj2IntOf")
fun obj2Int(obj: Any?): Int = obj.obj2Int()

@JvmName("formatPriceOf")
fun formatPrice(price: Price?): String = price.formatPrice()

@JvmName("getPriceOf")
fun getPrice(price: Price?): Double = price.getPrice()

/**
 * Goes through the double parse and then narrows, so failures also give 0.
 */
fun Any?.obj2Float(): Float = obj2Double().toFloat()
