/*
 * Sends a non-empty token from the push SDK's sign callback to PushDtUtils as the hello push type;
 * failures are ignored.
 */
package com.chaos.module_supper.main.ui

import com.chaos.module_common_business.util.PushDtUtils
import com.lk.push.callback.WNSignCallBack

class HelloSignCallback : WNSignCallBack {
    override fun success(s: String?) {
        if (s != null && s.isNotEmpty()) PushDtUtils.postPushToken(PushDtUtils.PushType.hello, s)
    }

    override fun fail(s: String) {}
}
