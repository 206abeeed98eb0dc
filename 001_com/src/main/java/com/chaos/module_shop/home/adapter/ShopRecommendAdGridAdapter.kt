/*
 * Binds ad entries into grid cells. Each cell loads bannerUrl into iv_ad with a corner radius of 4
 * and a placeholder, and shows the title under the image.
 */
package com.chaos.module_shop.home.adapter

import android.view.View
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.AdContentBean

/**
 * 描述：首页推荐ICON-Ad广告
 */
class ShopRecommendAdGridAdapter(layoutResId: Int = R.layout.item_recommend_home_ad_grid) : BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: AdContentBean) {
        GlideAdvancedHelper.getInstance(mContext, holder.getView(R.id.iv_ad))
            .setCorner(4)
            .setError(R.drawable.shadow_holder_place120_120).setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.bannerUrl).loadImage()
        var titleTv = holder.getView<TextView>(R.id.tv_name)
        // A null or empty title uses GONE, so the cell also gives up the label's space. The
        // horizontal ad adapter uses INVISIBLE here instead.
        if (!item.title.isNullOrEmpty()) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = item.title
        } else {
            titleTv.visibility = View.GONE
        }
    }
}
