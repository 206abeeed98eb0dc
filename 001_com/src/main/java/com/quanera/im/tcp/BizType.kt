/*
 * Gives each business category the integer code that Command.bizType carries.
 */
package com.quanera.im.tcp

enum class BizType(val value: Int = 0) {
    EXCEPTION(0),
    REGISTER(1),
    HEARTBEAT(2),
    AUTH(3),
    OFFLINE(4),
    REPORT_LOCATION(5),
    ORDER_BASIC_INFO(6),
    ORDER_STATUS_CHANGE(7),
    GROUP_CHAT(8),
    SINGLE_CHAT(9),
    RIDER_REPORT_LOCATION(10),
    /**
     * Its value is 12, so no constant uses 11.
     */
    VOICE_CALL(12)
}
