package com.chaos.module_common_business.event

/**
 * 刷新首页位置
 * */
data class RefreshHomeAddressEvent(val test: String = "")
