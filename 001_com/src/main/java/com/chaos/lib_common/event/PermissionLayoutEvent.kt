package com.chaos.lib_common.event

/**
 *@description: 通知 显示/隐藏 权限提示布局
 */
data class PermissionLayoutEvent(var show: Boolean = false, var title: String? = null, var content: String? = null)
