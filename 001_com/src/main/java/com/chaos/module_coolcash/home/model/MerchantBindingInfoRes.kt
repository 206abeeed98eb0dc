/*
 * Carries a user's merchant binding, meaning login, user and store identity plus the bound
 * merchants and menu ids; all fields are nullable and the class is Serializable.
 */
package com.chaos.module_coolcash.home.model

import java.io.Serializable

data class MerchantBindingInfoRes(
    /*** 登录名   */
    val loginName: String? = null,
    /*** 用户编号   */
    val userNo: String? = null,
     /*** 商户编号  允许为空  */
    val mainMerchantNo: String? = null,
    /** 状态   */
    val status: String? = null,
    /** 业务描述  */
    val desc: String? = null,
    val merchantList: MutableList<MerchantBean>? = null,
    val merchantMenus: MutableList<Int>? = null,
    val role: String? = null,
    val storeNo: String? = null,
    val storeName: String? = null
) : Serializable
