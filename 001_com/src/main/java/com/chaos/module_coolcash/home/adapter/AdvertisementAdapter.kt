/*
 * Binds advertisement items by loading each item's imgUrl into iv_adImg through
 * GlideAdvancedHelper with a corner value of 10. No other field of AdvertisementBean is read here.
 */
package com.chaos.module_coolcash.home.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.international.model.AdvertisementBean

class AdvertisementAdapter constructor(
    layoutId: Int = R.layout.item_advertisement,
) : BaseQuickAdapter<AdvertisementBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: AdvertisementBean) {
        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.iv_adImg))
            .setUrl(item.imgUrl)
            .setCorner(10)
            .loadImage()

    }
}
