/*
 * Shows a failed code request's error on the resend view, and throws NullPointerException when the
 * binding or that view is null.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentThirdCodeSendError(val fragment: RegisterNewFragment) : Lambda<Unit>(1),
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        showError(it, fragment.mBinding?.resend!!)
    }
}
