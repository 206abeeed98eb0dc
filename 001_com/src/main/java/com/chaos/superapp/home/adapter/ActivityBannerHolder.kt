/*
 * Binds one home banner entry into a carousel cell, taking the image context and tracking fragment
 * from the adapter. A fake entry only shows the local icon passed as moreIcon. A real entry loads
 * its image URL with a placeholder, an error drawable and rounded corners. It also tags the item
 * view with a track node and then posts an exposure event. initView has to run before onBind so
 * that the image view is found.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.R
import com.zaaach.transformerslayout.holder.Holder

class ActivityBannerHolder(
    private val adapter: WMHomeTopicAdapter,
    private val moreIcon: Int,
    itemView: View
) : Holder<HomeBannerBean>(itemView) {
    /**
     * Stays null when the layout has no view with that id, and then the URL load for real entries
     * is skipped.
     */
    private var icon: ImageView? = null
    override fun initView(itemView: View?) {
        icon = itemView?.findViewById(R.id.img)
    }

    override fun onBind(
        context: Context?,
        list: MutableList<HomeBannerBean>?,
        item: HomeBannerBean?,
        position: Int
    ) {
        // A fake entry stands for the "more" tile and only shows the local icon
        if (item?.fake == true) {
            GlideAdvancedHelper.getInstance(
                adapter.mContext,
                icon
            ).setLocalResId(moreIcon)
                .setCircle(false)
                .loadImage()
        } else {
            if (icon != null) {
                GlideAdvancedHelper.getInstance(
                    adapter.mContext,
                    icon
                )
                    .setError(R.drawable.shadow_holder_place_144_80)
                    .setPlaceholder(R.drawable.shadow_holder_place_144_80)
                    .setUrl(item?.newImages)
                    .setCircle(false)
                    .setCorner(8)
                    .loadImage()
            }

            // Values are stored as strings: position 2 becomes exposureSort "2", and a null id
            // becomes "null" through Kotlin's toString on a nullable value. Fake entries never get
            // a node, so they report no exposure.
            itemView.setTrackNode(
                TrackNode(
                    "advertId" to item?.id.toString(),
                    "exposureSort" to position.toString(),
                    "type" to "featuredActivity"
                )
            )
            // Posting runs the event on the view's message queue after this bind returns, by which
            // time the track node above is already set on the view.
            itemView.post{
                Tracker.postTrack(itemView, adapter.mFragment, "takeawayAdvertExposure@活动精选专区曝光")
            }
        }
    }
}
