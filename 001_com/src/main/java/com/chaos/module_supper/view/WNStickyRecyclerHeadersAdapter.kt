package com.chaos.module_supper.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows fall into groups, each group drawn under a header (the bill list groups
 * its rows by month). Rows with the same header id share one header; the header views are made
 * and bound by the adapter and drawn by [WNStickyRecyclerHeadersDecoration].
 */
interface WNStickyRecyclerHeadersAdapter<VH : RecyclerView.ViewHolder> {

    /** Id of the header of the row at position; consecutive rows with one id share a header. */
    fun getHeaderId(position: Int): Long

    fun onCreateHeaderViewHolder(parent: ViewGroup): VH

    fun onBindHeaderViewHolder(holder: VH, position: Int)

    /** Binds the header of the row at position into a header view given without its holder. */
    fun onBindHeaderView(v: View?, position: Int)

    fun getItemCount(): Int
}
