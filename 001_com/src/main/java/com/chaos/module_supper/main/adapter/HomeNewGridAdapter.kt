/*
 * Binds each HomeListBanner to a grid cell by loading bannerUrl into the cover, with a small
 * placeholder shown while loading and on error, and by setting the title text. Nothing else about
 * the cell is changed per item.
 */
package com.chaos.module_supper.main.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.HomeListBanner

class HomeNewGridAdapter : BaseQuickAdapter<HomeListBanner, BaseViewHolder> {
    constructor(layoutResId: Int = R.layout.item_home_grid_item) : super(layoutResId)


    override fun convert(helper: BaseViewHolder, item: HomeListBanner) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_cover))
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                .setUrl(item.bannerUrl)
                .loadImage()
        helper.setText(R.id.title, item.title)
    }
}
