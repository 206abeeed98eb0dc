/*
 * Carries which kind of payment succeeded, with its optional pay order number.
 */
package com.chaos.module_common_business.awl

data class AWLPaySuccessEvent (
    var type: AWLPaySuccessType,
    var payOrderNo: String?,
)
