/*
 * Event whose tag is nullable and may be omitted or null.
 */
package com.chaos.superapp.home.events

data class ProductAfterCouponRefreshEvent(var tag: String? = "")
