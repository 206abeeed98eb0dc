/*
 * Holds a nullable callback string that starts as empty rather than null by default.
 */
package com.chaos.module_common_business.event

data class CheckWalletEvent(var callBack: String? = "")
