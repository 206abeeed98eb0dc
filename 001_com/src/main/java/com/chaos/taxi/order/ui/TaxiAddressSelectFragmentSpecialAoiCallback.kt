/*
 * Ignores the list of special POI responses and runs the wrapped callback, even when the list is
 * empty.
 */
package com.chaos.taxi.order.ui

import com.chaos.taxi.order.model.SpecialPoiResponse

internal class TaxiAddressSelectFragmentSpecialAoiCallback(private val callback: () -> Unit) : (List<SpecialPoiResponse>) -> Unit {
    override fun invoke(it: List<SpecialPoiResponse>) {
        callback()
    }

}
