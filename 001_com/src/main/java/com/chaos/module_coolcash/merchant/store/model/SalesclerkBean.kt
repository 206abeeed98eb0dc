package com.chaos.module_coolcash.merchant.store.model

import java.io.Serializable

/**
 * 业务员、主管
 */
data class SalesclerkBean(
    val id:String?=null,
    val userName:String?=null, //姓名
    val accountNo:String?=null, //账户
    val operatorMobile:String?=null, //手机号
    val role:RoleBean?=null, //角色
    val permission:List<PermissionBean>?=null, //权限列表
    ):Serializable
