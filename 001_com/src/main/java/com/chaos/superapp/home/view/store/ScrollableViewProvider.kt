package com.chaos.superapp.home.view.store

import android.view.View

/**
 * 提供可响应滑动事件的View
 */
interface ScrollableViewProvider {

    /**
     * 可滑动的View
     */
    fun getScrollableView(): View?

    /**
     * 整个页面都滑动，在该View中包含所有的滑动子布局，返回该View
     */
    fun getRootScrollView(): View? = null

}
