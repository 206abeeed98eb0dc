/*
 * Posts the fragment's selectedAddress as the current address and then refreshes the address
 * views.
 */
package com.chaos.taxi.order.ui

import com.chaos.taxi.order.viewmodel.TaxiAddressSelectViewModel

internal class TaxiAddressSelectFragmentMapReadyCallback(private val fragment: TaxiAddressSelectFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mViewModel as TaxiAddressSelectViewModel).currentAddress.postValue(fragment.selectedAddress)
        // postValue delivers later, so this runs before observers receive the new address.
        fragment.setViewAddressData()
    }

}
