package com.chaos.superapp.home.fragment.merchant.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers for a vertical list: every item whose group flag ([DecorationCallback.getDecorationFlag])
 * differs from the one before starts a group and gets the header layout [layoutId] above it; the
 * header of the group at the top stays pinned and is pushed up by the next group's header.
 * [DecorationCallback.onBindView] fills the header for a position.
 */
class FloatDecoration(
    context: Context,
    recyclerView: RecyclerView,
    layoutId: Int,
    private val callback: DecorationCallback
) : RecyclerView.ItemDecoration() {

    interface DecorationCallback {
        fun getDecorationFlag(position: Int): String

        fun onBindView(decorationView: View, position: Int)
    }

    private val headerView: View = LayoutInflater.from(context).inflate(layoutId, recyclerView, false)

    private fun isGroupStart(position: Int): Boolean {
        if (position < 0) return false
        val flag = callback.getDecorationFlag(position)
        if (flag.isEmpty()) return false
        return position == 0 || flag != callback.getDecorationFlag(position - 1)
    }

    /** Binds and measures the header for [position] to the list's width; returns its height. */
    private fun prepareHeader(parent: RecyclerView, position: Int): Int {
        callback.onBindView(headerView, position)
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
        return headerView.measuredHeight
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (isGroupStart(position)) {
            outRect.top = prepareHeader(parent, position)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount == 0) return
        val left = parent.paddingLeft.toFloat()
        // The headers of the groups that start on screen, drawn above their first items.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (i != 0 && isGroupStart(position)) {
                val height = prepareHeader(parent, position)
                drawHeader(c, left, (child.top - height).toFloat())
            }
        }
        // The pinned header of the group at the top, pushed up by the next group's header.
        val first = parent.getChildAt(0)
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION || callback.getDecorationFlag(firstPosition).isEmpty()) return
        val height = prepareHeader(parent, firstPosition)
        var top = parent.paddingTop.toFloat()
        if (parent.childCount > 1) {
            val second = parent.getChildAt(1)
            val secondPosition = parent.getChildAdapterPosition(second)
            if (isGroupStart(secondPosition)) {
                val nextHeaderTop = second.top - prepareHeader(parent, secondPosition)
                val limit = (nextHeaderTop - height).toFloat()
                if (limit < top) top = limit
            }
        }
        prepareHeader(parent, firstPosition)
        drawHeader(c, left, top)
    }

    private fun drawHeader(c: Canvas, left: Float, top: Float) {
        c.save()
        c.translate(left, top)
        headerView.draw(c)
        c.restore()
    }
}
