package com.chaos.module_common_business.event

import java.io.Serializable

/**
 * @desc : 共享VIewModel 的事件
 */
data class SharedViewModelEvent(var router: String) : Serializable
