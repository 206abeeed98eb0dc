/*
 * Holds a user's identity-verification profile as a mutable Serializable record that can be passed
 * whole and filled in field by field.
 */
package com.chaos.module_coolcash.authentication.model

import java.io.Serializable

/**
 * Every field defaults to an empty string, so a no-argument instance is valid and unset fields are
 * never null.
 */
data class AuthenticationUserInfoBean(
    var name: String = "",              // 用户姓名
    var surname: String = "",           // 用户姓
    var country: String = "",           // 国家
    var cardType: String = "",          // 证件类型
    var cardNum: String = "",           // 证件号码
    var sex: String = "",               // 性别
    var birthday: String = "",          // 生日
    var headUrl: String = "",           // 用户头像
    var idCardFrontUrl: String = "",    // 身份证正面照片URL
    var idCardBackUrl: String = "",     // 身份证反面照片URL
    var cardHandUrl: String = "",       // 手持证照URL
    var expirationTime: String = "",    // 证件到期时间
    var visaExpirationTime: String = "", // 签证到期时间
    var dataOrigin: String = ""         // 数据来源
) : Serializable
