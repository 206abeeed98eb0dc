/*
 * Keeps the search views in step with the keyword field on each text change. Non-empty text shows
 * the search layout and clear button, hides the style 209 location panel and runs fragment.search.
 * Empty text hides the search layout and clear button again without searching.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import com.chaos.superapp.databinding.SearchLayoutBinding

class SelectInMapFragmentSearchTextChanged(
    private val searchBinding: SearchLayoutBinding,
    private val fragment: SelectInMapFragment
) : Function1<CharSequence, Unit> {

    override fun invoke(text: CharSequence) {
        // Emptiness is checked on the field itself, while the search uses the text passed in.
        if (!searchBinding.etKeyword.text.isNullOrEmpty()) {
            fragment.mBinding?.searchLayout?.visibility = View.VISIBLE
            // 209: map style that shows the location result panel
            if (fragment.mStyle == 209) {
                fragment.mBinding?.locationResultLayout?.visibility = View.GONE
            }
            searchBinding.clear.visibility = View.VISIBLE
            fragment.search(text.toString())
        } else {
            searchBinding.clear.visibility = View.GONE
            fragment.mBinding?.searchLayout?.visibility = View.GONE
            // Only style 209 gets its location result panel back.
            if (fragment.mStyle == 209) {
                fragment.mBinding?.locationResultLayout?.visibility = View.VISIBLE
            }
        }
    }
}
