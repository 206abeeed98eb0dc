/*
 * Binds brand entries into image-and-name tiles for a horizontally scrolled list, sizing each
 * image from the screen width and loading it with rounded corners through GlideAdvancedHelper.
 * Each bind also attaches a TrackNode to the row view and hands the view to the base adapter's
 * listener for exposure tracking.
 */
package com.chaos.module_common_business.adapter

import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter

import net.lucode.hackware.magicindicator.buildins.UIUtil

class BrandListAdapter(
    layoutResId: Int = R.layout.item_brand_list
) : BaseQuickTrackAdapter<ThemeItem.Brand, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: ThemeItem.Brand) {
        val context = mContext
        // As an example, a 1080 px screen with 30 dp at density 3 (90 px) gives (1080 - 90) / 2.5
        // = 396 px per image.
        helper.getView<ImageView>(R.id.igv_product).apply {
            // two and a half items fit across the screen
            layoutParams.width = ((UIUtil.getScreenWidth(context) - UIUtil.dip2px(this.context,30.0)) / 2.5f).toInt()
            item.images.let { imageUrl ->
                val oldImageUrl = getTag(R.id.view_tag)
                if (oldImageUrl != null) {
                    if (oldImageUrl != imageUrl) {
                        // Clearing only when the URL differs cancels the old request, so a stale
                        // image cannot land after the new one starts; an unchanged URL keeps its
                        // loaded image.
                        Glide.with(mContext).clear(this)
                    }
                }
                GlideAdvancedHelper.getInstance(mContext, this)
                    .setUrl(imageUrl)
                    .setError(R.drawable.shadow_holder_place_170_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_170_150)
                    .setCorner(5)
                    .loadImage()
                // Saved after the load starts so the next bind of this recycled view can compare
                // against it.
                this.setTag(R.id.view_tag,item.images)
            }
        }
        helper.getView<TextView>(R.id.txt_name).text = item.name

        setUpTrack(helper,item)
    }

    private fun setUpTrack(helper: BaseViewHolder, item: ThemeItem.Brand) {
        helper.itemView.run {
            // A null link becomes an empty activityNo, and the exposure order is the row's current
            // layout position as a string.
            setTrackNode(
                TrackNode("activityNo" to item.link.orEmpty(),
                    "type" to "brandTopicPage", "exposureSort" to helper.layoutPosition.toString()))

            // The listener is optional; when it is null no forTrack call is made for this row.
            iWmListener?.forTrack(this, helper.layoutPosition)
        }
    }
}
