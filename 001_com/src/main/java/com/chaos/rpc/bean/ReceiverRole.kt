/*
 * Enum that pairs each role with a value string identical to the constant's own name.
 */
package com.chaos.rpc.bean

enum class ReceiverRole(val value: String) {
    GONOW_USER("GONOW_USER"),
    GONOW_DRIVER("GONOW_DRIVER"),
    YUMNOW_RIDER("YUMNOW_RIDER"),
    YUMNOW_USER("YUMNOW_USER"),
    YUMNOW_MERCHANT("YUMNOW_MERCHANT")
}
