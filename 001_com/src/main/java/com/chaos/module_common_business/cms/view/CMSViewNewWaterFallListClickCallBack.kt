/*
 * Implements the discover-list click callback with an empty onclick, so any click routed to this
 * instance is ignored.
 */
package com.chaos.module_common_business.cms.view

import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.model.CMSNodeBean

class CMSViewNewWaterFallListClickCallBack : CMSCardViewDiscoverListAdapter.OnClickCallBack {
    override fun onclick(position: Int, nodeBean: CMSNodeBean) {
    }
}
