/*
 * Holds seven string payment fields such as appid, prepayid and sign, each defaulting to empty.
 */
package com.chaos.module_common_business.util

public data class WXPreBean(
    val appid:String = "",
    val noncestr:String = "",
    val `package`:String = "",
    val partnerid:String = "",
    val prepayid:String = "",
    val sign:String = "",
    val timestamp:String = ""
) {
}
