/*
 * Mutable Serializable value holding one user's avatar URL, nickname, operator number, user ID and
 * user name.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class IMUserBean(
    var headImgUrl: String,
    var nickName: String,
    var operatorNo: String,
    var userId: String,
    var userName: String
) : Serializable
