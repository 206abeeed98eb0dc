package com.chaos.module_shop.main.model

/**
 * 字典value值
 */
data class DicValueResponse(val key: String?, val value: String?, val sort: String?)
