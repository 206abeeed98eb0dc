/*
 * Carries a code and a message as strings, either of which can be omitted.
 */
package com.chaos.module_common_business.event

data class MerchantOperateErrorEvent(var code:String = "",var msg: String = "")
