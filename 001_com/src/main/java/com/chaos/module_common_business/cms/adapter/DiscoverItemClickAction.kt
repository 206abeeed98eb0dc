/*
 * Click handler for one discover item: when the item is non-null, it reports the click to the
 * adapter's statistics, then, if contentLink is non-empty, sends a log-save request and passes a
 * link to RouteUtil.getValidRoute.
 */
package com.chaos.module_common_business.cms.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.util.RouteUtil

internal class DiscoverItemClickAction(
    private val item: DiscoverBean?,
    private val adapter: CMSCardViewDiscoverListAdapter,
    private val holder: BaseViewHolder
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        item?.run {
            adapter.statistics(holder.absoluteAdapterPosition, holder.itemViewType, this)
        }
        item?.run {
            if ((contentLink?.length ?: 0) > 0) {
                if (bizType.isNullOrEmpty()) {
                    // This writes onto the item itself, so later clicks on the same item already
                    // see "discovery".
                    bizType = "discovery"
                }
                if (bizType != null && contentNo != null) {
                    // Both outcomes go to callbacks that do nothing, so a failed log-save never
                    // blocks the navigation below.
                    CommonApiLoader.logSave(bizType!!, contentNo!!)
                        .subscribe(DiscoverClickLogSaveResponseIgnored, DiscoverClickLogSaveErrorIgnored)
                }
                contentLink!!.let {
                    // The adapter's statisticsLink result takes precedence, and the raw
                    // contentLink is used only when it returns null.
                    RouteUtil.getValidRoute(adapter.statisticsLink(holder.absoluteAdapterPosition, holder.itemViewType, this) ?: it,
                        paramsKey = "taskId", paramsValue = adapter.mActivityNo)
                }
            }
        }

    }
}
