/*
 * Enumerates two reply kinds, each carrying a string value equal to its constant name.
 */
package com.chaos.rpc.bean

enum class Type(val value: String) {
    AUTO_REPLY("AUTO_REPLY"),
    QUICKLY_REPLY("QUICKLY_REPLY")
}
