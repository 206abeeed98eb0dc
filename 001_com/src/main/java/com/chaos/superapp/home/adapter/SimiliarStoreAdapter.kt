/*
 * Binds store cards with the shared StoreCommonConvert logic and tags each card for exposure
 * tracking by store number and position.
 */
package com.chaos.superapp.home.adapter

import android.util.ArrayMap
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.SimiliarStoreBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.superapp.R

class SimiliarStoreAdapter(
    layoutResId: Int = R.layout.item_topic_store_fragment_child,
) : BaseQuickTrackAdapter<SimiliarStoreBean, BaseViewHolder>(layoutResId) {

    /**
     * One map lives for the adapter's whole lifetime and is passed to each convertCommon call.
     */
    private var labelMultiMap: ArrayMap<String, Int> = ArrayMap()

    override fun convert(helper: BaseViewHolder, item: SimiliarStoreBean) {
        // Passes true as the last flag, where StoreListAdapter passes false.
        StoreCommonConvert.convertCommon(helper, item, mContext, labelMultiMap, "", true)
        setUpTracker(helper, item)
    }

    private fun setUpTracker(helper: BaseViewHolder, item: SimiliarStoreBean) {
        // layoutPosition is read at bind time, so the third card is tagged "2".
        helper.itemView.setTrackNode(
            TrackNode(
                "storeNo" to item.storeNo,
                "exposureSort" to helper.layoutPosition.toString(),
            )
        )

        // Tracking is reported only when the base adapter has a listener.
        getIWmListener()?.forTrack(helper.itemView, helper.layoutPosition)
    }
}
