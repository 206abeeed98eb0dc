/*
 * Saves the serialNum from the SMS response into the fragment's payPswSerialNum, then starts the
 * countdown timer.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.SmsBean

class SerialNumSuccess(private val fragment: RegisterFragment) : (BaseResponse<SmsBean>) -> Unit {
    override fun invoke(p1: BaseResponse<SmsBean>) {

        fragment.payPswSerialNum = p1.data.serialNum
        fragment.countDownTimer()

    }
}
