/*
 * Supplies LoadSir with the layout resource shown as the search screen's loading placeholder, and
 * returns true for every reload event.
 */
package com.chaos.superapp.zcommon.view

import android.content.Context
import android.view.View
import com.chaos.superapp.R
import com.kingja.loadsir.callback.Callback

/**
 * 搜索界面骨架屏类
 * 该类继承自Callback，用于创建和管理搜索界面的骨架屏
 */
class SearchSkeleton : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_skeleton_search
    }

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}
