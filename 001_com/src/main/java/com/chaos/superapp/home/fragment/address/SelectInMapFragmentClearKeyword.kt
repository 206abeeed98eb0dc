/*
 * Empties the search keyword field whenever the Unit event it is bound to fires.
 */
package com.chaos.superapp.home.fragment.address

import com.chaos.superapp.databinding.SearchLayoutBinding

class SelectInMapFragmentClearKeyword(private val searchBinding: SearchLayoutBinding) :
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        searchBinding.etKeyword.setText("")
    }
}
