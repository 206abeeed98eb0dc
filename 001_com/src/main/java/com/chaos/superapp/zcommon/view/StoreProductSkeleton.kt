/*
 * Gives LoadSir the placeholder layout. The store-product skeleton layout is the default, and any
 * layout id can be passed instead. Returns true for every reload event.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

class StoreProductSkeleton(var layoutId: Int = R.layout.layout_skeleton_store_product) :
    Callback() {
    override fun onCreateView(): Int {
        return layoutId
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
