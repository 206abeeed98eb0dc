/*
 * Holds a user's profile as mutable properties; avatar, nickname, facebook, gmail, twitter and
 * wechat must be non-null, while email, gender, birthday, job and education may be null.
 */
package com.chaos.module_supper.mine.model

data class MineInfoBean(var avatar: String,
                        var nickname: String,
                        var email: String?,
                        var gender: String?,
                        var birthday: String?,
                        var facebook: String,
                        var gmail: String,
                        var twitter: String,
                        var wechat: String,
                        var job: String?,
                        var education: String?)
