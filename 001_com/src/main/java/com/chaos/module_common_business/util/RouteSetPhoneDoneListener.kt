/*
 * Resumes routing after the phone number is set, passing the stored arguments to RouteUtil.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import android.view.View
import com.chaos.lib_common.mvvm.view.BaseFragment

class RouteSetPhoneDoneListener(
    private val urlInput: String?,
    private val activity: Activity?,
    private val actionTag: String?,
    private val view: View?
) : BaseFragment.SetPhoneDoneListener {
    override fun onSetPhoneDone() {
        // A null urlInput or actionTag is passed as an empty string.
        RouteUtil.getValidRoute(urlInput ?: "", activity, actionTag ?: "", view)
    }
}
