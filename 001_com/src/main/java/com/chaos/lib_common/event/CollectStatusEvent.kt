/*
 * Holds one boolean status, false by default; a plain class, so equality is identity.
 */
package com.chaos.lib_common.event

class CollectStatusEvent(
    val status: Boolean = false
)
