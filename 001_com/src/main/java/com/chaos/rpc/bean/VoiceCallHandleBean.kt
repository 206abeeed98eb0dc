/*
 * Describes one voice call between two operator numbers on a channel, all fields nullable; the
 * companion object lists the string values used for action and status.
 */
package com.chaos.rpc.bean

data class VoiceCallHandleBean(
    var callId: String?,
    var channelName: String?,
    var fromOperatorNo: String?,
    var toOperatorNo: String?,
    var action: String?,
    var status: String?
) {

    /**
     * ACTION_TIMEOUT and STATUS_TIMEOUT share the string "timeout", so that value alone does not
     * tell which field it came from.
     */
    companion object {
        //主动呼叫
        const val ACTION_CALL = "call"

        //结束呼叫
        const val ACTION_CANCEL = "cancel"

        //响应呼叫
        const val ACTION_ANSWER = "answer"

        //拒绝接听
        const val ACTION_REJECT = "reject"

        //呼叫超时
        const val ACTION_TIMEOUT = "timeout"

        //呼叫中
        const val STATUS_CALLING = "calling"

        //已结束
        const val STATUS_CANCELLED = "cancelled"

        //已接听
        const val STATUS_ANSWERED = "answered"

        //超时
        const val STATUS_TIMEOUT = "timeout"

        //拒接
        const val STATUS_REJECTED = "rejected"
    }
}
