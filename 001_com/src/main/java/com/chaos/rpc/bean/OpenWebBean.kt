/*
 * Immutable, serializable result holding a code, a message and an optional biz_result.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class OpenWebBean(val code: String, val msg: String, val biz_result: String?) : Serializable
