/*
 * An ARouter interceptor that, before a navigation continues, may replace the postcard path with
 * one read from Firebase remote config. The path is only rewritten when "switchToNewLoginPage"
 * equals "on" and the "router_mapping" JSON object maps the path to a non-empty value. Otherwise
 * the path is left unchanged and the postcard is passed to onContinue.
 */
package com.chaos.module_common_business.util

import android.content.Context
import android.util.Log

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.chaos.lib_common.utils.FirebaseHelper

import org.json.JSONObject

/**
 * 功能：自定义拦截器
 */
class NavigationInterceptor : IInterceptor {
    // 标签
    private val tag = "NavigationInterceptor"
    /**
     * Fixed at false, so the Log.d calls below never run unless this is changed.
     */
    private var debug = false

    //拦截器具体实现
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null or empty result keeps the postcard's original path.
        var url = checkFireBasePageRouteUrl(postcard?.path)
        if (!url.isNullOrEmpty() && postcard != null) {
            postcard.path = url
        }
        //调用callback 的onContinue方法，表示拦截处理完成
        callback?.onContinue(postcard)
    }

    override fun init(context: Context?) {
    }

    /***
     * 用于给Router页面配置动态化URL映射
     * */
    private fun checkFireBasePageRouteUrl(routeUrl: String?): String? {
        var ret: String? = routeUrl
        if (!ret.isNullOrEmpty()) {
            // Read outside the try, so an exception here escapes process before onContinue is
            // called.
            var switch = FirebaseHelper.getInstance().getValue("switchToNewLoginPage").asString
            if (switch != "on")
                return ret
            if (debug)
                Log.d(tag, "checkFireBasePageRouteUrl---input:${ret}")
            try {
                var json = FirebaseHelper.getInstance().getValue("router_mapping").asString
                if (debug)
                    Log.d(tag, "checkFireBasePageRouteUrl---json:${json}")
                // The substring check skips JSON parsing when the path is absent. For example,
                // {"/a/login":"/b/login"} turns "/a/login" into "/b/login", and malformed JSON is
                // swallowed, keeping the input.
                if (json.length > 0 && json.contains(ret)) {
                    val mapConfig = JSONObject(json)
                    if (mapConfig.has(ret)) {
                        val url = mapConfig.optString(ret, "")
                        if (url.length > 0)
                            ret = url
                    }
                }
            } catch (e: Exception) {
            }
            if (debug)
                Log.d(tag, "checkFireBasePageRouteUrl---output:${ret}")
        }
        return ret
    }
}
