/*
 * Shows the given button and places it just above the bottom panel; the View argument is ignored.
 */
package com.chaos.taxi.ride.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.taxi.common.utils.visibilitySet

internal class ButtonPositionHandler(
        private val btn: ConstraintLayout,
        private val owner: TaxiRideFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        visibilitySet(btn, View.VISIBLE)
        // With no binding the top falls back to 0, so the offset becomes minus the button height.
        btn.translationY = (owner.mBinding?.llBottom?.top?.toFloat() ?: 0F) - btn.height
    }
}
