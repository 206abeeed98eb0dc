/*
 * Relays each exposure callback for a brand list to BrandListAdapter.onTrack, adding the home
 * adapter's fragment and a fixed brand-exposure event label.
 */
package com.chaos.superapp.home.adapter

import android.view.View

import com.chaos.module_common_business.adapter.BrandListAdapter
import com.chaos.module_common_business.tracker.track.IWMBusinessListener

class BrandTrackListener(
    private val trackAdapter: BrandListAdapter,
    private val homeAdapter: WMHomeTopicAdapter
) : IWMBusinessListener {
    /**
     * The fragment is read from homeAdapter at every call, not captured once.
     */
    override fun forTrack(view: View, position: Int) {
        trackAdapter.onTrack(
            view,
            position,
            homeAdapter.mFragment,
            "takeawayBrandExposure@\u5546\u54c1\u4e13\u9898\u9875-\u54c1\u724c\u66dd\u5149"
        )
    }

}
