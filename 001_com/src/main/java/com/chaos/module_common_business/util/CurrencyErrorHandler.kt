/*
 * Shows a failed request's message as a toast; an error without a message shows nothing.
 */
package com.chaos.module_common_business.util

import com.chaos.lib_common.utils.ToastUtil
import kotlin.jvm.functions.Function1

object CurrencyErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.message?.let { msg -> ToastUtil.showToast(msg) }
    }
}
