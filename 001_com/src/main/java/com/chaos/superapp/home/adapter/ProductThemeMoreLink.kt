/*
 * When invoked, tags the item's link with THEME, product_theme and a fixed label through
 * TraceUtils, then routes to the result via RouteUtil.getValidRoute with the anchor text view.
 */
package com.chaos.superapp.home.adapter

import android.widget.TextView

import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.zcommon.util.TraceUtils

class ProductThemeMoreLink(private val item: HomeTopicMultiBean?, private val anchor: TextView) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // With a null item or a null link nothing is routed.
        item?.mLink?.let {
            RouteUtil.getValidRoute(
                TraceUtils.browserTraceDataToLink(
                    it,
                    null,
                    "THEME",
                    "product_theme",
                    null,
                    "\u5916\u5356\u9996\u9875.\u5546\u54c1\u4e13\u533a@\u66f4\u591a"
                ),
                null, null, anchor, null, null
            )
        }
    }

}
