package com.chaos.superapp.zcommon.net

/**
 * 接口返回状态码
 */
object ResponseCode {
    const val SERVER_CODE_00000 = "00000" //成功
    const val SERVER_CODE_O2051 = "O2051" //未登录
    const val SERVER_CODE_O2052 = "O2052" //token过期
    const val SERVER_CODE_O2053 = "O2053" //登录失败次数太多
    const val SERVER_CODE_U1004 = "U1004" //用户名或密码错误
    /**
     * G1016 appears in both ExceptionRetry and DataLoaderExceptionCallback.
     */
    const val SERVER_CODE_G1016 = "G1016" //在线用户过多
    const val SERVER_CODE_G1017 = "G1017" //在线用户不存在
    const val SERVER_CODE_G1083 = "G1083" //token 过期, 请重新登录
    const val SERVER_CODE_G1085 = "G1085" //当前登录账号不存在
    const val SERVER_CODE_G1086 = "G1086" //用户在其它节点登录

    /**
     * Unlike O2051–O2053, this is handled by ExceptionRetry rather than the event callback.
     */
    const val SERVER_CODE_G1098 = "G1098" //客户端版本号异常(版本更新)
}
