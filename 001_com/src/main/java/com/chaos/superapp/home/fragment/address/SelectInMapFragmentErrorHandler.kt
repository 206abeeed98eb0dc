/*
 * On a request error, prints the stack trace, toasts any message and resets the page through
 * clearStatus.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.lib_common.utils.ToastUtil

class SelectInMapFragmentErrorHandler(private val fragment: SelectInMapFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        e.message?.let {
            ToastUtil.showToast(it)
        }
        fragment.clearStatus()
    }
}
