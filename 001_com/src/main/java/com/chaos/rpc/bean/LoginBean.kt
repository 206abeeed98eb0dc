package com.chaos.rpc.bean

import com.chaos.net_utils.net.BaseErrorData
import java.io.Serializable

/**
 * 登录
 */
data class LoginBean(
    var operatorNo: String,
    var operatorType: String,
    var refreshToken: String,
    var accessToken: String,
    var loginName: String,
    val nickName: String?="",
    val headURL: String?="",
    val hasLoginPwd: String?="",
    var countM: String,
    var timeM: String,
    var mobile: String?=""

) : BaseErrorData(countM, timeM), Serializable
