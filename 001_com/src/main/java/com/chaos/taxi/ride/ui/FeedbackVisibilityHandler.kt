/*
 * Shows the feedback button only when the config's feedbackSwitch equals 1; a null config or any
 * other value sets it to GONE, so it takes no space.
 */
package com.chaos.taxi.ride.ui

import android.view.View
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiRideFragmentBinding
import com.chaos.taxi.order.model.TaxiConfigResponse

internal class FeedbackVisibilityHandler(
        private val binding: TaxiRideFragmentBinding
) : (TaxiConfigResponse?) -> Unit {

    override fun invoke(config: TaxiConfigResponse?) {
        visibilitySet(binding.btnFeedback, if (config?.feedbackSwitch == 1) View.VISIBLE else View.GONE)
    }
}
