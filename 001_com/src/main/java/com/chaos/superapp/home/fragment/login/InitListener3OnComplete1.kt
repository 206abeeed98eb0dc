package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.superapp.home.viewmodel.LoginViewModel

class InitListener3OnComplete1(private val fragment: RegisterFragment, private val charSequence: String) : WatchManUtil.GetTokenCallback {
  override fun onResult(code: Int, msg: String?, s: String?) {
    var ro = s
    // A null or empty token is sent on as an empty string, so the request always goes out.
    if (ro.isNullOrEmpty()) {
      ro = ""
    }

    fragment.mViewModel.msgLoginOrRegister(charSequence.toString(), fragment.phone, ro)
  }
}
