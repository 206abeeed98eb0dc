/*
 * Carries a user's profile as nullable fields; being Serializable, the whole object can be written
 * out and restored.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class UserInfoBean(
    var birthday: String?,
    var gender: String?,
    var nickName: String?,
    var headURL: String?,
    var mobile: String?,
    var email: String?,
    var thirdBinds: MutableList<ThirdBinds>?,
    var opLevel: String?,
    var opLevelName: String?,
    var pointBalance: String?,
    var profession: String?,
    var memberLogo: String?,
    var education: String?,
    var emailStatus: String? = null,
    var operatorNo: String? = null,
    var contactNumber: String? = null
) : Serializable
