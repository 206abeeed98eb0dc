/*
 * Holds a count and a nullable type tag.
 */
package com.chaos.module_common_business.event

/**
 * Description: 消息推送到个人中心
 */
data class MessagePushEvent(var count:Int,var type:Int? = null){
    /**
     * Mirrors MessageEvent's 0 to 2 codes, without a TYPE_ALL.
     */
    companion object{
        const val TYPE_ACTIVITY = 0
        const val TYPE_USERINFO = 1
        const val TYPE_IM = 2
    }
}
