/*
 * Registers the home skeleton layout as a LoadSir state. Returning true keeps a tap on it from
 * triggering a reload.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import android.view.View
import com.chaos.module_groupon.R
import com.kingja.loadsir.callback.Callback

class HomeSkeleton : Callback() {
    override fun onCreateView(): Int = R.layout.layout_skeleton_home_group

    override fun onReloadEvent(context: Context?, view: View?) = true
}
