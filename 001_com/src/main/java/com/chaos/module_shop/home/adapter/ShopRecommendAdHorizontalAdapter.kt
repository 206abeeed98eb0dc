/*
 * Binds ad entries into horizontally laid-out items. Each item loads bannerUrl into iv_ad with a
 * placeholder and a corner radius of 4, and labels it with the title.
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
class ShopRecommendAdHorizontalAdapter(layoutResId: Int = R.layout.item_recommend_home_ad_horizontal) : BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: AdContentBean) {
        GlideAdvancedHelper.getInstance(mContext, holder.getView(R.id.iv_ad))
            .setError(R.drawable.shadow_holder_place120_120).setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.bannerUrl).setCorner(4).loadImage()
        var titleTv = holder.getView<TextView>(R.id.tv_name)
        if (!item.title.isNullOrEmpty()) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = item.title
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so an item without a title takes
            // up the same room as one with a title.
            titleTv.visibility = View.INVISIBLE
        }
    }
}
