/*
 * Binds ThemeItem.Store entries into fixed-width store cards for a topic list and attaches
 * exposure tracking to each one. convert sizes and loads the cover image and the logo. Before each
 * load it checks the URL stored in the view's tag and cancels a stale Glide load on a recycled
 * row. It then sets the new badge, rating and name, and finally setUpTrack tags the item view and
 * notifies iWmListener.
 */
package com.chaos.superapp.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R

import net.lucode.hackware.magicindicator.buildins.UIUtil

class StoreListTopicAdapter(layoutResId: Int = R.layout.item_home_store_list_topic) :
    BaseQuickTrackAdapter<ThemeItem.Store, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ThemeItem.Store) {
        // This uses the same width rule as the product cards: a third of the screen width after
        // removing 64dp, for example 296px on a 1080px screen at density 3.
        var sWidth = (UIUtil.getScreenWidth(mContext) -
                UIUtil.dip2px(helper.getView<ImageView>(R.id.img_bg).context, 64.0)) / 3
        helper.getView<ImageView>(R.id.img_bg).layoutParams.width = sWidth

        // img_bg is made visible on every bind.
        helper.getView<ImageView>(R.id.img_bg).visibility = View.VISIBLE
        val imgBg = helper.getView<ImageView>(R.id.img_bg)
        // The previous Glide request is cleared only when this recycled view last held a different
        // URL; the tag is updated once the new load has started.
        if (imgBg.getTag(R.id.view_tag) != null && imgBg.getTag(R.id.view_tag) != item.images)
            Glide.with(mContext).clear(imgBg)

        GlideAdvancedHelper.getInstance(mContext, imgBg)
            .setUrl(item.images)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setCorner(8)
            .loadImage()
        imgBg.setTag(R.id.view_tag, item.images)

        // Only isNew == true shows the badge; null counts as not new.
        helper.getView<ImageView>(R.id.store_new_flag).visibility = if (item.isNew == true) View.VISIBLE else View.GONE

        val logo = helper.getView<ImageView>(R.id.logo)
        if (logo.getTag(R.id.view_tag) != null && logo.getTag(R.id.view_tag) != item.logo)
            Glide.with(mContext).clear(logo)
        GlideAdvancedHelper.getInstance(mContext, logo)
            .setUrl(item.logo)
            .setError(R.drawable.shadow_holder_place_30_30)
            .setPlaceholder(R.drawable.shadow_holder_place_30_30)
            .setCorner(5)
            .loadImage()
        logo.setTag(R.id.view_tag, item.logo)

        // The score is converted with obj2Double only for the visibility check, while the text is
        // set from the raw value either way. A Chinese locale appends 分, so 4.6 becomes "4.6分".
        if (item.reviewScore.obj2Double() <= 0.0) {
            helper.getView<TextView>(R.id.rate).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.rate).visibility = View.VISIBLE
        }
        helper.getView<TextView>(R.id.rate)
            .text = if (StoreCommonConvert.isZh(mContext)) "${item.reviewScore}分" else item.reviewScore

        val mTxtName = helper.getView<TextView>(R.id.name)
        // In a Chinese locale the visible name is capped at one line and name_for_height at two.
        if (StoreCommonConvert.isZh(mContext)) {
            mTxtName.maxLines = 1
            helper.getView<TextView>(R.id.name_for_height).maxLines = 2
        }
        mTxtName.text = item.storeName

        setUpTrack(helper, item)
    }

    private fun initPromotionLayout(helper: BaseViewHolder, promotions: MutableList<String>?) {
        if (promotions == null) return
        if (promotions.isNotEmpty()) {
            helper.getView<LablesView>(R.id.labels_promotion)?.let { labelsView ->
                labelsView.visibility = View.VISIBLE
                labelsView.maxLines = 1
                labelsView.setLabels(promotions.filter { it.isNotEmpty() }, object : LablesView.LabelTextProvider<String> {
                    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence = data
                })
            }
        } else {
            helper.getView<LablesView>(R.id.labels_promotion).visibility = View.GONE
        }
    }

    private fun setUpTrack(helper: BaseViewHolder, item: ThemeItem.Store) {
        val view = helper.itemView
        // The node carries the store number (empty if null), the layout position as the exposure
        // order, and the type customTopicPageStore, which differs from the product adapter's
        // customTopicPageProduct.
        view.setTrackNode(
            TrackNode(
                "storeNo" to (item.storeNo ?: ""),
                "exposureSort" to "${helper.layoutPosition}",
                "type" to "customTopicPageStore"
            )
        )
        // Runs only when a listener has been set on the adapter.
        iWmListener?.forTrack(view, helper.layoutPosition)
    }
}
