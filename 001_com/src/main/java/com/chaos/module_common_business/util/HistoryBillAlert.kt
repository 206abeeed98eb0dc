/*
 * Holds three mutable strings named zh_CN, en_US and km_KH.
 */
package com.chaos.module_common_business.util

data class HistoryBillAlert(
    var zh_CN: String,
    var en_US: String,
    var km_KH: String
)
