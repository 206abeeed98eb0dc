/*
 * Exposes paymentToken through the Preference delegate under key "payment_token", defaulting to
 * empty.
 */
package com.chaos.module_bill_payment.common.utils

import com.chaos.lib_common.utils.Preference

object BusinessGlobal {
    var paymentToken:String by Preference("payment_token","")
}
