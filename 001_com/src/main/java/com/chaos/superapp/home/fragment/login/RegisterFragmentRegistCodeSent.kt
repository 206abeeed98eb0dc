/*
 * Once the registration code is sent, starts the fragment's countdown; the response body is not
 * read.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse

internal class RegisterFragmentRegistCodeSent(private val fragment: RegisterFragment) : (BaseResponse<String>) -> Unit {
  override fun invoke(response: BaseResponse<String>) {
    fragment.countDownTimer()
  }
}
