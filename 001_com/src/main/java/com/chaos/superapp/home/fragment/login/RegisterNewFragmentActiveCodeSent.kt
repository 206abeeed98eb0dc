/*
 * Runs on a successful code request; it ignores the response body and only starts the fragment's
 * countdown timer.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentActiveCodeSent(val fragment: RegisterNewFragment) : Lambda<Unit>(1),
    (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        fragment.countDownTimer()
    }
}
