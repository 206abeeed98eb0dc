/*
 * Takes a successful SMS response and hands its access token to the register fragment's go method,
 * so the flow continues with that token.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.SmsBean

internal class NavigateToSetPayPsw(private val fragment: RegisterFragment) : (BaseResponse<SmsBean>) -> Unit {
  override fun invoke(result: BaseResponse<SmsBean>) {
    // A null payload skips navigation silently.
    result.data?.let {
      fragment.go(it.accessToken)
    }
  }
}
