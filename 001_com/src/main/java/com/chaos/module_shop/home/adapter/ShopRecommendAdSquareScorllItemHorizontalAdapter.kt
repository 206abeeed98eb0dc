/*
 * Binds ad entries into square image tiles for a scrolling row. Each tile's size is derived from
 * the screen width before its bannerUrl is loaded with a placeholder and a corner radius of 4.
 */
package com.chaos.module_shop.home.adapter

import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.AdContentBean
import com.chaos.lib_common.utils.ScreenUtils

/**
 * 首页推荐广告并列式滑动广告
 */
class ShopRecommendAdSquareScorllItemHorizontalAdapter(layoutResId: Int = R.layout.item_home_ad_square_scorll_horizontal) : BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: AdContentBean) {
        // The side length is two ninths of the screen width minus 80dp, in whole pixels because of
        // integer division. For example, on a 1080px screen where 80dp is 240px, (1080 - 240) / 9
        // = 93, and 93 times 2 gives 186px for both width and height.
        val width = (ScreenUtils.getSWidth(mContext) - ScreenUtils.dp2px(mContext, 80f)) / 9 * 2
        val ivAd = holder.getView<ImageView>(R.id.iv_ad)
        ivAd.layoutParams.width = width
        ivAd.layoutParams.height = width
        GlideAdvancedHelper.getInstance(mContext, ivAd).setError(R.drawable.shadow_holder_place120_120).setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setUrl(item.bannerUrl).setCorner(4).loadImage()
    }
}
