/*
 * Binds each ad item to a store card: the banner is sized from the screen width, the banner and
 * logo images are loaded with rounded corners, and the banner name is shown as the title. Clicking
 * either image routes straight to the item's jumpLink when it is non-empty. Only a banner click
 * also records a statistic, labelled with the banner name and the row's adapter position.
 */
package com.chaos.module_common_business.adapter

import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.util.RouteUtil
import com.jakewharton.rxbinding3.view.clicks
import com.smarx.notchlib.utils.ScreenUtil

class AdStoreAdapter(layoutResId: Int = R.layout.item_ad_store) :
    BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: AdContentBean?) {
        // This is the same view that the banner image is loaded into further down.
        var bg = helper?.getView<ImageView>(R.id.img)
        val params = bg?.layoutParams
        // Width is 165/375 of the screen width, in integer maths. On a 1080-pixel screen,
        // 1080*165/375 gives 475.
        params?.width =
            ScreenUtil.getScreenSize(mContext)[0].times(165).div(375)
        // Height keeps a 165:70 ratio to the width. With width 475, 475*70/165 gives 201 after
        // truncation.
        params?.height =
            params?.width!!.times(70).div(165)
        // Assigning the params back triggers a re-layout with the new size.
        bg?.setLayoutParams(
            params
        )

        helper?.let {
            it.getView<ImageView>(R.id.img)?.let {

                GlideAdvancedHelper
                    .getInstance(mContext, it)
                    .setError(R.drawable.shadow_holder_place_165_70)
                    .setPlaceholder(R.drawable.shadow_holder_place_165_70)
                    .setUrl(item?.bannerUrl)
                    .setCircle(false)
                    .setCorner(5)
                    .loadImage()


                it
                    .clicks()
                    .subscribe { _ ->
                        val jumpLink = item?.jumpLink
                        // A null or empty link makes the banner click do nothing, including
                        // skipping the statistic.
                        if (!jumpLink.isNullOrEmpty()){
                            //点击事件埋点
                            try {
                                // A failure to record the statistic is swallowed, so routing below
                                // still runs.
                                StatisticsUtils.onClickAction(it.context,"推荐门店区点击",item?.bannerName,StatisticsUtils.getStaticParams("位置",helper.absoluteAdapterPosition.toString()))
                            } catch (e: Exception) {
                            }
                            try {
                                RouteUtil.getValidRoute(jumpLink)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

            }

            it.getView<ImageView>(R.id.igv_logo)?.let {

                GlideAdvancedHelper
                    .getInstance(mContext, it)
                    .setError(R.drawable.shadow_holder_place_30_30)
                    .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                    .setUrl(item?.logoUrl)
                    .setCircle(false)
                    .setCorner(5)
                    .loadImage()
                // The logo click routes to the same link as the banner, but records no statistic.
                it
                    .clicks()
                    .subscribe {
                        val jumpLink = item?.jumpLink
                        if (!jumpLink.isNullOrEmpty()){
                            try {
                                RouteUtil.getValidRoute(jumpLink)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
            }

            it.getView<TextView>(R.id.txt_title)?.let {
                // A null bannerName leaves the title empty.
                it.text = item?.bannerName
            }
        }
    }
}
