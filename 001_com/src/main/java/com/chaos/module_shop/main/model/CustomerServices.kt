/*
 * Holds a customer-service operator's name, number and state, all nullable.
 */
package com.chaos.module_shop.main.model

data class CustomerServices(
    var name: String?,
    var operatorNo: String?,
    var state:Int?
)
