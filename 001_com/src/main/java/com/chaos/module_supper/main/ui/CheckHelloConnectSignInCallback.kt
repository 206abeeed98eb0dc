/*
 * Push sign callback that posts a non-empty token as the hello push type only while the Firebase
 * value hello_switch equals "on". Null or empty tokens and every failure are ignored.
 */
package com.chaos.module_supper.main.ui

import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.util.PushDtUtils
import com.lk.push.callback.WNSignCallBack

internal class CheckHelloConnectSignInCallback : WNSignCallBack{

        override fun success(token: String?) {
            if (FirebaseHelper.getInstance().getValue("hello_switch").asString() != "on") {
                return
            }
            if (token != null && token.isNotEmpty()) {
                PushDtUtils.postPushToken(PushDtUtils.PushType.hello, token)
            }
        }

        override fun fail(s: String) {
        }
    }
