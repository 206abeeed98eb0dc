/*
 * Turns each emitted list of saved addresses into a set of unique address ids, gives it to the POI
 * adapter and redraws the whole list.
 */
package com.chaos.taxi.order.ui

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.common.utils.TaxiUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TaxiAddressSelectFragmentCollectAddressCollector(private val fragment: TaxiAddressSelectFragment) : FlowCollector<List<PointInfoBean>?> {
    override suspend fun emit(value: List<PointInfoBean>?) {
        // A null list yields an empty set, which clears every saved mark, and duplicate ids
        // collapse into one.
        val set = HashSet<String>()
        value?.let {
            it.forEach {
                set.add(TaxiUtils.uniqueIdAddress(it))
            }
        }
        fragment.poiAdapter?.collectAddress = set
        fragment.poiAdapter?.notifyDataSetChanged()
    }

}
