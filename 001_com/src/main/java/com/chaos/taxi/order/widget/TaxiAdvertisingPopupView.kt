/*
 * Builds a centered popup whose banner carousel mixes advertisement image pages and coupon list
 * pages, with a page indicator. onCreate wires the close button and then builds the banner. The
 * pages are an activity coupon page, then the ads, then a regular coupon page, and coupon pages
 * with no coupons are left out. Tapping a page always dismisses the popup, and only ad pages are
 * passed to onBannerClick.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.taxi.R
import com.chaos.taxi.common.model.IBannerItem
import com.chaos.taxi.common.ui.BannerMultipleAdapter
import com.chaos.taxi.common.ui.BannerView
import com.chaos.taxi.common.ui.CustomIndicatorView
import com.chaos.taxi.order.adapter.CouponActivityAdapter
import com.chaos.taxi.order.model.AdvertisementBean
import com.chaos.taxi.order.model.BannerCouponBean
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class TaxiAdvertisingPopupView(
    context: Context,
    private val activityCoupon: BannerCouponBean?,
    private val coupon: BannerCouponBean?,
    private val adList: List<AdvertisementBean>?,
    private val onBannerClick : ((Any?) -> Unit)? = null
) : CenterPopupView(context) {

    interface OnClickListener {
        /**
         * 确认
         */
        fun onConfirm()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.layout_taxi_ad
    }


    override fun onCreate() {
        super.onCreate()
        // The close icon dismisses the popup without calling onBannerClick.
        findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        initBanner()
    }

    private fun initBanner() {
        val banner = findViewById<BannerView>(R.id.bannerView)
        val indicator = findViewById<CustomIndicatorView>(R.id.indicator)
        // Every page tap dismisses the popup. Only view type 1 items are forwarded to the optional
        // onBannerClick callback.
        val adapter = BannerMultipleAdapter { _, item ->
            if (item.bannerViewType() == 1) {
                onBannerClick?.invoke(item)
            }
            dismiss()
        }
        // Type 1 pages load the advertisement image with Glide, and the cast assumes that every
        // type 1 item is an AdvertisementBean.
        adapter.register(1, R.layout.item_banner) { v, i ->
            GlideAdvancedHelper.getInstance(context, v.findViewById<ImageView>(R.id.img))
                .setUrl((i as AdvertisementBean).advertisementImage)
                .loadImage()
        }

        // Each type 2 page lists the BannerCouponBean's coupons in a vertical RecyclerView, with
        // its own CouponActivityAdapter.
        adapter.register(2, R.layout.item_banner_coupons) { v, i ->
            (i as BannerCouponBean).run {
                val adapter = CouponActivityAdapter()

                // A coupon bean of type 1 uses taxi_text_common_02 for the button text, and any
                // other type uses taxi_text_common_03.
                v.findViewById<TextView>(R.id.button).text = if(type == 1) context.getString(R.string.taxi_text_common_02) else context.getString(R.string.taxi_text_common_03)

                val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                adapter.bindToRecyclerView(recyclerView)
                adapter.setNewData(coupons)
                //滑动优惠券时暂停轮播，停止后恢复
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // The settling state is not handled, so autoplay resumes only once the
                        // list is idle.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> banner.startAutoPlay()
                            RecyclerView.SCROLL_STATE_DRAGGING -> banner.stopAutoPlay()
                        }
                    }
                })
            }
        }

        // Keeps the indicator in step with the currently selected page.
        banner?.setOnPageSelectedListener { position ->
            indicator?.setPotion(position)
        }
        // For example, an activity coupon with 2 coupons, 3 ads and a regular coupon with an empty
        // list give 4 pages in the order activity, ad, ad, ad.
        val list = arrayListOf<IBannerItem>()
        if (activityCoupon != null && !activityCoupon.coupons.isNullOrEmpty()) {
            list.add(activityCoupon)
        }
       adList?.let { list.addAll(it) }
        if (coupon != null && !coupon.coupons.isNullOrEmpty()) {
            list.add(coupon)
        }
        // The indicator count matches the number of pages that were actually added, so empty
        // coupon beans are not counted.
        indicator.setCount(list.size)
        banner?.setAdapter(adapter)
        banner.refreshData(list)
    }
}
