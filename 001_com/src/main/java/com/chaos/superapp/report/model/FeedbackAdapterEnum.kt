package com.chaos.superapp.report.model

/**
 * Description: FeedbackAdapter itemType
 */
enum class FeedbackAdapterEnum(private val type: Int) {
    // 当前订单方案
    CURRENT_METHOD(1001),

    // 商品列表
    GOODS_LIST(1002),

    // 申请原因
    AFTER_SALES_REASON(1003),

    // 图片列表
    PHOTO_LIST(1004)

    /**
     * Codes must stay distinct, since the adapter tells sections apart only by these numbers.
     */
    ;

    fun getType() = this.type
}
