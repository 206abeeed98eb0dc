/*
 * Refund order summary with store number, phones and price as text, all defaulting to empty
 * strings.
 */
package com.chaos.module_shop.main.model

data class RefundOrderInfoResponse(
    var storeNo: String = "",
    var phone:String="",
    var price: String = "",
    var userPhone:String=""
)
