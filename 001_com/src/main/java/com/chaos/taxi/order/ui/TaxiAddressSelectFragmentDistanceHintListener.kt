/*
 * Click listener for DistanceHintPopupView where both the confirm and cancel handlers are empty.
 */
package com.chaos.taxi.order.ui

import com.chaos.taxi.order.widget.DistanceHintPopupView

class TaxiAddressSelectFragmentDistanceHintListener : DistanceHintPopupView.OnClickListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
    }

}
