/*
 * Mutable event with four required fields, three strings and a rejection flag, none defaulted.
 */
package com.chaos.module_common_business.event

data class VoiceEvent(
    var voipType: String,
    var channel: String,
    var token: String,
    var isRejected: Boolean,
)
