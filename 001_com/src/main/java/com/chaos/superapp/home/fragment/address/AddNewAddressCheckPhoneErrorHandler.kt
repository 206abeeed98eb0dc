/*
 * Shows a failed phone-check error in the fragment's phone tips view, and does nothing once the
 * binding is null.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.zcommon.util.showError

class AddNewAddressCheckPhoneErrorHandler(
    private val fragment: AddNewAddressFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (fragment.mBinding != null) {
            showError(error, fragment.mBinding!!.phoneTips)
        }
    }
}
