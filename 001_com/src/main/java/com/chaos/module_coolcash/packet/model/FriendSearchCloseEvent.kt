/*
 * Carries a single action string that defaults to empty when none is given.
 */
package com.chaos.module_coolcash.packet.model

data class FriendSearchCloseEvent(val action: String = "")
