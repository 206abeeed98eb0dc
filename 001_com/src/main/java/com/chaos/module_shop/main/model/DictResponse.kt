/*
 * Groups three non-null, mutable lists of DictBean entries under refund type, refund reason and
 * apply reason keys.
 */
package com.chaos.module_shop.main.model

data class DictResponse(
    var REFUND_TYPE: ArrayList<DictBean>,
    var REFUND_REASON: ArrayList<DictBean>,
    var APPLY_REASON: ArrayList<DictBean>
)
