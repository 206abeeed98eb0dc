package com.chaos.module_common_business.tracker.track

import com.chaos.module_common_business.model.StoreCommonModel

/**
 * Callbacks that supply tracking content strings, one for each StoreCommonModel item and one
 * standard value.
 */
interface IWMProductTraceListener {
    fun getTrackContent(item: StoreCommonModel): String

    fun getStandardTrackContent(): String
}
