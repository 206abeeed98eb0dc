/*
 * Carries a single mutable showRedPoint flag, which is false unless set.
 */
package com.chaos.superapp.order.model

data class RedPointEvent(
    var showRedPoint: Boolean = false,
)
