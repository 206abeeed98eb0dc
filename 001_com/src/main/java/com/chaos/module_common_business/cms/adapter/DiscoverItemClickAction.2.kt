package com.chaos.module_common_business.cms.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.util.RouteUtil

/**
 * Click handler for one discover card, taking Unit so it can be passed where a Function1 is
 * expected; a null item does nothing.
 */
internal class DiscoverItemClickAction(private val item: DiscoverBean?,
                                       private val adapter: CMSCardViewDiscoverListAdapter,
                                       private val helper: BaseViewHolder) :
        Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        item?.let {
            adapter.statistics(helper.absoluteAdapterPosition, helper.itemViewType, it)
        }
        item?.let {item->
            item.contentLink?.takeIf { it.isNotEmpty() }?.let {link->
                if (item.bizType.isNullOrEmpty()) item.bizType = "discovery"
                item.bizType?.let { bizType ->
                    item.contentNo?.let {contentNo->
                        CommonApiLoader.logSave(bizType, contentNo).subscribe({
                        }, {
                        })
                    }
                }
                // Prefer the statistics link, fall back to the raw content link
                val stat_link = adapter.statisticsLink(helper.absoluteAdapterPosition, helper.itemViewType, item)
                val tempLink = stat_link ?: link
                // Nothing routes when contentLink is null or empty, even if a statistics link
                // would exist.
                RouteUtil.getValidRoute(tempLink, paramKey = "taskId", paramValue = adapter.mActivityNo)
            }
        }
    }
}
