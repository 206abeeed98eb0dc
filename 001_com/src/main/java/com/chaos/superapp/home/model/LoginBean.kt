/*
 * Immutable Serializable login record whose fields all have defaults, so it can be built with no
 * arguments.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class LoginBean(
    val loginName: String="",
    val merchantNo: String="",
    val merchantType: Any="",
    val mobileToken: String="",
    val operatorNo: String="",
    val permission: Any="",
    val pwdCreateType: String="",
    val role: Int=0,
    val sessionKey: String="",
    val storeNo: String=""
) : Serializable
