/*
 * Serializable wrapper holding a single non-null upload ticket string.
 */
package com.chaos.rpc.bean

data class TokenBean(val uploadTicket: String) : java.io.Serializable
