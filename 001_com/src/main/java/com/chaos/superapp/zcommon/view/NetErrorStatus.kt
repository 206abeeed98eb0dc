package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

/**
 * The "network error" state of a delivery page (LoadSir callback).
 */
class NetErrorStatus : Callback() {
    override fun onCreateView(): Int = R.layout.layout_net_error

    /**
     * Returning false lets a tap on the error layout reach LoadSir's reload.
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
