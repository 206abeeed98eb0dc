/*
 * Receives a token from WatchManUtil, hands it to RpcService when it is non-empty, then verifies
 * the user's ACTIVE_THIRD SMS code for the fragment's phone and routes the result to the checked
 * or error handler.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService

class RegisterFragmentActiveThirdTokenCallback(private val fragment: RegisterFragment, private val charSequence: String) : WatchManUtil.GetTokenCallback {
  override fun onResult(code: Int, msg: String?, token: String?) {
    if (!token.isNullOrEmpty()) {
      RpcService.getInstance().secToken(token)
    }

    // Verification runs even when no token came back; code and msg are not consulted.
    LoginLoader.getInstance().verificationCode(LoginLoader.SMSCODE_TYEP.ACTIVE_THIRD, fragment.phone, charSequence.toString()).subscribe({
      codeChecked(it)
    }, {
      codeError(it)
    })
  }

  private val codeChecked = RegisterFragmentActiveThirdCodeChecked(fragment)

  private val codeError = RegisterFragmentActiveThirdCodeError(fragment)
}
