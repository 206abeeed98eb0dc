package com.chaos.module_common_business.model

/**
 * 公告存储数据model
 */
data class HomeNotices(
    var notices:ArrayList<HomeNoticeResponse> = ArrayList(),
    var date:Long,
    var oldCity:String
)
