/*
 * Fills the ride-detail fragment's banner carousel and floating ad view from an AdvertisementList;
 * an empty or null list leaves its view untouched rather than hiding it.
 */
package com.chaos.taxi.ride.ui

import android.view.View
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.order.model.AdvertisementList

class TaxiRideAdCallback(val fragment: TaxiRideDetailFragment) : (AdvertisementList) -> Unit {
    override fun invoke(adver: AdvertisementList) {
        if (!adver.slideshowADs.isNullOrEmpty()){
            fragment.mBinding?.bannerView?.visibilitySet(View.VISIBLE)
            // Nulls are dropped first so the indicator count equals the slides shown, e.g. [ad,
            // null] gives 1.
            val slides = adver.slideshowADs.filterNotNull()
            fragment.mBinding?.indicator?.setCount(slides.size)
            fragment.mBinding?.bannerView?.refreshData(slides)
        }
        if (!adver.suspendADs.isNullOrEmpty()){
            fragment.mBinding?.advertiseView?.visibilitySet(View.VISIBLE)
            fragment.mBinding?.advertiseView?.setContent(adver.suspendADs.filterNotNull())
        }
    }
}
