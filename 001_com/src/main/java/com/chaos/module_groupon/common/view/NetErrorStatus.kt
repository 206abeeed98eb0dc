/*
 * Network error state for LoadSir. Returning false lets a tap on it reach the registered reload
 * listener.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.view.View
import com.chaos.module_groupon.R
import com.kingja.loadsir.callback.Callback

class NetErrorStatus : Callback() {
    override fun onCreateView(): Int = R.layout.layout_net_error_group
    override fun onReloadEvent(context: Context?, view: View?) = false
}
