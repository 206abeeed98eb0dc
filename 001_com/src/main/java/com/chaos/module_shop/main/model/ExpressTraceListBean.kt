/*
 * Wraps a nullable list of ExpressOrder entries in one data holder.
 */
package com.chaos.module_shop.main.model

data class ExpressTraceListBean(
    val expressOrder: List<ExpressOrder>?,
)
