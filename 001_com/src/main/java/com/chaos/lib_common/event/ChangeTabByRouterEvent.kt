package com.chaos.lib_common.event

/**
 *@description: 根据路由跳转到某个Tab
 */
data class ChangeTabByRouterEvent(
    var RouterPath: String = ""
)
