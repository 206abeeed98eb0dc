package com.chaos.module_groupon.common.model

/**
 *@className：PlatformContactBean
 *@description：平台各运营商的客服电话
 */
data class PlatformContactBean(var cellCard: String?,
                          var metfone: String?,
                          var smart: String?)
