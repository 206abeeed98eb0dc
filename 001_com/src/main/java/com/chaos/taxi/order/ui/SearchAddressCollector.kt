/*
 * Flow collector that passes each emitted text, as a string, to the fragment's address search.
 */
package com.chaos.taxi.order.ui

import kotlinx.coroutines.flow.FlowCollector

private class SearchAddressCollector(private val fragment: TaxiAddressSearchFragment) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        fragment.searchAddress(value.toString())
    }
}
