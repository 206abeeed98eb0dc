package com.chaos.rpc.bean

import java.io.Serializable

/**
 * Classname：WNIMGroupMemberBean
 * Description：用户群组成员返回值
 */
data class WNIMGroupMemberBean(
    /*[{
        "id"："...",
        "groupId"："...",
        "memberId"："...",
        "nickname"："",
        "avatar"："",
        "appId"："..."
    }]*/
    var id: String?,
    var groupId: String?,
    var memberId: String,
    var nickname: String,
    var avatar: String?,
    var appId: String?
) : Serializable
