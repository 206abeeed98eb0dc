package com.chaos.module_common_business.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the feedback photo grid: spaceDp to the right of every photo but the last of a row
 * and below every row.
 */
class ItemDecorationFeedBackDetailPhotoItem(context: Context, spaceDp: Int) : RecyclerView.ItemDecoration() {
    private val space = (spaceDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val lastInRow = spanCount <= 1 || (position + 1) % spanCount == 0
        outRect.set(0, 0, if (lastInRow) 0 else space, space)
    }
}
