/*
 * Gives LoadSir the placeholder layout. The store-detail skeleton layout is the default, and any
 * layout id can be passed instead. Returns true for every reload event.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

class StoreDetailSkeleton(var layoutId: Int = R.layout.layout_skeleton_store_detail) : Callback() {
    override fun onCreateView(): Int {
        return layoutId
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
