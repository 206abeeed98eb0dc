/*
 * Keeps two address lists, collected and home business, for the whole process, as read-only
 * StateFlows that start as null; only the update and clear methods below change them.
 */
package com.chaos.taxi.common.model

import com.chaos.module_common_business.model.PointInfoBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object SharedDataRepository {
    private val _collectAddress: MutableStateFlow<List<PointInfoBean>?> = MutableStateFlow(null)
    val collectAddress: StateFlow<List<PointInfoBean>?> = _collectAddress.asStateFlow()

    private val _homeBusinessAddress: MutableStateFlow<List<PointInfoBean>?> = MutableStateFlow(null)
    val homeBusinessAddress: StateFlow<List<PointInfoBean>?> = _homeBusinessAddress.asStateFlow()

    /**
     * A StateFlow does not re-emit a list equal to the current one, so collectors see no repeat.
     */
    fun updateCollectAddress(data: List<PointInfoBean>) {
        _collectAddress.value = data
    }

    fun updateHbAddress(data: List<PointInfoBean>) {
        _homeBusinessAddress.value = data
    }

    /**
     * Resets both flows to null, the same state collectors see before any update.
     */
    fun clearData() {
        _collectAddress.value = null
        _homeBusinessAddress.value = null
    }
}
