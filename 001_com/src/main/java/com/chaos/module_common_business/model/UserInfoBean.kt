/*
 * Holds a user's profile as nullable fields, covering contact details, third-party bindings and
 * optional personal details.
 */
package com.chaos.module_common_business.model

data class UserInfoBean(
    var headURL: String?,
    var nickName: String?,
    var operatorNo: String?,
    var email: String?,
    var mobile: String?,
    var thirdBinds: List<ThirdBinds>?,
    var gender: String?, //性别
    var birthday: String?, //生日
    var profession: String?, //职业
    var education: String?, //学历
    var emailStatus: String?, //邮箱状态
)
