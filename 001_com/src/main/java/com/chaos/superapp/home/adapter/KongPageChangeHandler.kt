/*
 * On each page change, stores the page in the shared currentPos ref, zeroes the shared totalDx
 * ref, resizes recyclerView to the page's stored height and updates the dot row through the home
 * adapter.
 */
package com.chaos.superapp.home.adapter

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class KongPageChangeHandler(
    private val currentPos: Ref.IntRef,
    private val totalDx: Ref.IntRef,
    private val homeAdapter: WMHomeTopicAdapter,
    private val kongAdapter: HomeKongAdapter,
    private val llDot: LinearLayoutCompat,
    private val recyclerView: RecyclerView
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        currentPos.element = position
        totalDx.element = 0
        val nexPosId = currentPos.element
        // Heights are keyed by page index as text, so page 2 reads key "2"; with no stored height
        // no resize is requested.
        homeAdapter.kongItemHeight[nexPosId.toString()]?.let {
            homeAdapter.newKongLayoutParams(recyclerView, it, nexPosId)
        }
        // A single-page adapter gets no dot update.
        if (kongAdapter.itemCount == 1) return
        homeAdapter.newKongDivider(llDot, position)
    }

}
