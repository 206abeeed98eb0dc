/*
 * Holds a count and an optional type matching the constants below.
 */
package com.chaos.module_common_business.event

data class MessageEvent(var count:Int,var type:Int? = null){
    companion object{
        const val TYPE_ACTIVITY = 0
        const val TYPE_USERINFO = 1
        const val TYPE_IM = 2
        /**
         * MessageReadCheckEvent.TYPE_ALL is 1, not 3.
         */
        const val TYPE_ALL = 3
    }
}
