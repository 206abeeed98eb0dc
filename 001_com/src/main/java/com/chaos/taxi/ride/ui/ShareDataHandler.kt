/*
 * Hands received share info straight to the share method of the ongoing ride info view.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.databinding.TaxiRideFragmentBinding
import com.chaos.taxi.ride.model.TaxiShareBean

internal class ShareDataHandler(
        private val binding: TaxiRideFragmentBinding
) : (TaxiShareBean) -> Unit {

    override fun invoke(shareInfo: TaxiShareBean) {
        binding.ongoingRideInfoView.share(shareInfo)
    }
}
