/*
 * Binds ad cells in a grid: each cell loads its banner image with rounded top corners and shows
 * the ad title beneath it when there is one.
 */
package com.chaos.module_shop.home.adapter

import android.view.View
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.AdContentBean

class AdGridAdapter(layoutResId: Int = R.layout.item_home_ad_grid)
    : BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: AdContentBean) {
        // Placeholder and error share one drawable, so a failed load looks the same as one still
        // loading.
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.iv_ad))
            .setLeftTop(true)
            .setRightTop(true)
            .setCorner(4)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.bannerUrl)
            .loadImage()
        val tv = helper.getView<TextView>(R.id.tv_name)
        // A null or empty title hides the name with GONE, so the cell collapses to the image
        // alone.
        if (!item.title.isNullOrEmpty()) {
            tv.visibility = View.VISIBLE
            tv.text = item.title
        } else {
            tv.visibility = View.GONE
        }
    }
}
