package com.chaos.module_common_business.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.model.MessageTypeListBean

/**
 * Message type list: a gap of spaceDp above each section header (rows with viewType 1) but the
 * first, so the sections stand apart.
 */
class ItemDecorationMessageTypeList(context: Context, spaceDp: Int) : RecyclerView.ItemDecoration() {
    private val space = (spaceDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val item = adapter?.data?.getOrNull(position) as? MessageTypeListBean
        outRect.set(0, if (position > 0 && item?.viewType == 1) space else 0, 0, 0)
    }
}
