/*
 * LoadSir empty-state callback; onReloadEvent returns false, so a tap still reaches LoadSir's
 * reload listener.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View

import com.chaos.module_shop.R
import com.kingja.loadsir.callback.Callback

class CustomEmptyStatus : Callback() {
    override fun onCreateView(): Int = R.layout.shop_layout_empty_del

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false
    }
}
