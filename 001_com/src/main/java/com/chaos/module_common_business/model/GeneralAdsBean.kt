/*
 * Holds one ad banner's number, advertisement URL, jump link and location, each defaulting to an
 * empty string.
 */
package com.chaos.module_common_business.model

data class GeneralAdsBean(
        var bannerNo: String = "",
        var advertisementUrl:String = "",
        var jumpLink: String = "",//link地址
        var location: String = ""//位置
)
