/*
 * Wraps a mutable list of id and date pairs, starting empty.
 */
package com.chaos.module_common_business.model

/**
 * 确认已读的公告id存储
 */
data class HomeNoticeIds(
    var ids:ArrayList<HomeNoticeId> = ArrayList()
) {

    data class HomeNoticeId (
        var id:String,
        var date:String
    )
}
