/*
 * Refreshes the home and company address labels and map markers whenever the address flow emits.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean
import kotlinx.coroutines.flow.FlowCollector

class HomeBusinessAddressCollector(
    private val fragment: TaxiOrderFragment,
) : FlowCollector<List<PointInfoBean>?> {

    /**
     * The emitted list is unused. The labels and markers come from the view model's home and
     * business, and a missing address shows as empty text.
     */
    override suspend fun emit(value: List<PointInfoBean>?) {
        fragment.mBinding?.tvAddressHome?.text =
            fragment.mViewModel.home?.shortAddress ?: ""
        fragment.mBinding?.tvAddressBusiness?.text =
            fragment.mViewModel.business?.shortAddress ?: ""
        fragment.addHomeCompanyMarker(
            fragment.mViewModel.home?.latLng,
            fragment.mViewModel.business?.latLng
        )
    }
}
