/*
 * Binds each ad item to an image row: the banner is loaded with 5-pixel rounded corners and a
 * shared placeholder/error drawable, and a click listener is attached to the same image. On click,
 * the item's fields are packed into an AdsBean describing an enter action, passed to
 * AdsContentBean.submit, and the returned string, not the raw jump link, becomes the route target.
 * A click statistic is recorded and navigation happens only when that string is non-empty.
 */
package com.chaos.module_common_business.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.RouteUtil
import com.jakewharton.rxbinding3.view.clicks

/**
 * The layout passed in must contain an ImageView with id img; otherwise convert binds nothing.
 */
class AdRecycleAdapter(layoutResId: Int = R.layout.item_imageview_wrap_content) :
    BaseQuickAdapter<AdContentBean, BaseViewHolder>(layoutResId) {

    /**
     * Nothing is bound when either the holder or the img view is null, while a null item still
     * loads with a null URL and so shows the error drawable.
     */
    override fun convert(helper: BaseViewHolder?, item: AdContentBean?) {
        helper?.let {
            it.getView<ImageView>(R.id.img)?.let {

                GlideAdvancedHelper
                    .getInstance(mContext, it)
                    .setError(R.drawable.shadow_holder_place_122_122)
                    .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                    .setUrl(item?.bannerUrl)
                    .setCircle(false)
                    .setCorner(5)
                    .loadImage()
                it
                    .clicks()
                    .subscribe { _ ->
                        val eventName_ad_click = AdsContentBean.eventName_ad_click
                        // Arguments are positional, so their order must match AdsBean's
                        // constructor; the timestamp is sent as a decimal string of epoch
                        // milliseconds.
                        val bean =
                            AdsBean(
                                item?.detailId,
                                "${System.currentTimeMillis()}",
                                item?.jumpLink,
                                item?.h5Link,
                                item?.bannerUrl,
                                AdsBean.action_enter,
                                AdsBean.bannerlocation_yn_promotion1,
                                item?.title,
                                businessLine = AdsBean.businessLine_yn
                            )
                        // The result decides both whether anything happens and where to navigate;
                        // a null or empty result makes the click a no-op.
                        val s = AdsContentBean.submit(eventName_ad_click, adsBean = bean, url = item?.jumpLink)
                        if (!s.isNullOrEmpty()) {
                            //点击事件埋点
                            try {
                                // The position is read when the click happens, so it reflects the
                                // row's current place in the adapter rather than where it was when
                                // bound.
                                StatisticsUtils.onClickAction(
                                    it.context, "WOWNOW大牌折扣区点击",
                                    item?.bannerUrl, StatisticsUtils.getStaticParams(
                                        "位置",
                                        helper.absoluteAdapterPosition.toString()
                                    )
                                )
                            } catch (e: Exception) {
                            }
                            try {
                                // The routing call sits in its own try, so a failed statistic call
                                // above does not stop navigation.
                                RouteUtil.getValidRoute(s)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

            }
        }
    }
}
