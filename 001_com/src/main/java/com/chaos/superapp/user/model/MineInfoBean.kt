/*
 * Holds nine non-null string fields without defaults, so every one must be supplied on
 * construction.
 */
package com.chaos.superapp.user.model

data class MineInfoBean(
    var avatar: String,
    var nickname: String,
    var email: String,
    var gender: String,
    var birthday: String,
    var facebook: String,
    var gmail: String,
    var twitter: String,
    var wechat: String
)
