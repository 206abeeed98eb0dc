/*
 * Holds a non-null list of tag number strings, which may be empty.
 */
package com.chaos.rpc.bean

data class BlueAndGreenBean(
    val tagNos: List<String>
)
