/*
 * Shows each GeneralAdsBean as an image with rounded corners and an error drawable. A click passes
 * a non-empty jumpLink to RouteUtil.getValidRoute and prints any exception instead of letting it
 * escape.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.GeneralAdsBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks

class PromotionAdapter(
        layoutResId: Int = R.layout.item_promotion
) : BaseQuickAdapter<GeneralAdsBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GeneralAdsBean) {
        val image = helper.getView<ImageView>(R.id.prod_img)
        GlideAdvancedHelper.getInstance(mContext, image).setError(R.mipmap.store_defalut).setUrl(item.advertisementUrl).setCircle(false).setCorner(10).loadImage()
        //处理跳转
        image.clicks().subscribe {
            // A null or empty jumpLink makes the click do nothing.
            item.jumpLink?.takeIf { it.isNotEmpty() }?.let {
                try {
                    RouteUtil.getValidRoute(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
