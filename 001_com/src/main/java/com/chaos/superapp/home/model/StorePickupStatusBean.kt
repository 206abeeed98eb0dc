/*
 * Carries two flags, status and partialRefundFlag, both false unless set.
 */
package com.chaos.superapp.home.model

data class StorePickupStatusBean(val status: Boolean = false, val partialRefundFlag: Boolean = false)
