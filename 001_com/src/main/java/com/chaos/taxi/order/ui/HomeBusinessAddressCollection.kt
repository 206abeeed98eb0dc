/*
 * Feeds the view model's home and business address flow into a collector bound to this fragment.
 */
package com.chaos.taxi.order.ui

suspend fun TaxiOrderFragment.collectHomeBusinessAddress() {
    mViewModel.homeBusinessAddressFlow.collect(
        HomeBusinessAddressCollector(this@collectHomeBusinessAddress)
    )
}
