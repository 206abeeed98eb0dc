/*
 * Holds one read-mode type, and omitting it selects TYPE_ALL, value 1.
 */
package com.chaos.module_common_business.event

/**
 * Description: 消息已读选项
 */
data class MessageReadCheckEvent(var type: Int=1){
    /**
     * Numbering starts at 1, unlike MessageEvent.
     */
    companion object{
        //一键已读
        const val TYPE_ALL = 1
        //已读聊天
        const val TYPE_IM = 2
        //已读业务
        const val TYPE_BUSINESS = 3
    }
}
