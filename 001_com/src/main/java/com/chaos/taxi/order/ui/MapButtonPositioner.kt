/*
 * Called with a view, it places the map button just above the bottom sheet and makes it visible.
 */
package com.chaos.taxi.order.ui

import android.view.View
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiOrderFragmentNewBinding

class MapButtonPositioner(
    private val binding: TaxiOrderFragmentNewBinding,
    private val fragment: TaxiOrderFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // With the sheet's top at 800 and a button height of 120, translationY is 680, the sheet's
        // top minus the button's height.
        binding.mapButton.translationY =
            (binding.bottomSheetContainer.top - binding.mapButton.height).toFloat()
        binding.mapButton.visibilitySet(View.VISIBLE)
        fragment.setSecurityOrWaypoint()
    }
}
