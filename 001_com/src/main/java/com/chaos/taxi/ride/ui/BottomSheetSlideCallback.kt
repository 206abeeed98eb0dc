/*
 * Moves the button row along with the ride screen's bottom sheet, recomputing its offset on each
 * slide frame.
 */
package com.chaos.taxi.ride.ui

import android.view.View
import com.chaos.taxi.databinding.TaxiRideFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSlideCallback(
    private val binding: TaxiRideFragmentBinding
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Example: an llBottom top of 1200 and a row height of 150 give 1050; slideOffset is not
        // used.
        binding.btnLayout.translationY = binding.llBottom.top.toFloat() - binding.btnLayout.height
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
