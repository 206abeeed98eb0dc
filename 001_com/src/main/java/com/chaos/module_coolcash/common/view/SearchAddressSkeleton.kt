/*
 * LoadSir callback that shows the address-search skeleton layout; returning true from
 * onReloadEvent consumes taps on it, so no reload is triggered.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.view.View
import com.chaos.module_coolcash.R
import com.kingja.loadsir.callback.Callback

/**
 * <pre>
 *     desc   : 搜索地址的骨架图界面
 * </pre>
 */
class SearchAddressSkeleton : Callback() {
    override fun onCreateView(): Int = R.layout.layout_skeleton_search_address

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
