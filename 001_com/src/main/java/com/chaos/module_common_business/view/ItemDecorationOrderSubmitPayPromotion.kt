/*
 * Puts gaps between pay promotion rows, recomputing the pixel size on each call.
 */
package com.chaos.module_common_business.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A 10dp gap under every pay promotion row but the last.
 */
class ItemDecorationOrderSubmitPayPromotion : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val gap = (10 * view.resources.displayMetrics.density + 0.5f).toInt()
        // The range leaves out the last row, position -1 and every row when there is no adapter;
        // 10dp at density 3 gives 30px.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) gap else 0)
    }
}
