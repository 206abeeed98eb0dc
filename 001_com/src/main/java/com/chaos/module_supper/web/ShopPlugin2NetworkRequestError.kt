/*
 * Reports a failed web-page network request back to the JavaScript bridge. When the shared
 * showError flag is set, it first shows the error natively: a dialog for CustException and a top
 * snackbar for anything else, ignoring any exception thrown while showing it. The reply always
 * carries RESULTCODE_FAIL and has an error payload only under the remote flag below.
 */
package com.chaos.module_supper.web

import android.app.Activity
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.net_utils.scheduler.CustException
import org.json.JSONObject
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

internal class ShopPlugin2NetworkRequestError(private val showError: Ref.BooleanRef, private val plugin: ShopPlugin2, private val action: String?, private val callBackKey: String?) : Function1<Throwable?,Unit> {
    override fun invoke(error: Throwable?) {
        var errMsg = ""
        if (showError.element) {
            try {
                if (error is CustException) {
                    BaseActivity.showErrorDialog(plugin.webView!!.context as Activity, error.message.toString())
                } else {
                    TopSnackUtil.showTopSnack(plugin.webView, error!!.message)
                }
            } catch (e: Exception) {
            }
        }
        // Only when this remote config value is "on" does a CustException with a message become a
        // URL-encoded JSON body of its code and msg; otherwise errMsg stays empty.
        if (FirebaseHelper.getInstance()!!.getValue("fix_h5_networkRequest_catch").asString() == "on") {
            try {
                if (error is CustException) {
                    if (error.message != null) {
                        val jsonObj = JSONObject()
                        jsonObj.put("rspCd", error.code)
                        jsonObj.put("rspInf", error.msg)
                        jsonObj.put("data", null)
                        errMsg = URLEncoder.encode(jsonObj.toString(), "utf-8")
                        // URLEncoder encodes spaces as "+", so they are rewritten as "%20": "bad
                        // request" becomes "bad%20request".
                        errMsg = errMsg.replace("+", "%20")
                    }
                }
            } catch (e: Exception) {
                errMsg = ""
            }
        }
        plugin.respondJs(false, ShopPlugin2.RESULTCODE_FAIL, action, callBackKey, errMsg)
    }
}
