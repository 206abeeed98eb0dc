/*
 * Same shape as KingKongBean minus numberLines, with its own nested detail type; every property is
 * mutable and nullable, and details starts as null.
 */
package com.chaos.module_common_business.model

data class KingKongOneLineBean(
    var city: String? = "",
    var lang: String? = "",
    var no: String? = "",
    var updateTime: String? = "",
    var title: String? = "",
    var details: List<KingKongDetail>? = null
) {
    data class KingKongDetail(
        var icon: String? = "",        //图标
        var id: String? = "",
        var link: String? = "",        //跳转链接
        var linkType: String? = "",    //跳转链接类型
        var name: String? = "",       //名字
        var sort: Int? = 0    //排序
    )
}
