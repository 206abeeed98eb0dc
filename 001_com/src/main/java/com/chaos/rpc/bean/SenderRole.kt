/*
 * Enumerates sender roles, each carrying a string value identical to its constant name.
 */
package com.chaos.rpc.bean

enum class SenderRole(val value: String) {
    GONOW_USER("GONOW_USER"),
    GONOW_DRIVER("GONOW_DRIVER"),
    YUMNOW_RIDER("YUMNOW_RIDER"),
    YUMNOW_USER("YUMNOW_USER"),
    YUMNOW_MERCHANT("YUMNOW_MERCHANT")
}
