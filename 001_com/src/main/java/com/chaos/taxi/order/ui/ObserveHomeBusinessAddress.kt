/*
 * On every home/work flow emission, shows the view model's current home and business short
 * addresses, blank when absent.
 */
package com.chaos.taxi.order.ui

internal suspend fun observeHomeBusinessAddress(fragment: TaxiAddressSearchFragment): Nothing =
    fragment.mViewModel.homeBusinessAddressFlow.collect {
        fragment.mBinding?.tvAddressHome?.text = fragment.mViewModel.home?.shortAddress ?: ""
        fragment.mBinding?.tvAddressBusiness?.text = fragment.mViewModel.business?.shortAddress ?: ""
    }
