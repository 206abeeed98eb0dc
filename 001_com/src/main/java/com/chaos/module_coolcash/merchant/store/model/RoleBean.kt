package com.chaos.module_coolcash.merchant.store.model

import java.io.Serializable

/**
 * 角色
 */
data class RoleBean(
    val code:String?=null, //角色编码
    val message:String?=null //角色名称
): Serializable
