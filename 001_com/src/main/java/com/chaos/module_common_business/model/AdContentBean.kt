package com.chaos.module_common_business.model

import java.io.Serializable

/**广告内容*/
data class AdContentBean(
    var bannerUrl: String = "",   //  图片地址
    var logoUrl: String = "",   //  标志图标地址
    var jumpLink: String = "",   //  跳转路径
    var bannerName: String = "",    //   展示的标题
    var bannerNo: String = "",    //   编号
    var sort: String = "",    //   排序号
    var h5Link: String = "",   //跳转链接
    var title: String = "",   //  标题
    var detailId: String = "",   //  详情id
    var thumbImage: String = "",  //  缩略图
    var viewType: Int = 1  //    展示方式
) : Serializable
