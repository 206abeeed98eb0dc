/*
 * Binds HomeListBanner items to grid cells that have a cover, a title and a count badge. A
 * bannerUrl of "groupOn" selects a local group icon in place of a remote image. For a logged-in
 * user whose item links to the coupon list, each bind asks SpApiLoader for the coupon count and
 * fills the badge from the reply. The item is stored as the badge's tag so that a late reply can
 * tell whether the holder still shows it.
 */
package com.chaos.module_supper.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_supper.R
import com.chaos.module_supper.main.model.HomeListBanner
import com.chaos.module_supper.mine.model.CouponCountBean
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader

class HomeNewGridVajraAdapter : BaseQuickAdapter<HomeListBanner, BaseViewHolder> {
    constructor(layoutResId: Int = R.layout.item_home_grid_vajra_item) : super(layoutResId)


    override fun convert(helper: BaseViewHolder, item: HomeListBanner) {
        // "groupOn" is compared as a marker value, and this bannerUrl is never loaded as a URL.
        if (item.bannerUrl == "groupOn") {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_cover))
                    .setError(R.drawable.shadow_holder_place_45_45)
                    .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                    .setLocalResId(R.mipmap.ic_group_f)
                    .loadImage()
        } else {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_cover))
                    .setError(R.drawable.shadow_holder_place_45_45)
                    .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                    .setUrl(item.bannerUrl)
                    .loadImage()
        }
        helper.setText(R.id.title, item.title)

        // The tag has to be set before the request starts, because the reply callback compares it
        // by identity.
        helper.getView<TextView>(R.id.num).tag = item
        // With a null jumpLink the badge's visibility is not touched, so it keeps whatever state
        // this holder had before.
        item.jumpLink?.let {
            val tvCount = helper.getView<TextView>(R.id.num)
            // The coupon count is fetched only for logged-in users on the coupon-list link. Each
            // bind starts a new request; its result is written only while this holder's view,
            // tagged with the bound item, still shows that item.
            if (it.contains("SuperApp://SuperApp/myCouponList") && LoginLoader.getInstance().isLogin) {
                // A failed request goes to the empty error handler, which leaves the badge as it
                // was.
                val disposable = SpApiLoader.getCouponCount()
                disposable.subscribe(
                        { data: BaseResponse<CouponCountBean> ->
                            if (tvCount.tag === item && data.data.num > 0) {
                                tvCount.visibility = View.VISIBLE

                                val num = data.data.num
                                // Counts above 99 are shown as "…". For example, 150 gives "…", 7
                                // gives "7", and 0 takes the branch that hides the badge.
                                val text: String = if (num > 99) {
                                    "…"
                                } else {
                                    "${num}"
                                }
                                tvCount.setText(text)
                            } else if (tvCount.tag === item) {
                                tvCount.visibility = View.GONE
                            }
                        }, {}
                )
            } else {
                // Links to anything else, and logged-out users, get no badge.
                tvCount.visibility = View.GONE
            }
        }
    }
}
