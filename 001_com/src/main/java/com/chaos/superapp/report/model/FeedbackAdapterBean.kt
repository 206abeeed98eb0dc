/*
 * Holds in one data class every field any row of the multi-type feedback list may need; the
 * adapter reads getItemType to pick a row layout, and fields unrelated to that row keep their
 * defaults.
 */
package com.chaos.superapp.report.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description: 整合所有 FeedbackAdapter 数据的 Bean
 */
data class FeedbackAdapterBean(
    var feedbackType: String = FeedbackTypeEnum.EXCHANGED.type,
    var adapterItemType: FeedbackAdapterEnum = FeedbackAdapterEnum.CURRENT_METHOD,

    // 需展示的可退款商品列表
    var refundableProductList: ArrayList<RefundableProductBean> = arrayListOf(),
    // 可退金额信息
    var refundableProductAmount: RefundableAmountBean? = null,
    // 商品列表头是否选中
    var isSelectAll: Boolean = false,

    // 选择申请原因 Bean
    var selectReasonBean: FeedbackSelectReasonBean? = null,

    // 描述
    var description: String = "",

    // 提交图片列表
    var picItems: ArrayList<FeedbackPicItem> = arrayListOf()
) : MultiItemEntity {
    /**
     * Returns the numeric code of adapterItemType, e.g. CURRENT_METHOD gives 1001 and PHOTO_LIST
     * gives 1004.
     */
    override fun getItemType() = adapterItemType.getType()
}
