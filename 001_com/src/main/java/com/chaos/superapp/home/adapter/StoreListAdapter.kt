/*
 * Binds store list rows with the shared converter and attaches tracking data to each row. That
 * data is the store number, the position, the list type given at construction and a classification
 * name set later. Only rows bound after setClassificationName carry the new name. Rows already on
 * screen keep the old one until they are bound again.
 */
package com.chaos.superapp.home.adapter

import android.util.ArrayMap
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.superapp.R

/**
 * Store List RV Adapter
 */
class StoreListAdapter(
    val layoutResId: Int = R.layout.item_topic_store_fragment_child,
    val type: String = "collectionStore",
    ) : BaseQuickTrackAdapter<StoreListBean, BaseViewHolder>(layoutResId) {

    private var labelMultiMap: ArrayMap<String, Int> = ArrayMap()
    private var classificationName: String=""

    override fun convert(helper: BaseViewHolder, item: StoreListBean) {
        // Passes false as the last flag, unlike SimiliarStoreAdapter.
        StoreCommonConvert.convertCommon(helper, item, mContext, labelMultiMap, "",false)
        setUpStoreTracker(helper, item)
    }

    private fun setUpStoreTracker(helper: BaseViewHolder, item: StoreListBean) {
        // The node is rebuilt on each bind, so a recycled row carries its current position, not
        // the one it had before.
        helper.itemView.setTrackNode(
            TrackNode(
                "storeNo" to item.storeNo,
                "exposureSort" to helper.layoutPosition.toString(),
                "type" to type,
                "classificationName" to classificationName
            )
        )
        // The listener is optional; without one, the node is still set but no tracking call is
        // made.
        getIWmListener()?.forTrack(helper.itemView, helper.layoutPosition)
    }

    fun setClassificationName(classificationName: String) {
        this.classificationName = classificationName
    }
}
