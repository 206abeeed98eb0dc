/*
 * Forwards each item-exposure callback to the adapter's onTrack, passing the view, its position,
 * the owning fragment and a fixed exposure event string.
 */
package com.chaos.superapp.home.fragment.merchant.list

import android.view.View

import com.chaos.module_common_business.tracker.track.IWMBusinessListener
import com.chaos.superapp.home.adapter.CategoryStoreListAdapter

class CategoryStoreTrackListener(private val adapter: CategoryStoreListAdapter, private val fragment: MerchantListWithCategoryFragment) : IWMBusinessListener {
    override fun forTrack(view: View, position: Int) {
        adapter.onTrack(view, position, fragment, "takeawayStoreExposure@分类-分类门店曝光")
    }
}
