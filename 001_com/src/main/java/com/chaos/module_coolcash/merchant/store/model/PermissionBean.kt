package com.chaos.module_coolcash.merchant.store.model

import java.io.Serializable

/**
 * 权限
 */
data class PermissionBean(
    val code:String?=null, //权限编码
    val message:String?=null
): Serializable
