package com.chaos.module_supper.main.model

/**
 * 服务保证
 */
data class ServicesGuarantee(
    /**
     * 名字
     */
    val name: String,
    /**
     * 描述
     */
    val content: String
)
