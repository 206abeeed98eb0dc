package com.chaos.module_common_business.util

/**
 * 映射实体
 */
data class MapBean(var name: String, var impl: String) {}
