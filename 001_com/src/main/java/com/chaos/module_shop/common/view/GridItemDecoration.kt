package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider for grid lists: each cell gets the theme's list divider on its right and bottom edges,
 * except the last column and the last row. [orientation] is kept for callers that pass the list
 * direction; the grid is drawn the same way for both.
 */
class GridItemDecoration(context: Context?, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private var mDivider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
        val d = it.getDrawable(0)
        it.recycle()
        d
    }

    /** Draws [drawable] as the divider instead of the theme's one. */
    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun dividerSize(): Int = mDivider?.let { maxOf(it.intrinsicHeight, it.intrinsicWidth, 1) } ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        val size = dividerSize()
        val lastColumn = (position + 1) % spanCount == 0
        val lastRow = position >= count - (if (count % spanCount == 0) spanCount else count % spanCount)
        outRect.set(0, 0, if (lastColumn) 0 else size, if (lastRow) 0 else size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        val size = dividerSize()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val right = child.right + params.rightMargin
            val bottom = child.bottom + params.bottomMargin
            divider.setBounds(child.left - params.leftMargin, bottom, right + size, bottom + size)
            divider.draw(c)
            divider.setBounds(right, child.top - params.topMargin, right + size, bottom)
            divider.draw(c)
        }
    }
}
