/*
 * On a click, refreshes the car-type list from a price response: it shows the list, gives the
 * adapter the current selection and drop-off flag, loads the price rows, and then re-initialises
 * the location view.
 */
package com.chaos.taxi.order.ui

import android.view.View

import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.order.model.RidePriceInfoResponse

class CarTypeRefreshAction(
    private val fragment: TaxiOrderFragment,
    private val value: RidePriceInfoResponse?
): (View) -> Unit {
    override fun invoke(v: View) {
        fragment.mBinding?.carRecyclerview?.visibilitySet(0)
        fragment.carAdapter?.selectType = fragment.mViewModel.bizInfo.value
        fragment.carAdapter?.hasDropOffPoint = fragment.hasDropOffPoint()
        fragment.carAdapter?.setNewData(value?.bizPriceDTOList)
        fragment.initLocationView()
    }
}
