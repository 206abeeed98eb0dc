package com.chaos.superapp.report.model

/**
 * One commodity of an order that can be refunded (takeaway post-sale get-refundable-product):
 * its picture, name, specification and properties, how many units may be refunded, and the
 * row's selection on the feedback page.
 */
data class RefundableProductBean(
    val orderCommodityId: String? = null, //订单商品ID
    val commodityName: String? = null,
    val commodityPictureIds: ArrayList<String>? = null,
    val specificationName: String? = null,
    val propertyList: ArrayList<PropertyListBean>? = null,
    val maxQuantity: Int? = null, //可退数量
    var checked: Boolean = false
) {
    /** Units picked for the refund; until changed, the whole refundable quantity (at least 1). */
    var currentQuantity: Int = 0
        get() {
            if (field <= 0) field = maxOf(maxQuantity ?: 1, 1)
            return field
        }
}
