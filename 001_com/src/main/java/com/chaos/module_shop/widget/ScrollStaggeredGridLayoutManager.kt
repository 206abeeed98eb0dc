package com.chaos.module_shop.widget

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Staggered grid whose vertical scrolling can be switched off, for a grid nested in another
 * scrolling view that should scroll it as one.
 */
class ScrollStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    var isScrollEnabled = true

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
