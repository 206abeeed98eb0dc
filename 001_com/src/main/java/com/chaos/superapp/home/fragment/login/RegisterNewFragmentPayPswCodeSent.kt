/*
 * Success handler that saves the serial number from the response on the fragment, then starts the
 * countdown.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.SmsBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentPayPswCodeSent(
    private val fragment: RegisterNewFragment
) : Lambda<Unit>(1),
    Function1<BaseResponse<SmsBean>, Unit> {
    override fun invoke(p1: BaseResponse<SmsBean>) {
        // This overwrites any earlier serial number before the timer starts, and it relies on
        // getData() being non-null.
        fragment.payPswSerialNum = p1.getData().serialNum
        fragment.countDownTimer()
    }
}
