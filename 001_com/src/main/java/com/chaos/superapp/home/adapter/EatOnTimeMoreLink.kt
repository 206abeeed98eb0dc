/*
 * When invoked, builds an ARouter request for the /home/yum_on_time page that carries the item's
 * ID and a fixed source label, attaches the anchor view's referrer track node through
 * SkipWithTrack, and navigates with RouterUtil.
 */
package com.chaos.superapp.home.adapter

import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.tracker.SkipWithTrack

class EatOnTimeMoreLink(
    private val item: HomeTopicMultiBean?,
    private val anchor: TextView
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {

        // This navigates even when item or its ID is null, sending an empty eat_on_time_id extra
        // instead of stopping.
        RouterUtil.navigateTo(
            SkipWithTrack.withReferrerTrackNode(
                ARouter.getInstance()
                    .build(
                        "/home/yum_on_time"
                    )
                    .withString(
                        "eat_on_time_id",
                        item?.mID.orEmpty()
                    )
                    .withString(
                        "standardcollection_source",
                        "\u5916\u5356\u9996\u9875.\u6309\u65f6\u5403\u996d@\u66f4\u591a"
                    ),
                anchor
            )
        )
    }

}
