/*
 * Error path for the account-auth list request: any failure becomes a null result for the caller.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.taxi.order.model.AccountAuthInfoBean

/**
 * ## 场景与目的
 * payToolList 失败时回调 null。
 */
internal class AccountAuthListErrorHandler(
    private val onResult: (List<AccountAuthInfoBean>?) -> Unit
) : (Throwable) -> Unit {
    /**
     * The exception is dropped, so callers cannot tell which failure happened.
     */
    override fun invoke(e: Throwable) = onResult(null)
}
