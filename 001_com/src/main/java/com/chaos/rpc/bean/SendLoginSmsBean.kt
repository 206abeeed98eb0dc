/*
 * Holds nullable, mutable string fields describing a login code send; constants name two channel
 * values.
 */
package com.chaos.rpc.bean

data class SendLoginSmsBean(
    var sendChannel: String?,
    var message: String?,
    var success: String?,
    var expireMinutes: String?
) {
    companion object {
        const val SEND_CHANNEL_TELEGRAM = "TELEGRAM"
        const val SEND_CHANNEL_SMS = "SMS"
    }
}
