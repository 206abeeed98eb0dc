/*
 * On a successful String response, starts the fragment's countdown timer and does not read the
 * payload.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentRegistCodeSent(
    private val fragment: RegisterNewFragment
) : Lambda<Unit>(1),
    Function1<BaseResponse<String>, Unit> {
    override fun invoke(p1: BaseResponse<String>) {
        fragment.countDownTimer()
    }
}
