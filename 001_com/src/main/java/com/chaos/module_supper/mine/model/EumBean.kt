package com.chaos.module_supper.mine.model

/**
 * 通用返回
 */
data class EumBean(val code: String?, val message: String?)
