/*
 * Relays each exposure callback from the theme product list to ThemeProductListAdapter.onTrack,
 * adding the home adapter's fragment and a fixed product-exposure label.
 */
package com.chaos.superapp.home.adapter

import android.view.View

import com.chaos.module_common_business.adapter.ThemeProductListAdapter
import com.chaos.module_common_business.tracker.track.IWMBusinessListener

class ThemeProductTrackListener(
    private val trackAdapter: ThemeProductListAdapter,
    private val homeAdapter: WMHomeTopicAdapter
) : IWMBusinessListener {
    /**
     * The fragment is read from homeAdapter at each call, not captured when the listener is made.
     */
    override fun forTrack(view: View, position: Int) {
        trackAdapter.onTrack(
            view,
            position,
            homeAdapter.mFragment,
            "takeawayProductExposure@\u81ea\u5b9a\u4e49\u5546\u54c1\u4e13\u9898\u9875-\u81ea\u5b9a\u4e49\u4e13\u9898\u9875\u5546\u54c1\u66dd\u5149"
        )
    }

}
