// Stand-in for sticky-headers-recyclerview (timehop) over AndroidX RecyclerView: the served 0.4.3 is built on the pre-AndroidX support RecyclerView.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the header of each row: rows with the same header id share one header; a negative id has none. */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
