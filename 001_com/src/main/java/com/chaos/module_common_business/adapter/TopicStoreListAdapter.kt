/*
 * Binds theme stores into wide cards. Each card shows a background image sized from the screen
 * width, a logo, a review score or an empty-score text, the store name, and one line of promotion
 * labels. Image loads use the same URL tag check as the product cards, so a recycled view clears
 * its stale Glide request. Each bound card is then given a track node and reported to iWmListener.
 */
package com.chaos.module_common_business.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter

import net.lucode.hackware.magicindicator.buildins.UIUtil

class TopicStoreListAdapter(
    @LayoutRes resId: Int = R.layout.item_store_topic_list
) : BaseQuickTrackAdapter<ThemeItem.Store, BaseViewHolder>(resId) {

    override fun convert(helper: BaseViewHolder, item: ThemeItem.Store) = with(helper) {
        //店铺图片
        getView<ImageView>(R.id.img_bg).let {
            // 10dp is taken off the screen width, and the rest is divided by 1.75. For example, a
            // 1080px screen at density 3 gives (1080 - 30) / 1.75 = 600px. Only the width is set
            // here.
            val width: Float = (UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(it.context, 10.0)) / 1.75f
            it.layoutParams.width = width.toInt()
            // The image is made visible explicitly, so a reused view is shown even if its
            // visibility was changed elsewhere.
            it.visibility = View.VISIBLE
            // If the tag holds a different URL from an earlier bind, the old Glide request is
            // cleared before loading the new image.
            val urlTag = it.getTag(R.id.view_tag)
            if (urlTag != null && urlTag != item.images) {
                Glide.with(mContext).clear(it)
            }
            GlideAdvancedHelper.getInstance(mContext, it).setUrl(item.images)
                .setError(R.drawable.shadow_holder_place_280_190)
                .setPlaceholder(R.drawable.shadow_holder_place_280_190).setCorner(5).loadImage()
            it.setTag(R.id.view_tag, item.images)
        }
        //店铺logo
        getView<ImageView>(R.id.logo).let {
            // The logo uses the same tag check but keeps its size from the layout.
            val urlTag = it.getTag(R.id.view_tag)
            if (urlTag != null && urlTag != item.logo) {
                Glide.with(mContext).clear(it)
            }
            GlideAdvancedHelper.getInstance(mContext, it).setUrl(item.logo)
                .setError(R.drawable.shadow_holder_place_30_30)
                .setPlaceholder(R.drawable.shadow_holder_place_30_30).setCorner(5).loadImage()
            it.setTag(R.id.view_tag, item.logo)
        }

        // When reviewScore, converted by obj2Double, is zero or below, the empty-score string
        // replaces the raw text.
        if (item.reviewScore.obj2Double() <= 0.0) {
            getView<TextView>(R.id.rate).text = mContext.getString(R.string.group_on_score_empty)
        } else {
            getView<TextView>(R.id.rate).text = item.reviewScore
        }
        getView<TextView>(R.id.name).text = item.storeName

        initPromotionLayout(helper, item.promotionsV2)

        setUpTrack(helper, item)
    }

    /**
     * 显示促销标签
     */
    private fun initPromotionLayout(helper: BaseViewHolder, promotions: List<String>?) {
        // A null or empty list hides the label view entirely.
        if (promotions.isNullOrEmpty()) {
            helper.getView<LablesView>(R.id.labels_promotion).visibility = View.GONE
        } else {
            helper.getView<LablesView>(R.id.labels_promotion)?.apply {
                visibility = View.VISIBLE
                setMaxLines(1)
                // Empty strings are dropped before the labels are set, and setMaxLines(1) limits
                // the labels to a single line.
                val list = promotions.filter { it.isNotEmpty() }
                // The label mapper returns each string unchanged as its own label text.
                setLabels(list) { _, _, data -> data }
            }
        }
    }

    /**
     * A null storeNo becomes an empty string, and the layout position is sent as exposureSort with
     * the store type.
     */
    private fun setUpTrack(helper: BaseViewHolder, item: ThemeItem.Store) {
        helper.itemView.apply {
            setTrackNode(
                this, TrackNode(
                    "storeNo" to (item.storeNo ?: ""),
                    "exposureSort" to helper.layoutPosition.toString(),
                    "type" to "customTopicPageStore"
                )

            )
            iWmListener?.forTrack(this, helper.layoutPosition)
        }
    }
}
