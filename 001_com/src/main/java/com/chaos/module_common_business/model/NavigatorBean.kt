package com.chaos.module_common_business.model

/**
 * All fields have defaults so it can be built empty; a serial of 1 is the default order, higher
 * sorts first, and local icon and text ids default to 0.
 */
data class NavigatorBean (
    var appTabBarName: NameMap? = null, // 页签名称
    var appTabBarGuide: NameMap? = null, // 引导语
    var funcGuideVersion: Int = 0, // 功能引导提示升级版本
    var iconDefault: String? = "", // 正常状态图标(图片URL)
    var iconSelect: String? = "", // 点击状态图标(图片URL)
    var iconTextState: String? = "", // 字体颜色状态
    var identifier: Int = 0, // 唯一识别
    var serial: Int = 1, // 排列顺序(高排在前)
    var localIconDefault: Int? = 0, // 本地ICON - 默认
    var localIconSelect: Int? = 0, // 本地ICON - 选择
    var localTxtId: Int? = 0, // 本地 名称
    var androidPage: String? = "", // 响应路径<path>
    var androidParam: String? = "" , // 参数
    var imageNormal: String? = "", // android 正常图片
    var imageSelected: String? = "", // android 选中图片
)
