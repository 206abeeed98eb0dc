/*
 * Carries login credentials for going online, and its companion factory converts them into the
 * protobuf OnlineRequest by copying the token and login name into a new builder.
 */
package com.quanera.im.tcp

class OnlineRequest {
    var token = ""
    var loginName = ""
    var appNo = ""

    constructor(
        token: String = "",
        loginName: String = "",
        appNo: String = ""
    ) {
        this.token = token
        this.loginName = loginName
        this.appNo = appNo
    }

    companion object {
        fun createOnlineRequestProto(c: OnlineRequest): com.chaos.keep.alive.common.protobuf.OnlineRequest {
            val builder = com.chaos.keep.alive.common.protobuf.OnlineRequest.newBuilder()
            builder.token = c.token
            builder.loginName = c.loginName
            return builder.build()
        }
    }
}
