/*
 * Takes the token from WatchManUtil and passes it, with the given text and the fragment's phone,
 * to the view model's login-or-register request.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.superapp.home.viewmodel.LoginViewModel

class RegisterFragmentLoginOrRegisterTokenCallback(private val fragment: RegisterFragment, private val charSequence: String) : WatchManUtil.GetTokenCallback {
  override fun onResult(code: Int, msg: String?, token: String?) {
    var tdToken = token
    // A null or empty token is sent as an empty string.
    if (tdToken.isNullOrEmpty()) {
      tdToken = ""
    }

    fragment.mViewModel.msgLoginOrRegister(charSequence.toString(), fragment.phone, tdToken)
  }
}
