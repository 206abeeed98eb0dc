/*
 * Mutable data holder for a titled group of linked icon entries, tagged by city and language;
 * string fields default to empty and details to null.
 */
package com.chaos.module_common_business.model

data class KingKongBean(
    var city: String? = "",
    var lang: String? = "",
    var no: String? = "",
    var updateTime: String? = "",
    var title: String? = "",
    var numberLines: String? = "",
    var details: List<KingKongDetail>? = null
) {
    /**
     * Separate nested type from KingKongOneLineBean.KingKongDetail, even though both have the same
     * fields.
     */
    data class KingKongDetail(
        var icon: String? = "",        //图标
        var id: String? = "",
        var link: String? = "",        //跳转链接
        var linkType: String? = "",    //跳转链接类型
        var name: String? = "",       //名字
        var sort: Int? = 0    //排序
    )
}
