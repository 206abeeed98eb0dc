package com.chaos.module_common_business.event

/**
 * description:  H5页面关闭事件
 * 一般用法： 申请完贷款  通知关掉页面
 */
data class H5CloseEvent(var count:Int? = 0)
