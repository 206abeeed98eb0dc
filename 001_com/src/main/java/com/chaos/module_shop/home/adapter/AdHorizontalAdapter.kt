/*
 * Binds ads in a horizontal row, loading each banner image with a corner radius of 4 and one
 * drawable for both placeholder and error, then setting the title text.
 */
package com.chaos.module_shop.home.adapter

import android.view.View
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.home.model.AdContentBean

class AdHorizontalAdapter(layoutResId: Int = R.layout.item_home_ad_horizontal)
    : BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: AdContentBean) {
        GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.iv_ad))
            .setError(R.drawable.shadow_holder_place120_120)
            .setPlaceholder(R.drawable.shadow_holder_place120_120)
            .setUrl(item.bannerUrl)
            .setCorner(4)
            .loadImage()
        val tv = helper.getView<TextView>(R.id.tv_name)
        if (!item.title.isNullOrEmpty()) {
            tv.visibility = View.VISIBLE
            tv.text = item.title
        } else {
            // INVISIBLE rather than GONE keeps the name's space in the layout even when there is
            // no title.
            tv.visibility = View.INVISIBLE
        }
    }

}
