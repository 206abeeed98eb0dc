/*
 * Success handler for a social-media account bind. It parses the optional shared extra JSON into a
 * map for tracing. For WeChat or Facebook it records the last login type and logs a thirdPartBind
 * trace event. It then resets the fragment, posts a ReloginEvent and runs the common login-success
 * flow.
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
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus

internal class RegisterNewFragmentThirdAccountBound(
    private val fragment: RegisterNewFragment
) : Lambda<Unit>(1),
    Function1<BaseResponse<LoginBean>, Unit> {
    override fun invoke(p1: BaseResponse<LoginBean>) {
        var dataMap: ArrayMap<Any?, Any?>? = null
        try {
            // An empty string leaves dataMap null. Parse errors are caught and ignored, so tracing
            // still runs with a null map.
            if (GlobalVarUtils.shareExtJson.length > 0) {
                dataMap = Gson().fromJson<ArrayMap<Any?, Any?>?>(
                    GlobalVarUtils.shareExtJson,
                    ArrayMap::class.java
                )
            }
        } catch (e: Exception) {
        }
        // 绑定微信
        if (fragment.thirdType ==
            LoginLoader.instance.API_SOCIALMEDIA_WECHAT
        ) {
            // WeChat records login type "3" and Facebook records "2". Any other thirdType records
            // no type and sends no trace event, but the steps after it still run.
            GlobalVarUtils.lastLoginType = "3"
            LKDataManager.traceEvent(
                "login",
                "thirdPartBind",
                "微信绑定",
                dataMap as Map<String, Any>?,
                fragment
            )
        }
        // 绑定FB
        if (fragment.thirdType ==
            LoginLoader.instance.API_SOCIALMEDIA_FB
        ) {
            GlobalVarUtils.lastLoginType = "2"
            LKDataManager.traceEvent(
                "login",
                "thirdPartBind",
                "FaceBook绑定",
                dataMap as Map<String, Any>?,
                fragment
            )
        }
        fragment.clearStatus()
        // The ReloginEvent carries an empty string and is posted before loginSuccessEvent is
        // called with the fragment's loginBundle.
        EventBus.getDefault().post(ReloginEvent(""))
        // 登录成功
        FuncUtils.loginSuccessEvent(fragment, "", fragment.loginBundle)
    }
}
