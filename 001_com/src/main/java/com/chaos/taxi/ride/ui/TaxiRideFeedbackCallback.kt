/*
 * Shows the view when feedbackSwitch is 1 and hides it for any other value or a null config; a
 * null view is skipped.
 */
package com.chaos.taxi.ride.ui

import android.view.View
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.order.model.TaxiConfigResponse

class TaxiRideFeedbackCallback(private val view: View?) : (TaxiConfigResponse?) -> Unit {
    override fun invoke(taxiConfigResponse: TaxiConfigResponse?) {
        view?.visibilitySet(if (taxiConfigResponse?.feedbackSwitch == 1) View.VISIBLE else View.GONE)
    }
}
