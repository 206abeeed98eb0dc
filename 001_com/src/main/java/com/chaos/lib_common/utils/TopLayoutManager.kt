/*
 * Provides a LinearLayoutManager whose smooth scroll brings the target item's top to the top of
 * the RecyclerView, offset by bias dp. smoothScrollToPosition builds a new TopSmoothScroller for
 * each call and passes it the manager's current bias.
 */
package com.chaos.lib_common.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class TopLayoutManager(mContext: Context, bias: Double) : LinearLayoutManager(
    mContext
) {
    var mContext: Context
    var bias: Double
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        // bias is read on each call, so reassigning the public field changes later scrolls.
        val linearSmoothScroller = TopSmoothScroller(recyclerView.context, bias)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    /**
     * calculateDtToFit ignores snapPreference and boxEnd. For example, boxStart 0, viewStart 300
     * and a bias that converts to 20 px give dt = 0 − 300 + 20 = −280, which leaves the item 20 px
     * below the top.
     */
    private class TopSmoothScroller(context: Context?, var mBias: Double) :
        LinearSmoothScroller(context) {
        var mContext: Context?

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int,
            snapPreference: Int
        ): Int {
            // 对齐到顶部，并额外偏移 mBias dp
            return boxStart - viewStart + UIUtil.dip2px(mContext, mBias)
        }

        // 几乎不做滚动动画
        override fun calculateTimeForScrolling(dx: Int): Int {
            return 1
        }

        init {
            mContext = context
        }
    }

    init {
        this.bias = bias
        this.mContext = mContext
    }
}
