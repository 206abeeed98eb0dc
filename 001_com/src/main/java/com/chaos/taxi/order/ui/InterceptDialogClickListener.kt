/*
 * Maps the distance hint dialog's buttons to codes for the finish callback: confirm sends 1 and
 * cancel sends 2.
 */
package com.chaos.taxi.order.ui

import com.chaos.taxi.order.widget.DistanceHintPopupView

class InterceptDialogClickListener(
    private val finish: (Int) -> Unit
): DistanceHintPopupView.OnClickListener {
    override fun onConfirm() {
        finish(1)
    }

    override fun onCancel() {
        finish(2)
    }
}
