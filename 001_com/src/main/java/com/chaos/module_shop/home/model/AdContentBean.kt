package com.chaos.module_shop.home.model

import java.io.Serializable

/**
 * description: 广告信息
 */
data class AdContentBean(
    var bannerUrl: String = "",
    var logoUrl: String = "",
    var jumpLink: String = "",
    var bannerName: String = "",
    var bannerNo: String = "",
    var title: String = "",
    var sort: String = ""
) : Serializable {

}
