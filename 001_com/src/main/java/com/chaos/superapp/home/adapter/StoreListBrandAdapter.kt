/*
 * Binds brand tiles: a rounded image sized to a third of the spare screen width, the brand name,
 * and a tracking node. The image view keeps the last URL it loaded in a view tag. When a recycled
 * view shows another brand, its old image is cleared before the new load starts.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.superapp.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class StoreListBrandAdapter(layoutResId: Int = R.layout.item_home_store_list_brand) :
    BaseQuickTrackAdapter<ThemeItem.Brand, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ThemeItem.Brand) {
        val img = helper.getView<ImageView>(R.id.igv_product)
        // Width is (screen width − 64dp) / 3. On a 1080px screen at 3x density, that is (1080 −
        // 192) / 3 = 296px.
        img.layoutParams.width = ((UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(img.context, 64.0)) / 3f).toInt()
        val url = img.getTag(R.id.view_tag)
        // A view with no tag, or one already showing this URL, is not cleared before loading.
        if (url != null) {
            if (url != item.images) {
                Glide.with(mContext).clear(img)
            }
        }
        GlideAdvancedHelper.getInstance(
            mContext,
            img
        )
            .setUrl(item.images)
            .setError(R.drawable.shadow_holder_place120_120).setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(8).loadImage()
        // The URL is stored after the load starts, so the next bind of this view can compare
        // against it.
        img.setTag(R.id.view_tag, item.images)
        helper.getView<TextView>(R.id.txt_name).apply {
            // When isZh is true, both the name view and txt_name_for_height are limited to one
            // line. Otherwise maxLines stays as the layout or an earlier bind left it.
            if (StoreCommonConvert.isZh(mContext)) {
                this.maxLines = 1
                helper.getView<TextView>(R.id.txt_name_for_height).maxLines = 1
            }
            text = item.name
        }

        setUpTrack(helper, item)
    }

    private fun setUpTrack(helper: BaseViewHolder, item: ThemeItem.Brand) {
        helper.itemView.setTrackNode(
            TrackNode(
                "activityNo" to (item.link ?: ""),
                "type" to "brandTopicPage",
                "exposureSort" to "${helper.layoutPosition}",
            )
        )
        getIWmListener()?.forTrack(helper.itemView, helper.layoutPosition)
    }


}
