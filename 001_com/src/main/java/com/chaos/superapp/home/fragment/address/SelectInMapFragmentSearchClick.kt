/*
 * Reacts to a tap on the search field: when a keyword is already entered, it shows the search
 * layout and the clear button, and for map style 209 hides the location result panel.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import com.chaos.superapp.databinding.SearchLayoutBinding

class SelectInMapFragmentSearchClick(
    private val searchBinding: SearchLayoutBinding,
    private val fragment: SelectInMapFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // An empty keyword leaves every view as it is.
        if (!searchBinding.etKeyword.text.isNullOrEmpty()) {
            fragment.mBinding?.searchLayout?.visibility = View.VISIBLE
            // 209: map style that shows the location result panel
            if (fragment.mStyle == 209) {
                fragment.mBinding?.locationResultLayout?.visibility = View.GONE
            }
            searchBinding.clear.visibility = View.VISIBLE
        }
    }
}
