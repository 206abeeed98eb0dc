package com.chaos.module_common_business.model

/**
 * Fields start non-empty-safe, so a new instance has a default title and empty image and link.
 */
class SAMineMenusBean {
    //标题多语言
    var title: Languate = Languate()

    //显示图标 链接
    var image: String = ""

    //标题跳转链接
    var link: String = ""
}
