/*
 * Describes one CMS page: display fields, nullable mutable lists of plugins, cards and discover
 * categories, paging and waterfall parameters, plus optional car info for the home page.
 */
package com.chaos.module_common_business.cms.model

data class CMSBean(
    val pageName: String?,
    val pageColor: String?,
    val pageBackgroundPic: String?,
    var plugins: MutableList<CMSPluginsBean>?,
    var cards: MutableList<CMSCardBean>?,
    var pageTemplate: String?,
    var pageTemplateType: String?,
    var dataDiscoverCategory: MutableList<DiscoverCategoryBean>?,  // 发现分类页面数据
    var pageNo: String?,
    var waterfallDefaultParams: String?,    // 瀑布流默认携带参数
    var goNowPageHomeInfo: CMSCarBean? = null   //去搬运去的首页车辆信息
) {
    /**
     * The constant is a String so it can be matched against the String pageTemplateType field.
     */
    companion object {
        //Delivery 首页配置
        const val pageTemplateTypeDelivery = "12"
    }
}
