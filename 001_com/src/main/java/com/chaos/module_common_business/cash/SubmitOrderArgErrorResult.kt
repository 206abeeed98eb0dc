/*
 * Callback for an SDK ErrorResult; it performs no action.
 */
package com.chaos.module_common_business.cash

import com.norraren.sdk.ErrorResult

object SubmitOrderArgErrorResult : (ErrorResult) -> Unit {
    override fun invoke(result: ErrorResult) {

    }
}
