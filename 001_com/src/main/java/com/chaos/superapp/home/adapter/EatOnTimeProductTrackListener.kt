/*
 * Relays each exposure callback from the on-time product list to its track adapter's onTrack,
 * adding the home adapter's fragment and a fixed product-exposure label.
 */
package com.chaos.superapp.home.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.tracker.track.IWMBusinessListener

class EatOnTimeProductTrackListener(
    private val trackAdapter: BaseQuickTrackAdapter<EatOnTimeResponse.Rel, BaseViewHolder>,
    private val homeAdapter: WMHomeTopicAdapter
) : IWMBusinessListener {
    /**
     * homeAdapter.mFragment is read on each call, so the fragment held at that moment is the one
     * tracked.
     */
    override fun forTrack(view: View, position: Int) {
        trackAdapter.onTrack(
            view,
            position,
            homeAdapter.mFragment,
            "takeawayProductExposure@\u6309\u65f6\u5403\u996d\u5217\u8868-\u6309\u65f6\u5403\u996d\u5546\u54c1\u66dd\u5149"
        )
    }
}
