/*
 * Collects integer flow values, and on a value of 1 runs the fragment's special-AOI check and then
 * cancels the given scope.
 */
package com.chaos.taxi.order.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SpecialAoiCollector(
    private val fragment: TaxiOrderFragment,
    private val scope: CoroutineScope
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 1) {
            fragment.checkInsideSpecialAoiAll()
            // Cancellation happens only after the check call returns.
            scope.cancel()
        }
    }
}
