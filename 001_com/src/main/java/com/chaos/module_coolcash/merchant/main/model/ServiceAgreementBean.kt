/*
 * Pairs a resource file name with its URL; either may be null.
 */
package com.chaos.module_coolcash.merchant.main.model

data class ServiceAgreementBean(

    // 文件名称
    val resName : String? = null,

    // 文件Url
    val resUrl :  String? = null
)
