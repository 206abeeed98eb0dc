/*
 * Reports product exposure by passing each tracked view and position to ShopItemAdapter.onTrack,
 * together with the fragment and a fixed event name.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.superapp.home.adapter.ShopItemAdapter

class MerchantDetailFragmentZhProductExposureTracker(private val adapter: ShopItemAdapter,
                                                     private val fragment: MerchantDetailFragmentZh) : IWMBusinessListener {
    override fun forTrack(view: View, position: Int) {
        adapter.onTrack(view, position, fragment, "takeawayProductExposure@门店页-门店页商品曝光")
    }
}
