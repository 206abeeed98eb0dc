package com.chaos.superapp.zcommon.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spaceDp] dp of space under every row of a list but the last.
 */
class ItemDecorationListNormal(context: Context, spaceDp: Int) : RecyclerView.ItemDecoration() {

    private val space = (spaceDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, 0, if (position in 0 until count - 1) space else 0)
    }
}
