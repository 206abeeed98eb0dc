/*
 * Holds one nullable key-value pair, empty by default, plus a showAct flag.
 */
package com.chaos.superapp.order.model

data class RefundKeyValueBean(
    var key: String? = "",
    var value: String? = "",
    var showAct: Boolean = false
){
}
