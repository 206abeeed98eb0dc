/*
 * Completes a successful social-account registration: for WeChat or Facebook it records a register
 * event and calls LKDataManager.login with a type-specific code, then clears the fragment's
 * status, posts a ReloginEvent and runs the shared login-success step.
 */
package com.chaos.superapp.home.fragment.login

import android.util.ArrayMap
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

internal class RegisterFragmentThirdRegistered(private val fragment: RegisterFragment) : (BaseResponse<LoginBean>) -> Unit {
  override fun invoke(response: BaseResponse<LoginBean>) {
    // Parse errors are swallowed and leave extJson null, so a bad shareExtJson does not stop the
    // login steps that follow.
    var extJson: ArrayMap<*, *>? = null
    try {
      if (!GlobalVarUtils.shareExtJson.isNullOrEmpty()) {
        val gson = Gson()
        extJson = gson.fromJson(GlobalVarUtils.shareExtJson, ArrayMap::class.java)
      }
    } catch (e: Exception) {
    }

    if (fragment.thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT) {
      LKDataManager.traceEvent("login", "register", "微信注册", extJson as Map<String, Any>?, fragment)
      LKDataManager.login("12", fragment)
    }

    // The two checks run independently; a type that matches neither skips both analytics calls but
    // still finishes the login.
    if (fragment.thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_FB) {
      LKDataManager.traceEvent("login", "register", "FaceBook注册", extJson as Map<String, Any>?, fragment)
      LKDataManager.login("13", fragment)
    }

    fragment.clearStatus()
    EventBus.getDefault().post(ReloginEvent(""))
    FuncUtils.loginSuccessEvent(fragment, "", fragment.loginBundle)
  }
}
