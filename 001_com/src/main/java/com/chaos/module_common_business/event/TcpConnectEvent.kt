/*
 * Mutable event holding a connection flag, true by default, plus optional text.
 */
package com.chaos.module_common_business.event

data class TcpConnectEvent(
    var connect: Boolean = true,
    var value: String? = null,
)
