/*
 * Binds a list of AdWindowBean rows into a multi-type list, picking each row's layout from the
 * type numbers registered in init and filling it in convert. Types 11 and 110 show the row's
 * banners in a horizontal list. Types 12 and 16 split the banners into pages of four, each page an
 * AdGridFragment inside a view pager. Types 13 and 18 show the first banner's image. Tapping that
 * image submits an ad-click event through AdsContentBean.submit and routes to the URL it returns.
 * The pager types need the hosting context to be a BaseActivity whose top fragment supplies the
 * child fragment manager.
 */
package com.chaos.module_common_business.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.SupportFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.WrapContentHeightViewPager
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.AdWindowBean
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.AdGridFragment
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AdWindowAdapter @JvmOverloads constructor(data: MutableList<AdWindowBean> = ArrayList()) : BaseMultiItemQuickAdapter<AdWindowBean, BaseViewHolder>(data) {

    /**
     * Set to AdsBean.businessLine_sa in init. The click events in convert pass their own business
     * line constants instead of this value.
     */
    var businessLine: String

    /**
     * Maps each view type number to the layout inflated for it. Several types share
     * item_recycleview, so the branch in convert, not the layout, decides how a row is filled.
     */
    init {
        addItemType(10, R.layout.item_recycleview)
        addItemType(11, R.layout.item_recycleview)
        addItemType(12, R.layout.item_grid_page)
        addItemType(13, R.layout.item_full_imageview)
        addItemType(14, R.layout.item_recycleview)
        addItemType(15, R.layout.item_recycleview)
        addItemType(16, R.layout.item_grid_page_supper)
        addItemType(17, R.layout.item_recycleview)
        addItemType(18, R.layout.item_shop_image)
        addItemType(110, R.layout.item_recycleview)
        businessLine = AdsBean.businessLine_sa
    }

    /**
     * Dispatches on the row's view type. The item may be null, so most reads go through safe
     * calls.
     */
    override fun convert(helper: BaseViewHolder, item: AdWindowBean?) {
        when (helper.itemViewType) {
            11 -> {
                helper.getView<TextView>(R.id.title).setText(R.string.ad_title1)
                // helper.setGone(id, show) shows the view when show is true and hides it
                // otherwise. So "more" appears only when moreUrl has text, and the click handler
                // checks show again before the !! is reached.
                val show = !item?.moreUrl.isNullOrEmpty()
                helper.setGone(R.id.txt_more, show)
                helper.getView<View>(R.id.txt_more).clicks().subscribe {
                    if (show) RouteUtil.getValidRoute(item?.moreUrl!!)
                }
                // The horizontal layout manager is rebuilt on every bind, so a reused row never
                // keeps another row's manager.
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                }
                // A new adapter is bound to the RecyclerView on each bind and fed this row's
                // banner list.
                AdRecycleAdapter().apply {
                    bindToRecyclerView(recyclerView)
                    setNewData(item?.bannerList)
                }
            }
            12 -> {
                helper.getView<TextView>(R.id.title).setText(R.string.ad_title2)
                val show = !item?.moreUrl.isNullOrEmpty()
                helper.setGone(R.id.txt_more, show)
                helper.getView<View>(R.id.txt_more).clicks().subscribe {
                    if (show) RouteUtil.getValidRoute(item?.moreUrl!!)
                }
                // one page per four banners
                val len = item?.bannerList?.size?.toDouble()
                // Page count rounds up, so a partial last page still gets its own page: 9 banners
                // give ceil(9 / 4.0) = 3 pages holding 4, 4 and 1. A null or empty banner list
                // gives zero pages.
                val count = Math.ceil((len ?: 0.0).div(4)).toInt()
                // The cast throws if the context is not a BaseActivity. Pages are hosted by the
                // child fragment manager of the current top fragment, which must be a
                // SupportFragment here.
                val s = mContext as BaseActivity
                // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's
                // fragment is resumed.
                val fragmentTopAdapter = object : FragmentStatePagerAdapter((s.getTopFragment() as SupportFragment).childFragmentManager, 1) {
                    override fun getItem(position: Int): Fragment {
                        // Pages before the last take exactly four banners. The last page runs from
                        // position * 4 to the end of the list. With 9 banners, page 0 gets 0..4,
                        // page 1 gets 4..8 and page 2 gets 8..9.
                        return if (position < count - 1) {
                            AdGridFragment.newInstance(item!!.bannerList!!.subList(position * 4, position * 4 + 4))
                        } else {
                            AdGridFragment.newInstance(item!!.bannerList!!.subList(position * 4, item.bannerList!!.size))
                        }
                    }

                    override fun getCount(): Int {
                        return count
                    }
                }
                // offscreenPageLimit 3 keeps up to three pages on each side of the current page
                // alive.
                helper.getView<WrapContentHeightViewPager>(R.id.gride_page)?.apply {
                    adapter = fragmentTopAdapter
                    offscreenPageLimit = 3
                }
            }
            13 -> {
                // Returns early only for a non-null empty list. A null list falls through and
                // loads a null URL.
                if (item?.bannerList?.size == 0) return
                // Loads the first banner with rounded corners of 5, using the same drawable as
                // placeholder and error image.
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.ad_img)).setError(R.drawable.shadow_holder_place_355_100)
                        .setPlaceholder(R.drawable.shadow_holder_place_355_100)
                        .setUrl(item?.bannerList?.get(0)?.bannerUrl)
                        .setCorner(5)
                        .loadImage()
                helper.getView<ImageView>(R.id.ad_img).clicks().subscribe {
                    // The banner is read again at click time, not captured at bind time.
                    val contentBean = if (item != null && item?.bannerList != null) {
                        item?.bannerList!![0]
                    } else {
                        null
                    }
                    // Records an enter action at the middle-banner location with the current time
                    // in milliseconds as a string. The business line is fixed to businessLine_yn.
                    val b = AdsBean(contentBean?.detailId, System.currentTimeMillis().toString(), contentBean?.jumpLink, contentBean?.h5Link, contentBean?.bannerUrl,
                                    AdsBean.action_enter,
                                    AdsBean.bannerlocation_yn_middlebanner,
                                    contentBean?.title,
                                    null,
                                    null,
                                    null,
                                    null,
                                    AdsBean.businessLine_yn,
                                    null,
                                    null)
                    // Only a non-empty returned URL triggers the statistics call and navigation. A
                    // failure in the statistics call is swallowed, so routing still runs.
                    val url: String = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean = b, url = contentBean?.jumpLink)
                    if (url.isNotEmpty()) {
                        try {
                            StatisticsUtils.onClickAction(helper.getView<ImageView>(R.id.ad_img).context, "外卖首页中屏广告区点击", item?.bannerList?.get(0)?.bannerUrl, null)
                        } catch (e: Exception) {
                        }
                        try {
                            (RouteUtil.getValidRoute(url))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Same flow as type 11, but the title comes from the item's advertiseName and banners
            // go to AdStoreAdapter.
            110 -> {
                helper.getView<TextView>(R.id.title).setText(item?.advertiseName)
                val show = !item?.moreUrl.isNullOrEmpty()
                helper.setGone(R.id.txt_more, show)
                helper.getView<View>(R.id.txt_more).clicks().subscribe {
                    if (show) RouteUtil.getValidRoute(item?.moreUrl!!)
                }
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                }
                AdStoreAdapter().apply {
                    bindToRecyclerView(recyclerView)
                    setNewData(item?.bannerList)
                }
            }
            // Pages like type 12, but with a fixed title and no "more" link. The top fragment here
            // is cast to BaseFragment.
            16 -> {
                helper.getView<TextView>(R.id.title).setText(R.string.home_recommend)
                // one page per four banners
                val len = item?.bannerList?.size?.toDouble()
                val count = Math.ceil((len ?: 0.0).div(4)).toInt()
                val s = mContext as BaseActivity
                val fragmentTopAdapter = object : FragmentStatePagerAdapter((s.getTopFragment() as BaseFragment<*>).childFragmentManager, 1) {
                    override fun getItem(position: Int): Fragment {
                        return if (position < count - 1) {
                            AdGridFragment.newInstance(item!!.bannerList!!.subList(position * 4, position * 4 + 4))
                        } else {
                            AdGridFragment.newInstance(item!!.bannerList!!.subList(position * 4, item.bannerList!!.size))
                        }
                    }

                    override fun getCount(): Int {
                        return count
                    }
                }
                helper.getView<WrapContentHeightViewPager>(R.id.gride_page)?.apply {
                    adapter = fragmentTopAdapter
                    offscreenPageLimit = 3
                }
            }
            18 -> {
                // An empty banner list loads a null URL. This type has no early return for
                // that case.
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.activity_iv)).setUrl(item?.bannerList?.getOrNull(0)?.bannerUrl).loadImage()
                // getOrNull means an empty banner list yields a null contentBean rather than an
                // exception, and the event is then built with null fields.
                helper.getView<ImageView>(R.id.activity_iv).setOnClickListener {
                    val contentBean = if (item != null && item?.bannerList != null) {
                        item?.bannerList!!.getOrNull(0)
                    } else {
                        null
                    }
                    // Uses the promotion location and businessLine_tn, unlike type 13's
                    // middle-banner values.
                    val b = AdsBean(contentBean?.detailId, System.currentTimeMillis().toString(), contentBean?.jumpLink, contentBean?.h5Link, contentBean?.bannerUrl,
                                    AdsBean.action_enter,
                                    AdsBean.bannerlocation_tn_promotion,
                                    contentBean?.title,
                                    null,
                                    null,
                                    null,
                                    null,
                                    AdsBean.businessLine_tn,
                                    null,
                                    null)
                    // The result is declared nullable here, so both null and empty skip routing.
                    val url: String? = AdsContentBean.submit(AdsContentBean.eventName_ad_click, adsBean = b, url = contentBean?.jumpLink)
                    if (!url.isNullOrEmpty()) {
                        try {
                            (RouteUtil.getValidRoute(url))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
