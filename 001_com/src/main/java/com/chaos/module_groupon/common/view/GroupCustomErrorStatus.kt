/*
 * Supplies the groupon network-error layout to LoadSir, and returns false so that taps still reach
 * LoadSir's reload listener.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.view.View
import com.chaos.module_groupon.R
import com.kingja.loadsir.callback.Callback

/**
 * 自定义网络异常
 */
class GroupCustomErrorStatus : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error_group
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }
}
