/*
 * Holds a customer-service entry's name, operator number and integer state, all nullable.
 */
package com.chaos.module_supper.main.model

data class CustomerServices(
        var name: String?,
        var operatorNo: String?,
        var state: Int?
)
