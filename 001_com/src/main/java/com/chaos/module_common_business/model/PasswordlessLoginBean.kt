/*
 * Carries the result of a passwordless single-sign-on check: an availability flag, a status
 * string, the issued tokens, profile details and an error message.
 */
package com.chaos.module_common_business.model

data class PasswordlessLoginBean(
    var available: Boolean,
    //  用户精简版信息内存缓存状态
    var statusCode: String?,
    // 用户单点登录之后生成的accessToken
    var accessToken: String?,
    // 用户单点登录之后生成的refreshToken
    var refreshToken: String?,
    // 用户单点登录之后生成的operatorNo
    var operatorNo: String?,
    // 用户单点登录之后生成的登录名
    var loginName: String?,
    // 用户单点登录之后生成的用户昵称
    var nickName: String?,
    // 用户单点登录之后生成的用户头像
    var headURL: String?,
    //异常信息提示
    var message: String?
) {
  /**
   * These are status strings to compare with statusCode; they are const, so uses are inlined at
   * compile time.
   */
  companion object{
      const val STATUS_AVAILABLE="AVAILABLE"
      const val STATUS_ERROR= "ERROR"
      const val STATUS_NEVER_LOGIN= "NEVER_LOGIN"
      const val STATUS_EXPIRED= "EXPIRED"
      const val STATUS_TOKEN_INVALID= "TOKEN_INVALID"
  }
}
