package com.chaos.module_supper.view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the headers of a [WNStickyRecyclerHeadersAdapter] over a vertical list: space is left
 * above the first row of each group for its header, and the header of the group at the top of
 * the list stays pinned there until the next group's header pushes it up.
 */
class WNStickyRecyclerHeadersDecoration(
    private val adapter: WNStickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>
) : RecyclerView.ItemDecoration() {

    /** One measured header view per header id. */
    private val headers = HashMap<Long, View>()

    /** Forgets the measured headers, so they are made and bound again on the next draw. */
    fun invalidateHeaders() {
        headers.clear()
    }

    private fun isFirstOfGroup(position: Int): Boolean {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)
    }

    private fun headerView(parent: RecyclerView, position: Int): View {
        val id = adapter.getHeaderId(position)
        headers[id]?.let { return it }
        val holder = adapter.onCreateHeaderViewHolder(parent)
        adapter.onBindHeaderViewHolder(holder, position)
        val view = holder.itemView
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val width = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(width, parent.paddingLeft + parent.paddingRight, view.layoutParams.width),
            ViewGroup.getChildMeasureSpec(height, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        headers[id] = view
        return view
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) return
        if (isFirstOfGroup(position)) {
            outRect.top = headerView(parent, position).height
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var pinnedDrawn = false
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) continue
            val header = headerView(parent, position)
            var top: Int
            if (!pinnedDrawn) {
                // The top row's header is pinned, but the next group's header pushes it up.
                top = maxOf(0, child.top - header.height)
                val next = parent.getChildAt(i + 1)
                if (next != null) {
                    val nextPosition = parent.getChildAdapterPosition(next)
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition < adapter.getItemCount() &&
                        isFirstOfGroup(nextPosition)) {
                        val nextHeaderTop = next.top - headerView(parent, nextPosition).height
                        top = minOf(top, nextHeaderTop - header.height)
                    }
                }
                pinnedDrawn = true
            } else if (isFirstOfGroup(position)) {
                top = child.top - header.height
            } else {
                continue
            }
            c.save()
            c.translate(parent.paddingLeft.toFloat(), top.toFloat())
            header.draw(c)
            c.restore()
        }
    }
}
