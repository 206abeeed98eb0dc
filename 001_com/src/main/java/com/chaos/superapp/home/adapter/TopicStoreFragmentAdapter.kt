/*
 * Binds store rows for a topic list. Each bind builds a tracking-content map from the optional
 * productTraceListener and hands rendering to StoreCommonConvert.convertCommon. It then tags the
 * row with a TrackNode for exposure tracking and notifies iWmListener.
 */
package com.chaos.superapp.home.adapter

import android.util.ArrayMap

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.superapp.R

class TopicStoreFragmentAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_topic_store_fragment_child)
    : BaseQuickTrackAdapter<ActivityStoreBean, BaseViewHolder>(layoutResId) {
    /**
     * A single map is shared by every bind and passed into convertCommon, so whatever it holds
     * carries over between rows for the adapter's lifetime.
     */
    private var labelMultiMap = ArrayMap<String, Int>()

    override fun convert(helper: BaseViewHolder, item: ActivityStoreBean) {
        val map = ArrayMap<String, String>()
        // Both track values are empty when no productTraceListener is set.
        map["standardcollection_source"] = productTraceListener?.getStandardTrackContent() ?: ""
        map["content"] = productTraceListener?.getTrackContent(item) ?: ""
        StoreCommonConvert.convertCommon(helper, item, mContext,
                labelMultiMap, "", true, map)

        setUpTracker(helper, item)
    }

    private fun setUpTracker(helper: BaseViewHolder, item: ActivityStoreBean) {
        val itemView = helper.itemView
        // exposureSort is the row's layout position as text; the third row gets "2".
        itemView.setTrackNode(TrackNode(
                "storeNo" to item.storeNo,
                "exposureSort" to helper.layoutPosition.toString(),
        ))
        // This runs after the TrackNode is attached and receives the same position used for
        // exposureSort.
        iWmListener?.forTrack(itemView, helper.layoutPosition)
    }
}
