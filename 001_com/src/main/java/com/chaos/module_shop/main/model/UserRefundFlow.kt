/*
 * Mutable title, content and date strings; every constructor argument has a default.
 */
package com.chaos.module_shop.main.model

data class UserRefundFlow(
    var title: String = "",
    var content: String = "",
    var date: String = ""
)
