/*
 * LoadSir callback that shows the layout_search_empty_third layout. Returning false lets a tap
 * reach LoadSir's reload listener.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

class CustomSearchEmptyStatus : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_search_empty_third
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return false;

    }
}
