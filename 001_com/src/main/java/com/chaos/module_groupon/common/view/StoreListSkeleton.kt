/*
 * LoadSir skeleton state whose layout each caller can swap. Returning true keeps a tap on it from
 * triggering a reload.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.view.View
import com.chaos.module_groupon.R
import com.kingja.loadsir.callback.Callback

class StoreListSkeleton(var layoutId : Int = R.layout.layout_skeleton_store_group) : Callback() {
    override fun onCreateView(): Int = layoutId

    override fun onReloadEvent(context: Context?, view: View?) = true
}
