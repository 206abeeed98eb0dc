/*
 * On any request failure, passes the ShareBean unchanged to the callback so sharing still goes
 * ahead.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.fenmemex.share.ShareBean

internal class ClickShareErrorHandler(
    private val callback: (shareBean: ShareBean) -> Unit,
    private val shareBean: ShareBean,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        callback.invoke(shareBean)
    }
}
