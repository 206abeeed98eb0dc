/*
 * Read-only member profile; every field is nullable and defaults to null, so any may be absent.
 */
package com.chaos.module_common_business.model

data class UserBean(
    val operatorNo: String? = null, // 会员编号
    val loginName: String? = null, // 登录账号
    val nickname: String? = null, // 昵称
    val createTime: String? = null, // 注册时间
    val headUrl: String? = null //头像
)
