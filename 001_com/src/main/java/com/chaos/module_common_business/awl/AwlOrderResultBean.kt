/*
 * Holds the id and status of a wallet order, both defaulting to empty strings.
 */
package com.chaos.module_common_business.awl

data class AwlOrderResultBean(val orderId: String = "", val orderStatus: String = "")
