/*
 * Once the reset code is sent, starts the fragment's countdown; the response body itself goes
 * unused.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse

internal class RegisterFragmentResetCodeSent(private val fragment: RegisterFragment) : (BaseResponse<String>) -> Unit {
  override fun invoke(response: BaseResponse<String>) {
    fragment.countDownTimer()
  }
}
