/*
 * Holds twelve nullable account and session fields as a data class, so equality, copying and
 * toString cover all of them.
 */
package com.chaos.module_common_business.util

data class CoolCashTokenBean(
    val sessionKey: String?, val mobileToken: String?, val userNo: String?,
    val tradePwdExist: Boolean?, val accountLevel: String?, val authStatus: String?,
    val nickName: String?, val loginName: String?, val headUrl: String?,
    val accountNo: String?, val merchantType: String?, val pwdCreateType: String?
)
