/*
 * Holds title, content and date strings, each defaulting to empty.
 */
package com.chaos.module_shop.main.model

data class OrderRefundFlow(
    var title: String = "",
    var content: String = "",
    var date: String = ""
)
