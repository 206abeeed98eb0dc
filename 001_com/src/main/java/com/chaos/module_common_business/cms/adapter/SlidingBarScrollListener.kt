/*
 * Shifts a sliding bar's inner rectangle along with horizontal RecyclerView scrolling, then
 * redraws the bar.
 */
package com.chaos.module_common_business.cms.adapter

import android.graphics.RectF

import androidx.recyclerview.widget.RecyclerView

internal class SlidingBarScrollListener(private val slidingBar: CMSCardViewAdapter.RecyclerViewSlidingBar) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A purely vertical scroll (dx 0) leaves the bar as it is.
        if (dx != 0) {
            // The pixel delta is scaled by the coefficient: for example, dx 30 with a coefficient
            // of 0.5 moves both edges 15 to the right.
            this.slidingBar.scroll = dx * this.slidingBar.coefficient
            // mInRect must already be set here, because a null value throws.
            this.slidingBar.mInRect!!.left += slidingBar.scroll
            this.slidingBar.mInRect!!.right += slidingBar.scroll
            this.slidingBar.invalidate()
        }
    }
}
