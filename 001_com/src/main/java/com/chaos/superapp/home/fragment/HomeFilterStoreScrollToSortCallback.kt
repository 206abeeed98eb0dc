/*
 * Adapts a plain function to the fragment's click callback, logging each event before running the
 * function.
 */
package com.chaos.superapp.home.fragment

import android.util.Log

/**
 * 分类、排序定位
 */
class HomeFilterStoreScrollToSortCallback(
    private val method: () -> Unit
) : HomeFilterStoreFragment.OnClickEventCallback {

    override fun onCallback() {
        Log.d("HomeFilterStoreF", "分类、排序回调事件")
        method()
    }
}
