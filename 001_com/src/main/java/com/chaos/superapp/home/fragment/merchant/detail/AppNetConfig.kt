package com.chaos.superapp.home.fragment.merchant.detail

import android.net.Uri
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.rpc.utils.AppUtil
import com.chaos.lib_common.BaseApplication

/** The client facts the H5 pages opened from a store page read from their query string. */
object AppNetConfig {
    /** The host of the H5 pages of the current environment. */
    val host: String get() = Uri.parse(Constans.h5BaseUrl()).host ?: ""
    const val platform = "android"
    const val appType = "userApp"
    val appVersion: String get() = AppUtil.getAppVersionName(BaseApplication.application!!) ?: ""
    const val source = "app"
}

/** The language the user picked in the app. */
object CustLanguageUtil {
    fun getSelectLanguageTag(): String = GlobalVarUtils.getLang()
}

/** Router paths the store page opens. */
object RouterPathUtil {
    const val WebView = Constans.Router.User.F_WEBVIEW
}
