/*
 * After the third-party activation code checks out, binds the fragment's social account to its
 * phone with the response's apiTicket, then passes success to the bound handler and failure to the
 * bind-error handler.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.SmsBean

internal class RegisterFragmentActiveThirdCodeChecked(private val fragment: RegisterFragment) : (BaseResponse<SmsBean>) -> Unit {
  override fun invoke(result: BaseResponse<SmsBean>) {
    val apiTicker = result.data.apiTicket
    // The fragment's thirdType is first mapped to the loader's enum, and the binding kind is fixed
    // to ACCOUNT.
    LoginLoader.getInstance().bindingSocialMedia(LoginLoader.getInstance()
        .changeSMAPIToEnum(fragment.thirdType), LoginLoader.BINDING_TYEP.ACCOUNT,
        apiTicker, fragment.thirdToken, "", fragment.phone, fragment.thirdName,
        "AG1139809824121798655").subscribe({
      bound(it)
    }, {
      bindError(it)
    })
  }

  /**
   * Both handlers are built once when this object is created and reused on every call.
   */
  private val bound = RegisterFragmentThirdAccountBound(fragment)

  private val bindError = RegisterFragmentThirdAccountBindError(fragment)
}
