/*
 * Response callback that ignores the SMS send result and starts the fragment's countdown timer
 * each time it is invoked.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.SendLoginSmsBean

class CountDownStartSms(private val fragment: RegisterFragment) : (BaseResponse<SendLoginSmsBean>) -> Unit {
    override fun invoke(it: BaseResponse<SendLoginSmsBean>) {
        fragment.countDownTimer()
    }
}
