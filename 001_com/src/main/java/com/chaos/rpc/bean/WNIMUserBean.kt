/*
 * Serializable data class of six string fields, where only operatorNo may be null.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class WNIMUserBean(
    var operatorNo: String?,
    var nickname: String,
    var avatar: String,
    var appId: String,
    var mobile: String,
    var userInfo: String
) : Serializable {
}
