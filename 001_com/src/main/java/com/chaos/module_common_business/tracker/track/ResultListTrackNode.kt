package com.chaos.module_common_business.tracker.track

import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.TrackParams

/**
 * Track node that adds its list string, empty by default, to the tracking parameters under the key
 * storeNoList.
 */
class ResultListTrackNode : TrackNode {
    var list = ""

    override fun fillTackParams(params: TrackParams) {
        params.put("storeNoList", list)
    }
}
