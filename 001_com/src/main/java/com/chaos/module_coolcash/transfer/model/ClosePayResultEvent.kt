/*
 * An event value carrying one integer result, which defaults to -1 when none is given.
 */
package com.chaos.module_coolcash.transfer.model

data class ClosePayResultEvent(
    val res: Int = -1
)
