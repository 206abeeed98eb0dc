package com.chaos.module_common_business.model

/**
 * 新首页金刚区捷径对象
 */
data class HomeShortcutOptionBean(
    var id:String?,
    var link:String?,
    var showContentEn:String?,
    var showContentKm:String?,
    var showContentZh:String?,
)
