/*
 * Holds a labeled phone number for an order; id and orderNo default to empty.
 */
package com.chaos.module_common_business.view

data class OrderPhoneBean(var name:String,var phone:String,var id: String = "",var orderNo: String = "")
