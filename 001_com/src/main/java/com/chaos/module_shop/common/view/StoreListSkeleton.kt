/*
 * LoadSir callback that shows a skeleton layout, by default shop_layout_skeleton_store, while
 * content loads.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import com.chaos.module_shop.R
import com.kingja.loadsir.callback.Callback

class StoreListSkeleton(var layoutId: Int = R.layout.shop_layout_skeleton_store) :
    Callback() {

    override fun onCreateView() = layoutId

    /**
     * Returning true ignores reload taps on the skeleton.
     */
    override fun onReloadEvent(context: Context?, view: View?) = true
}
