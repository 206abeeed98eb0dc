/*
 * Collects the view model's collect-address flow without returning, turning each emitted list into
 * a set of unique ids, with an empty set for a null list, then redraws the adapter.
 */
package com.chaos.taxi.order.ui

import com.chaos.taxi.common.utils.TaxiUtils

internal suspend fun observeCollectAddress(fragment: TaxiAddressSearchFragment): Nothing =
    fragment.mViewModel.collectAddressFlow.collect {
        fragment.expandAddressAdapter?.run {
            val uniqueIdSet = it?.run {
                HashSet<String>(mapTo(HashSet()) {
                    TaxiUtils.uniqueIdAddress(it)
                })
            } ?: HashSet<String>()
            collectAddress = uniqueIdSet
            notifyDataSetChanged()
        }
    }
