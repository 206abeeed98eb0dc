/*
 * Immutable, serializable pair of strings; hasLoginPwd is typed as a string, not a boolean.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class SmsBean(val apiTicket: String, val hasLoginPwd: String) : Serializable
