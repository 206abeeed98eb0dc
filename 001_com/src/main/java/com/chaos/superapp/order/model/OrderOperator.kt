/*
 * Enum of order actions, each carrying a type string equal to its own constant name.
 */
package com.chaos.superapp.order.model

enum class OrderOperator(var type: String){
    PAY_NOW("PAY_NOW"),
    REFUND_DETAIL("REFUND_DETAIL"),
    CONFIRM_RECEIPT("CONFIRM_RECEIPT"),
    ADD_COMMENT("ADD_COMMENT"),
    RE_BUY("RE_BUY"),
    CONFIRM_PICKUP("CONFIRM_PICKUP")
}
