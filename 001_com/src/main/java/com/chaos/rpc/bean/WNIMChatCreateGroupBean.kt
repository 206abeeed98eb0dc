/*
 * Carries the input for creating a group chat; only id may be null, and every other field is
 * required.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class WNIMChatCreateGroupBean(
    var id: Long?,      //群ID，外部接口创建群时传入，支持发送的用户创建并管理
    var ownerId: String,//群主号
    var name: String,   //群名称
    var ex: String,     //群扩展，格式为json，通过群扩展区分：客群，技术群，员工群等
    var operatorNos: MutableList<String> //操作员号，分别服务各自的频道号
): Serializable
