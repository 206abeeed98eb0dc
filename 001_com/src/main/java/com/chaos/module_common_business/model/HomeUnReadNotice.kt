/*
 * Holds a notice id paired with a `Long` timestamp, both mutable.
 */
package com.chaos.module_common_business.model

data class HomeUnReadNotice(
    var id: String,
    var timeStamp: Long,
)
