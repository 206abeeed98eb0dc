/*
 * Binds each AdContentBean to an ad cell by loading its bannerUrl into the cover image with
 * rounded corners of 10.
 */
package com.chaos.module_supper.main.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_supper.R

class HomeRecommendAdapter : BaseQuickAdapter<AdContentBean, BaseViewHolder> {

    constructor(layoutResId: Int = R.layout.item_home_ads) : super(layoutResId)

    /**
     * Both parameters are nullable, and a null item passes a null URL to the loader.
     */
    override fun convert(helper: BaseViewHolder?, item: AdContentBean?) {

        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.cover_iv))
                .setCorner(10)
                .setUrl(item?.bannerUrl)
                .loadImage()
    }
}
