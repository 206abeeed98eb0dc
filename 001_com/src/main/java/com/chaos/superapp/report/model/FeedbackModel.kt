package com.chaos.superapp.report.model

/**
 * Description:客户意见反馈model
 */
data class FeedbackModel(
    // 订单号
    var orderNo: String = "",

    // 售后服务类型
    var postSaleType: String = "",


    // 原因CODE
    var reasonCode: String = "",


    // 退款商品
    var commodityInfo: ArrayList<RefundableCommodityInfoModel> = arrayListOf(),

    // 客户描述
    var description: String = "",

    // 图片列表
    var imagePaths: ArrayList<String> = arrayListOf()
)
