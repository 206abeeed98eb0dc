/*
 * Empty-state callback for LoadSir using the common empty layout. Returning false lets the reload
 * listener handle taps.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import com.chaos.module_common_business.R
import com.kingja.loadsir.callback.Callback

class CustomEmptyStatus: Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty_del_common

    override fun onReloadEvent(context: Context?, view: View?): Boolean = false
}
