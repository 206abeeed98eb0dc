/*
 * Binds square ad images in a horizontally scrolling row, sizing each image from the screen width
 * before loading its banner with rounded corners.
 */
package com.chaos.module_shop.home.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.AdContentBean
import com.chaos.lib_common.utils.ScreenUtils

class AdSquareScorllItemHorizontalAdapter(layoutResId: Int = R.layout.item_home_ad_square_scorll_horizontal)
    : BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: AdContentBean) {
        val width = ScreenUtils.getSWidth(mContext)
        // The side is two ninths of the width left after 80dp. On a 1080 px screen where 80dp is
        // 240 px, integer division gives (1080 - 240) / 9 = 93, and times 2 that is 186 px for
        // both width and height.
        val itemSize =
            (width - ScreenUtils.dp2px(mContext!!, 80f)) / 9 * 2
        val iv = helper.getView<ImageView>(R.id.iv_ad)
        iv.layoutParams.width = itemSize
        iv.layoutParams.height = itemSize

        GlideAdvancedHelper.getInstance(mContext, iv)
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.bannerUrl)
            .setCorner(4)
            .loadImage()
    }
}
