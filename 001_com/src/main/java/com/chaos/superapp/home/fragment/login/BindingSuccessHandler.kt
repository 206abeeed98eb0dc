/*
 * Finishes a third-party registration started on RegisterFragment. When the bind response arrives,
 * it reads optional extras from the global share JSON. For WeChat or Facebook it then records the
 * last login type, a register trace and a login trace. It zeroes the passwordless time and clears
 * the fragment's status, posts a ReloginEvent and ends with FuncUtils.loginSuccessEvent.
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
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * The third-party account was registered and bound from RegisterFragment: records the last login
 * type and the register event of the platform, then finishes the login.
 */
internal class BindingSuccessHandler(private val fragment: RegisterFragment) : Consumer<BaseResponse<LoginBean>> {
    override fun accept(it: BaseResponse<LoginBean>) {
        var vars: ArrayMap<*, *>? = null
        // Malformed share JSON is swallowed and vars stays null, so the trace events are sent
        // without extras.
        try {
            if (GlobalVarUtils.shareExtJson.isNotEmpty()) {
                vars = Gson().fromJson<ArrayMap<*, *>>(GlobalVarUtils.shareExtJson, ArrayMap::class.java)
            }
        } catch (e: Exception) {
        }
        // A thirdType matching neither branch records nothing but still finishes the login below.
        if (fragment.thirdType == LoginLoader.instance.API_SOCIALMEDIA_WECHAT) {
            GlobalVarUtils.lastLoginType = "3"
            LKDataManager.traceEvent("login", "register", "\u5fae\u4fe1\u6ce8\u518c", vars as Map<String, Any>?, fragment)
            LKDataManager.login("12", fragment)
        }
        if (fragment.thirdType == LoginLoader.instance.API_SOCIALMEDIA_FB) {
            GlobalVarUtils.lastLoginType = "2"
            LKDataManager.traceEvent("login", "register", "FaceBook\u6ce8\u518c", vars as Map<String, Any>?, fragment)
            LKDataManager.login("13", fragment)
        }
        GlobalVarUtils.enablePasswordlessTime = 0L
        fragment.clearStatus()
        EventBus.getDefault().post(ReloginEvent(""))
        FuncUtils.loginSuccessEvent(fragment, "", fragment.loginBundle)
    }
}
