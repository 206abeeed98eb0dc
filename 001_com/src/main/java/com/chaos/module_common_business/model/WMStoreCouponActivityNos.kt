/*
 * Wraps a mutable list of activity number strings, which stays null unless one is given or set.
 */
package com.chaos.module_common_business.model

data class WMStoreCouponActivityNos(var activityNos:ArrayList<String>? = null)
