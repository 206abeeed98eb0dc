/*
 * Callback that ignores its string response and just starts the fragment's countdown timer.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse

class CountDownStartThird(private val fragment: RegisterFragment) : (BaseResponse<String>) -> Unit {
    override fun invoke(p1: BaseResponse<String>) {
        fragment.countDownTimer()
    }
}
