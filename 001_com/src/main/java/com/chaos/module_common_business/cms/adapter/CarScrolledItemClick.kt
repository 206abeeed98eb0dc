/*
 * Opens a car-list item's jump URL when it is tapped: web addresses go to the web container route,
 * and any other value is passed to RouteUtil.
 */
package com.chaos.module_common_business.cms.adapter

import android.webkit.URLUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.cms.model.CMSCarBean
import com.chaos.module_common_business.util.RouteUtil

class CarScrolledItemClick : CMSCardViewCarScrolledDataSourceAdapter.OnClickCallBack {
    override fun onclick(position: Int, nodeBean: CMSCarBean.CarListBean) {
        // A null or empty jumpUrl makes the tap do nothing.
        if (nodeBean.jumpUrl.isNullOrEmpty().not()) {
            // isNetworkUrl accepts only http and https URLs, so every other scheme takes the
            // RouteUtil branch.
            if (URLUtil.isNetworkUrl(nodeBean.jumpUrl)) {
                ARouter.getInstance()
                    .build("/sp/web_container")
                    .withString("webUrl", nodeBean.jumpUrl)
                    .navigation()
            } else {
                RouteUtil.getValidRoute(nodeBean.jumpUrl)
            }
        }
    }
}
