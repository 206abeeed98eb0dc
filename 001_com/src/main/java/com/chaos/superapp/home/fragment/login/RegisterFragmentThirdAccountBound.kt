/*
 * Completes a successful social-account bind: it records an analytics event for WeChat or
 * Facebook, clears the fragment's status, posts a ReloginEvent and runs the shared login-success
 * step with the fragment's login bundle.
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

internal class RegisterFragmentThirdAccountBound(private val fragment: RegisterFragment) : (BaseResponse<LoginBean>) -> Unit {
  override fun invoke(response: BaseResponse<LoginBean>) {
    // extJson stays null when shareExtJson is empty or fails to parse, because the exception is
    // swallowed; the events then carry no extra map.
    var extJson: ArrayMap<*, *>? = null
    try {
      if (!GlobalVarUtils.shareExtJson.isNullOrEmpty()) {
        val gson = Gson()
        extJson = gson.fromJson(GlobalVarUtils.shareExtJson, ArrayMap::class.java)
      }
    } catch (e: Exception) {
    }

    // Other third-party types record no event but still reach the steps below.
    if (fragment.thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_WECHAT) {
      LKDataManager.traceEvent("login", "thirdPartBind", "微信绑定", extJson as Map<String, Any>?, fragment)
    }

    if (fragment.thirdType == LoginLoader.getInstance().API_SOCIALMEDIA_FB) {
      LKDataManager.traceEvent("login", "thirdPartBind", "FaceBook绑定", extJson as Map<String, Any>?, fragment)
    }

    fragment.clearStatus()
    EventBus.getDefault().post(ReloginEvent(""))
    FuncUtils.loginSuccessEvent(fragment, "", fragment.loginBundle)
  }
}
