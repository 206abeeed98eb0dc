/*
 * Completes a third-party registration after the bind succeeds. It reads analytics properties from
 * GlobalVarUtils.shareExtJson and records the last login type and the register and login events
 * for WeChat or Facebook. It then resets the passwordless time, posts a ReloginEvent and calls
 * FuncUtils.loginSuccessEvent with the fragment's login bundle.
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

internal class RegisterThirdBindSuccessHandler(private val fragment: RegisterNewFragment) : (BaseResponse<LoginBean>) -> Unit {
    override fun invoke(it: BaseResponse<LoginBean>) {
        fragment.clearStatus()
        // Stays null if parsing throws, since the catch is empty, so the trace calls below then
        // get null properties.
        var vars: ArrayMap<*, *>? = null
        try {
            val thinkingdata = if (GlobalVarUtils.shareExtJson.isNotEmpty())
                GlobalVarUtils.shareExtJson else ""
            vars = Gson().fromJson<ArrayMap<*, *>>(thinkingdata,ArrayMap::class.java)
        } catch (e: Exception) {
        }

        // thirdType is compared by equals with the LoginLoader constants. A type that matches
        // neither records no analytics but still reaches the login completion below.
        if (fragment.thirdType.equals(LoginLoader.instance.API_SOCIALMEDIA_WECHAT)) {
            GlobalVarUtils.lastLoginType = "3"
            LKDataManager.traceEvent("login",
                    "register", "\u5fae\u4fe1\u6ce8\u518c", vars as Map<String, Any>?, fragment)
            LKDataManager.login("12", fragment)
        }
        //facebook > 2
        if (fragment.thirdType.equals(LoginLoader.instance.API_SOCIALMEDIA_FB)) {
            GlobalVarUtils.lastLoginType = "2"
            LKDataManager.traceEvent("login",
                    "register", "FaceBook\u6ce8\u518c", vars as Map<String, Any>?, fragment)
            LKDataManager.login("13", fragment)
        }
        // Set on every successful bind, whatever the third-party type.
        GlobalVarUtils.enablePasswordlessTime = 0L
        fragment.clearStatus()
        // The ReloginEvent is posted on the default EventBus before loginSuccessEvent runs.
        EventBus.getDefault().post(ReloginEvent(""))
        FuncUtils.loginSuccessEvent(fragment, "", fragment.loginBundle)
    }
}
