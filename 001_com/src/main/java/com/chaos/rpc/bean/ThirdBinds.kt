/*
 * Serializable pair of nullable, mutable strings: a channel and a third-party user name.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class ThirdBinds(var channel: String?,var thirdUserName: String?): Serializable
