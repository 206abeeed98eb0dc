/*
 * Copies the config's payment confirmation text into tvPayContent.
 */
package com.chaos.taxi.ride.ui

import com.chaos.taxi.databinding.TaxiRideDetailFragmentNewBinding
import com.chaos.taxi.order.model.TaxiConfigResponse

class TaxiRidePaymentInfoCallback(private val binding: TaxiRideDetailFragmentNewBinding) : (TaxiConfigResponse?) -> Unit {
    override fun invoke(taxiConfigResponse: TaxiConfigResponse?) {
        // A null config or empty text returns early, leaving the view's current text in place
        // instead of blanking it.
        if (taxiConfigResponse?.paymentConfirmationInfo.isNullOrEmpty()) {
            return
        }
        binding.tvPayContent.text = taxiConfigResponse?.paymentConfirmationInfo
    }
}
