/*
 * Handles an error in the city lookup started after a location success: prints the trace, toasts
 * any message and calls clearStatus.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.lib_common.utils.ToastUtil

class SelectInMapFragmentOnSucErrorHandler(private val fragment: SelectInMapFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        e.message?.let {
            ToastUtil.showToast(it)
        }
        fragment.clearStatus()
    }
}
