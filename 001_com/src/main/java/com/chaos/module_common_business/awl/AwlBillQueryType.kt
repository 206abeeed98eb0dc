/*
 * Pairs a title with a type string, each defaulting when omitted.
 */
package com.chaos.module_common_business.awl

data class AwlBillQueryType(
    val title:String = "",
    val type:String = "",
)
