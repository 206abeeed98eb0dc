/*
 * Binds each row of a multi-type home feed list: the bean's itemtype picks one of the layouts
 * registered in init and one branch of convert that fills it. Banner rows build a looping
 * VerticalScrollBanner whose page events drive a MagicIndicator. Kingkong rows page their function
 * entries through child fragments of homeShopFragment. Ad rows hand their lists to nested
 * adapters. The choice-goods row creates listAdapter and chioceTag, which updateGoodsData later
 * feeds page by page, so that method only has an effect once that row has been bound.
 */
package com.chaos.module_shop.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.WrapContentHeightViewPager
import com.chaos.module_common_business.adapter.AdWindowAdapter
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.view.VerticalScrollBanner
import com.chaos.module_shop.home.model.HomeRecommenBean
import com.chaos.module_shop.home.model.HomeRecommendType
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.ui.HomeMenuFragment
import com.chaos.module_shop.home.ui.HomeShopFragment
import com.youth.banner.listener.OnPageChangeListener
import java.util.ArrayList
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * homeShopFragment supplies the childFragmentManager for the kingkong pager, mListener receives
 * choice-goods clicks, and simpleName is passed to every HomeMenuFragment page.
 */
class HomeRecommendAdapter(data: MutableList<HomeRecommenBean>? = ArrayList(), val homeShopFragment: HomeShopFragment, val mListener: OnRecommendListener, val simpleName: String) : BaseMultiItemQuickAdapter<HomeRecommenBean, BaseViewHolder>(data) {

    /**
     * Stays null until a choice-goods row is bound; before that, updateGoodsData's safe calls make
     * it a no-op.
     */
    var listAdapter: SearchProductAdapter? = null
    /**
     * Label of the choice-goods row, shown only when the first page of goods is valid.
     */
    var chioceTag: TextView? = null
    var recommendListAdapter: ShopHomeListAdapter? = null

    /**
     * convert compares itemtype against the same seven HomeRecommendType values, so a new row type
     * needs both a layout here and a branch there.
     */
    init {
        addItemType(HomeRecommendType.banner.value, R.layout.layout_home_recommend_banner_top)
        addItemType(HomeRecommendType.slogan.value, R.layout.layout_home_recommed_slogan)
        addItemType(HomeRecommendType.kingkong.value, R.layout.layout_home_recommend_function)
        addItemType(HomeRecommendType.recommendAd.value, R.layout.layout_home_recommed_recommand_ad)
        addItemType(HomeRecommendType.middleBanner.value, R.layout.layout_home_recommend_banner)
        addItemType(HomeRecommendType.adGroup.value, R.layout.layout_home_recommend_ad_group)
        addItemType(HomeRecommendType.choiceGoods.value, R.layout.layout_home_recommend_chice_goods)
    }


    /**
     * Dispatches on itemtype; each branch returns early when its data is missing, leaving the
     * row's views as the layout or a previous bind left them.
     */
    override fun convert(helper: BaseViewHolder, item: HomeRecommenBean) {
        if (item.itemtype == HomeRecommendType.banner.value) {
            val banner = helper.getView<VerticalScrollBanner<AdContentBean, ShopRecommendBannerAdapter>>(R.id.banner)
            val magicIndicator = helper.getView<MagicIndicator>(R.id.magic_indicator)

            // Without valid banner data the banner is hidden and nothing else in this branch runs.
            banner.visibility = if (ValidateUtils.isValidate(item.banner)) View.VISIBLE else View.GONE
            if (ValidateUtils.isValidate(item.banner)) {
                val navigator = ScaleCircleNavigator(mContext)
                navigator.setNormalCircleColor(Color.WHITE)
                navigator.setSelectedCircleColor(Color.WHITE)

                val adapter = ShopRecommendBannerAdapter(mContext)
                banner?.setLoopTime(5000)
                banner?.setAdapter(adapter)
                // Statistics and routing run only for a non-empty jumpLink. The ad-click event
                // below is submitted for every click, even when there is no link.
                banner?.setOnBannerListener { data, position ->
                    val bean = data as AdContentBean
                    val route = bean.jumpLink
                    if (!route.isNullOrEmpty()) {
                        try {
                            // If getStaticParams returns null, the !! throws inside the try; the
                            // catch then skips routing but still lets the ad event submit.
                            val staticParams = StatisticsUtils.getStaticParams("排序", position.toString())!!
                            staticParams["名称"] = bean.title
                            staticParams["路由"] = route
                            StatisticsUtils.onClickAction(
                                    banner.context,
                                    "[电商]首页_点击banner广告图", "", staticParams
                            )

                            RouteUtil.getValidRoute(route, actionTag = Constans.TINHNOW.ActionTag.HOME_BANNER.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    AdsContentBean.submit(
                        AdsContentBean.eventName_ad_click,
                        adsBean = AdsBean(
                            bean.detailId,
                            System.currentTimeMillis().toString(),
                            bean.jumpLink,
                            bean.h5Link,
                            bean.bannerUrl,
                            AdsBean.action_enter,
                            AdsBean.bannerlocation_tn_focusBanner,
                            bean.title,
                            businessLine = AdsBean.businessLine_tn
                        )
                    )
                }
                // The banner data is set and the adapter notified before start() is called below.
                adapter.setDatas(item.banner)
                adapter.notifyDataSetChanged()
                // One circle per banner entry; for example, 3 banners give 3 circles, and a null
                // list gives 0.
                navigator.setCircleCount(if (item.banner != null) item.banner!!.size else 0)
                // Replaces the white selected color set above with color_FF8812 whenever a context
                // is available.
                mContext?.resources?.getColor(R.color.color_FF8812)?.let { navigator.setSelectedCircleColor(it) }
                magicIndicator.setNavigator(navigator)
                // The indicator appears only with two or more banners, since a single page needs
                // no dots.
                magicIndicator.visibility = if (item.banner != null && item.banner!!.size > 1) View.VISIBLE else View.GONE


                // Forwards every scroll, select and state event to the indicator so its dots
                // follow the banner's pages.
                banner.addOnPageChangeListener(object : OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {
                        if (magicIndicator != null) {
                            magicIndicator.onPageScrollStateChanged(state)
                        }
                    }

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        if (magicIndicator != null) {
                            magicIndicator.onPageScrolled(
                                    position,
                                    positionOffset,
                                    positionOffsetPixels
                            )
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if (magicIndicator != null) {
                            magicIndicator.onPageSelected(position)
                        }
                    }

                })
                // Called last, after the adapter, data, click listener and page listener are in
                // place.
                banner.start()
            }
        } else if (item.itemtype == HomeRecommendType.slogan.value) {
            val sloganRecycle = helper.getView<RecyclerView>(R.id.slogan_recycle)
            val sloganAdapter = ShopSloganAdapter()
            // An invalid slogan list hides the list and returns before any layout manager or
            // adapter is attached.
            if (!ValidateUtils.isValidate(item.slogan)) {
                sloganRecycle.visibility = View.GONE
                return
            } else {
                sloganRecycle.visibility = View.VISIBLE
            }
            sloganRecycle.layoutManager = LinearLayoutManager(mContext).apply { orientation = RecyclerView.HORIZONTAL }
            sloganAdapter.bindToRecyclerView(sloganRecycle)
            sloganAdapter.setNewData(item.slogan)
        } else if (item.itemtype == HomeRecommendType.kingkong.value) {
            // Empty entries skip setup. The bean's isKingKongInit flag stops a later bind of the
            // same bean from building a second pager adapter.
            if (!ValidateUtils.isValidate(item.functionBeans)) return
            if (item.isKingKongInit == true) return


            try {
                val functionPager = helper.getView<WrapContentHeightViewPager>(R.id.function_pager)
                val magicIndicator = helper.getView<MagicIndicator>(R.id.magic_indicator_function)
                // eight function entries per page
                val totalPage = Math.ceil(((item.functionBeans?.size?.toDouble()
                        ?: 0.0).div(8))).toInt()
                // totalPage is the entry count divided by eight and rounded up; for example, 19
                // entries give ceil(2.375) = 3 pages.
                val mHomePagerAdapter = object :
                        FragmentStatePagerAdapter(homeShopFragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        // Pages before the last take the slice [position*8, position*8+8), and the
                        // last page takes the remainder. With 19 entries, pages 0 and 1 get
                        // indices 0–8 and 8–16, and page 2 gets 16–19.
                        return if (position < totalPage - 1) HomeMenuFragment.getInstance(
                                item.functionBeans?.subList(position * 8,
                                        (position + 1) * 8
                                ), simpleName
                        ) else
                            HomeMenuFragment.getInstance(
                                    item.functionBeans?.subList(
                                            position * 8, item.functionBeans?.size ?: 0
                                    ), simpleName
                            )
                    }

                    override fun getCount(): Int {
                        return totalPage
                    }

                }
                functionPager?.adapter = mHomePagerAdapter
                // Keeps up to eight pages on each side of the current one alive instead of
                // recreating their fragments.
                functionPager?.offscreenPageLimit = 8
                val navigator = ScaleCircleNavigator(mContext)
                navigator.setNormalCircleColor(AppUtils.parseColor("#D6DBE8"))
                navigator.setSelectedCircleColor(AppUtils.parseColor("#FF8812"))
                // One circle per page; the indicator is hidden when everything fits on a single
                // page.
                navigator.setCircleCount(totalPage)
                magicIndicator?.navigator = navigator
                magicIndicator?.visibility = if (totalPage > 1) View.VISIBLE else View.GONE


                functionPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        magicIndicator?.onPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        magicIndicator?.onPageSelected(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        magicIndicator?.onPageScrollStateChanged(state)
                    }

                })
                // Set only after setup succeeds. An IllegalArgumentException leaves the flag
                // false, so the next bind of this bean tries again.
                item.isKingKongInit = true
            } catch (e: IllegalArgumentException) {

            }
        } else if (item.itemtype == HomeRecommendType.recommendAd.value) {
            // Nothing is shown unless recommendAds is valid.
            if (!ValidateUtils.isValidate(item.recommendAds)) return

            val promRecycle = helper.getView<RecyclerView>(R.id.prom_recycle)
            if (promRecycle != null) {
                if (!item.recommendAds.isNullOrEmpty()) {
                    // A first entry at location "18" with no bannerList returns before the list is
                    // made visible or given data.
                    if (item.recommendAds?.get(0)?.location=="18" && item.recommendAds?.get(0)?.bannerList.isNullOrEmpty()){
                        return
                    }
                    promRecycle.visibility = View.VISIBLE
                    promRecycle.layoutManager = LinearLayoutManager(promRecycle.context)
                    val adapter = AdWindowAdapter()
                    adapter.bindToRecyclerView(promRecycle)
                    adapter.setNewData(item.recommendAds)
                }
            }
        } else if (item.itemtype == HomeRecommendType.middleBanner.value) {
            // Only the first middle-banner entry is used, both for the image and for the click
            // target.
            if (!ValidateUtils.isValidate(item.middleBannerBeans)) return

            val bannerIv = helper.getView<ImageView>(R.id.activity_iv)
            bannerIv?.visibility = if (ValidateUtils.isValidate(item.middleBannerBeans)) View.VISIBLE else View.GONE

            if (!ValidateUtils.isValidate(item.middleBannerBeans)) return
            item.middleBannerBeans?.let {
                GlideAdvancedHelper.getInstance(mContext, bannerIv).setUrl(it[0].advertisementUrl).loadImage()
            }

            bannerIv?.setOnClickListener {
                // Routes only when the first entry has a non-empty jumpLink; routing exceptions
                // are printed, not rethrown.
                if (item.middleBannerBeans != null && item.middleBannerBeans?.get(0)?.jumpLink != null && item.middleBannerBeans?.get(0)?.jumpLink!!.isNotEmpty()) {
                    try {
                        item.middleBannerBeans?.get(0)?.jumpLink?.let { RouteUtil.getValidRoute(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        } else if (item.itemtype == HomeRecommendType.adGroup.value) {
            // Ad groups are shown on every bind with a new AdGroupAdapter, even if adGroup is null
            // or empty.
            var group_rv = helper.getView<RecyclerView>(R.id.recyclerView_ad_group)
            if (group_rv!=null){
                group_rv.visibility = View.VISIBLE
                group_rv.layoutManager = LinearLayoutManager(group_rv.context)
                val adapter = AdGroupAdapter()
                adapter.bindToRecyclerView(group_rv)
                adapter.setNewData(item.adGroup)
            }

        } else if (item.itemtype == HomeRecommendType.choiceGoods.value) {
            // Built once per bean. Binding a new choice-goods bean replaces listAdapter and
            // chioceTag, so later updateGoodsData calls go to the newest row.
            if (item.isChioceInit == true) return
            val choiceRv = helper.getView<RecyclerView>(R.id.shop_list_recycle)
            chioceTag = helper.getView<TextView>(R.id.tag_tv)

            listAdapter =
                    SearchProductAdapter(R.layout.item_shop_product_search_list, null, false,ImageUtils.getGlobalTag(mContext,12f))
            // A productType of "2" sends activityId to goActivityDetail; any other value sends
            // productId to goToDetail. The statistics record whichever id was used, and a null
            // bean yields the text "null".
            listAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bean = listAdapter?.data?.get(position)
                var productId = bean?.productId

                if (bean?.productType.equals("2")) {
                    productId = bean?.activityId
                    mListener?.goActivityDetail(productId.toString())
                } else {
                    mListener?.goToDetail(productId.toString())
                }

                val staticParams = StatisticsUtils.getStaticParams("商品ID", productId.toString())
                StatisticsUtils.onClickAction(
                        mContext, "[电商]精选商品", "", staticParams
                )

            }
            // The adapter is created with null data; its first goods arrive through
            // updateGoodsData with isFirst true.
            choiceRv.adapter = listAdapter

            choiceRv?.apply {
                // Lays the goods out as a two-column vertical staggered grid.
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }

            item.isChioceInit = true
        }
    }

    /**
     * With isFirst true the adapter's data is replaced and the tag is toggled. With isFirst false
     * a non-null page is appended, and a null page is ignored.
     */
    fun updateGoodsData(list: MutableList<ShopProductBean>?, isFirst: Boolean) { //精选商品

        if (isFirst) {
            listAdapter?.setNewData(list)
            chioceTag?.visibility = if (ValidateUtils.isValidate(list)) View.VISIBLE else View.GONE
        } else if (list != null) {
            listAdapter?.addData(list.toMutableList())
            data?.forEach {
                // Also appends the page to the chioceGoods of every bean in the list. plus returns
                // a new list each time, and a null chioceGoods stays null through the safe call.
                it.chioceGoods = it.chioceGoods?.plus(list)
            }
        }
    }

    /**
     * Same first-page and append rules as updateGoodsData, without the tag or any update to the
     * beans.
     */
    fun updateRecommendGoodsData(list: MutableList<ShopProductBean>?, isFirst: Boolean) { //为你推荐
        if (isFirst) {
            recommendListAdapter?.setNewData(list)
        } else if (list != null) {
            recommendListAdapter?.addData(list.toMutableList())
        }
    }

    /**
     * Receives choice-goods clicks: goActivityDetail gets an activityId, and goToDetail gets a
     * productId, each as a string.
     */
    interface OnRecommendListener {
        fun goToDetail(productId: String)
        fun goActivityDetail(activityId: String)

    }
}
