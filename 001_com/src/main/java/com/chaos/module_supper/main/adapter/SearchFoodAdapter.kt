/*
 * Binds store rows of the search results, reports taps and registers each row for exposure
 * tracking. Only rows of view type 1 are filled in: the shared store convert draws them using the
 * search key from setKey and tracking extras built from standardcollectionSource. A tap on the
 * store layout logs a click statistic and then passes the store number and name to
 * iSkipToStoreDetail. Each bound row also gets a TrackNode and is handed to the listener inherited
 * from the tracking base adapter. Both setKey and standardcollectionSource are read at bind time,
 * so set them before rows are bound.
 */
package com.chaos.module_supper.main.adapter

import android.util.ArrayMap
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseMultiItemQuickTrackAdapter
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.module_supper.main.model.SearchMultiBean
import com.jakewharton.rxbinding3.view.clicks

/**
 * @Description: Main Food 搜索adapter
 */
class SearchFoodAdapter(
    data: List<SearchMultiBean> = emptyList(),
    var iSkipToStoreDetail: SearchProductAdapter.ISkipToStoreDetail
) : BaseMultiItemQuickTrackAdapter<SearchMultiBean, BaseViewHolder>(data.toMutableList()) {

    /**
     * View types 0 and 1 map to two layouts, but convert fills in only type 1 rows.
     */
    init {
        addItemType(0, com.chaos.module_supper.R.layout.item_topic_store_fragment_child_sp)
        addItemType(1, com.chaos.module_common_business.R.layout.item_topic_store_fragment_child)
    }

    /**
     * Starts empty and is passed to StoreCommonConvert.convertCommon on every bind; nothing in
     * this class writes to it.
     */
    private var labelMultiMap: ArrayMap<String, Int> = ArrayMap()

    private var mKey: String = ""

    /**
     * Sent as the standardcollection_source tracking extra, so a change reaches only rows bound
     * after it.
     */
    var standardcollectionSource: String = ""

    fun setKey(key: String) {
        mKey = key
    }


    override fun convert(helper: BaseViewHolder, items: SearchMultiBean) {
        if (helper.itemViewType == 1) {
            var mProductListBean = (items.mProductListBean)
            val expand = ArrayMap<String, String>()
            expand["standardcollection_source"] = standardcollectionSource
            expand["content"] = CommonTraceUtils.setTraceData(mProductListBean.storeNo,
                    null,
                    null,
                    null,
                    null,
                    "app_search",
                    mProductListBean.storeNameI18n)
            StoreCommonConvert.convertCommon(helper, mProductListBean, mContext, labelMultiMap, mKey, true, expand)
            val product_fragment = helper.getView<View>(com.chaos.module_supper.R.id.store_layout)

            product_fragment.clicks()
                    .subscribe {
                        try {
                                StatisticsUtils.onClickAction(
                                    mContext,
                                    "下单转化_入口_搜索结果门店"
                                )
                        } catch (e: Exception) {
                        }
                        iSkipToStoreDetail.skip(helper.itemView, mProductListBean.storeNo, mProductListBean.storeNameI18n)
                    }

            // Runs on every bind, so exposureSort holds the row's layout position at that bind,
            // for example "3" for the fourth row.
            setUpStoreTracker(helper, items)
        }
    }

    private fun setUpStoreTracker(helper: BaseViewHolder, items: SearchMultiBean) {
        val itemView = helper.itemView
        itemView.setTrackNode(TrackNode("storeNo" to items.mProductListBean.storeNo,
                "exposureSort" to helper.layoutPosition.toString(),
                "type" to "searchStore"))
        iWmListener?.forTrack(itemView, helper.layoutPosition)
    }
}
