/*
 * LoadSir callback that shows the layout_empty_del layout. Returning false from onReloadEvent lets
 * LoadSir pass a tap to its reload listener.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

class CustomEmptyStatus : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty_del
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }
}
