/*
 * Relays each exposure callback from the topic store list to TopicStoreListAdapter.onTrack, adding
 * the home adapter's fragment and a fixed store-exposure label.
 */
package com.chaos.superapp.home.adapter

import android.view.View

import com.chaos.module_common_business.adapter.TopicStoreListAdapter
import com.chaos.module_common_business.tracker.track.IWMBusinessListener

class StoreListTrackListener(
    private val trackAdapter: TopicStoreListAdapter,
    private val homeAdapter: WMHomeTopicAdapter
) : IWMBusinessListener {
    /**
     * The fragment is read from homeAdapter at each call.
     */
    override fun forTrack(view: View, position: Int) {
        trackAdapter.onTrack(
            view,
            position,
            homeAdapter.mFragment,
            "takeawayStoreExposure@\u81ea\u5b9a\u4e49\u95e8\u5e97\u4e13\u9898\u9875-\u81ea\u5b9a\u4e49\u95e8\u5e97\u4e13\u9898\u9875\u66dd\u5149"
        )
    }
}
