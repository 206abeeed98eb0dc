/*
 * Carries the fields of a token response; every field is nullable, so any reader must handle each
 * one being absent.
 */
package com.chaos.module_coolcash.home.model

data class TokenResponse(
    val sessionKey: String?,
    val mobileToken: String?,
    val userNo: String?,
    val tradePwdExist: Boolean?,
    val accountLevel: String?,
    val authStatus: String?,
    val nickName: String?,
    val loginName: String?,
    val headUrl: String?,
    val accountNo: String?,
    val merchantType: String?,
    val pwdCreateType: String?,
)
