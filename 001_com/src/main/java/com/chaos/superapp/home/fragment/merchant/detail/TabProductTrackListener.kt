/*
 * Forwards each product exposure callback, with its view and position, to the adapter's onTrack,
 * passing the fragment and a fixed event name.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.superapp.home.adapter.ShopItemAdapter

class TabProductTrackListener(
    private val adapter: ShopItemAdapter,
    private val fragment: MerchantDetailFragment
) : IWMBusinessListener {

    override fun forTrack(view: View, position: Int) {
        adapter.onTrack(view, position,fragment, "takeawayProductExposure@门店页-门店页商品曝光")
    }
}
