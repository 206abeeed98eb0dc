/*
 * Binds home-page ad-group rows to their layouts, choosing what to draw by each item's type code
 * (3 to 8) and filling titles, decoration views and ad content from a HomeAdGroupBean. Types 5, 6
 * and 8 build a new child list adapter on every bind, type 4 shows one image, and type 7 copies
 * the shop ad beans into the common ad model for a vertical scrolling banner with a circle
 * indicator. Every clickable ad follows the same order: do nothing when the jump link is null or
 * empty, route the link with the home-ad-group action tag, then send a click statistic carrying
 * position, title, link and a layout label. Any exception along that path is printed and
 * swallowed. Binding a type-7 row also stores its banner and navigator in the adapter's two
 * lateinit fields.
 */
package com.chaos.module_shop.home.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.VerticalScrollBanner
import com.chaos.module_shop.home.model.AdContentBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.youth.banner.listener.OnPageChangeListener
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The backing list defaults to an empty ArrayList, so the adapter can be created before any data
 * arrives and filled later.
 */
class AdGroupAdapter(data: MutableList<HomeAdGroupBean> =  ArrayList()) : BaseMultiItemQuickAdapter<HomeAdGroupBean, BaseViewHolder>(data){

    /**
     * Registers one layout per type code. An item whose itemType is not one of these six has no
     * layout here, and convert's when block matches none of its branches for it.
     */
    init {
        addItemType(3, R.layout.item_ad_group_text)
        addItemType(4, R.layout.item_recommend_ad_group_banner)
        addItemType(5, R.layout.item_recommend_ad_group_horizontal)
        addItemType(6, R.layout.item_recommend_ad_group_grid)
        addItemType(7, R.layout.item_recommend_ad_group_broadcast_map)
        addItemType(8, R.layout.item_recommend_ad_group_square_scorlll)
    }

    /**
     * Reassigned on every bind of a type-7 row, so it refers to the banner of the most recently
     * bound type-7 row. Reading it before any type-7 row has been bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var broadcastMapBanner: VerticalScrollBanner<com.chaos.module_common_business.model.AdContentBean, ShopHomeBannerAdapter>
    /**
     * Like broadcastMapBanner, replaced by a new instance on each type-7 bind.
     */
    lateinit var scaleCircleNavigator: ScaleCircleNavigator

    /**
     * A null item gives a null itemType, which matches no branch, so nothing is bound. A null
     * helper makes every view lookup return null, so those views are skipped, except in the type-7
     * branch.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeAdGroupBean?) {
        when (item?.itemType) {
            3 -> {
                // Reads only the first banner's title. With an empty list the title is cleared.
                if (item.bannerList.size > 0) {
                    val title = item.bannerList[0].title
                    val textView = helper?.getView<TextView>(R.id.tv_title)
                    textView?.text = title
                } else {
                    helper?.getView<TextView>(R.id.tv_title)?.text = ""
                }
            }
            4 -> {
                val tv_title = helper?.getView<TextView>(R.id.tv_title)
                // Types 4 to 8 read the row title from advertiseName. Type 3 uses the first
                // banner's title instead.
                tv_title?.text = item.advertiseName
                val view_top_rectangle = helper?.getView<View>(R.id.view_top_rectangle)
                // The two decoration views are toggled separately by the item flags, so
                // neighbouring rows can show or hide their connecting shapes.
                view_top_rectangle?.visibility = if (item.showTopRectangle) View.VISIBLE else View.GONE
                val view_bottom_circular = helper?.getView<View>(R.id.view_bottom_circular)
                view_bottom_circular?.visibility = if (item.showBottomCircular) View.VISIBLE else View.GONE
                val iv_adImg = helper?.getView<ImageView>(R.id.iv_adImg)
                // Only the first banner is shown, with the top corners rounded and the bottom
                // corners square. With an empty list the image and the click listener are
                // cleared.
                if (item.bannerList.size > 0) {
                    // The URL is read from index 0, which the size check above guarantees exists.
                    GlideAdvancedHelper.getInstance(mContext, iv_adImg).setLeftTop(true).setRightTop(true).setLeftBottom(false).setRightBottom(false).setCorner(10)
                            .setUrl(item.bannerList?.get(0)?.bannerUrl).loadImage()
                    // The listener reads index 0 at click time, so it uses whatever the bound
                    // item's list holds when tapped.
                    iv_adImg?.setOnClickListener {
                        val title = item.bannerList?.get(0)?.title
                        val jumpLink = item.bannerList?.get(0)?.jumpLink
                        // A null or empty link ends the click here: there is no routing and no
                        // statistic.
                        if (!jumpLink.isNullOrEmpty()){
                            try {
                                // If this call throws, the statistic below is not sent, because
                                // both share one try block.
                                RouteUtil.getValidRoute(jumpLink, null, Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString())

                                // The position is always "0" here, since this layout shows only
                                // one banner. The map from getStaticParams is nullable, so a null
                                // map throws at the !! below, and the catch block swallows it.
                                val stringObjectArrayMap = StatisticsUtils.getStaticParams("排序", "0")
                                stringObjectArrayMap!!.put("名称", title?:"")
                                stringObjectArrayMap.put("路由", jumpLink)
                                stringObjectArrayMap.put("类型", "横幅")
                                StatisticsUtils.onClickAction(mContext, "[电商]首页_点击广告位", "", stringObjectArrayMap)

                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Clearing cancels a load still pending from the view's last banner.
                    iv_adImg?.let { Glide.with(mContext).clear(it) }
                    iv_adImg?.setImageDrawable(null)
                    iv_adImg?.setOnClickListener(null)
                }
            }
            5 -> {
                val tv_broadcast_map_title = helper?.getView<TextView>(R.id.tv_broadcast_map_title)
                tv_broadcast_map_title?.text = item.advertiseName
                val view_top_rectangle = helper?.getView<View>(R.id.view_top_rectangle)
                view_top_rectangle?.visibility = if (item.showTopRectangle) View.VISIBLE else View.GONE
                val view_bottom_circular = helper?.getView<View>(R.id.view_bottom_circular)
                view_bottom_circular?.visibility = if (item.showBottomCircular) View.VISIBLE else View.GONE
                // A new child adapter and listener are created on every bind. The RecyclerView of
                // a recycled row gets a fresh adapter rather than an update to the old one.
                val recommendAdAdapter = ShopRecommendAdHorizontalAdapter()
                // The cast expects the shop model's AdContentBean. Any other item type in the
                // child adapter would throw ClassCastException in the listener, outside the try
                // block.
                recommendAdAdapter.setOnItemClickListener { adapter, view, position ->
                    val adContentBean = adapter.getItem(position) as AdContentBean
                    val title = adContentBean.title
                    val jumpLink = adContentBean.jumpLink
                    if (!jumpLink.isNullOrEmpty()){
                        try {
                            RouteUtil.getValidRoute(jumpLink, null, Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString())

                            // The statistic sends the item's index in the child list as a string.
                            // For example, tapping the third card sends "2".
                            val stringObjectArrayMap = StatisticsUtils.getStaticParams("排序", position.toString())
                            stringObjectArrayMap!!.put("名称", title?:"")
                            stringObjectArrayMap.put("路由", jumpLink)
                            stringObjectArrayMap.put("类型", "滑动")
                            StatisticsUtils.onClickAction(mContext, "[电商]首页_点击广告位", "", stringObjectArrayMap)

                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
                val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
                recyclerView?.let {
                    // The layout manager is replaced on every bind, so scroll position inside the
                    // row is not kept across rebinds.
                    it.layoutManager = LinearLayoutManager(it.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    // Tells RecyclerView that its own size does not change when adapter contents
                    // change, so such updates do not trigger a full layout pass.
                    it.setHasFixedSize(true)
                    it.adapter = recommendAdAdapter
                }
                // The data is set after the adapter is attached, so the list shows it as soon as
                // it is set.
                recommendAdAdapter.setNewData(item.bannerList)
            }
            6 -> {
                val tv_title = helper?.getView<TextView>(R.id.tv_title)
                tv_title?.text = item.advertiseName
                val view_top_rectangle = helper?.getView<View>(R.id.view_top_rectangle)
                view_top_rectangle?.visibility = if (item.showTopRectangle) View.VISIBLE else View.GONE
                val view_bottom_circular = helper?.getView<View>(R.id.view_bottom_circular)
                view_bottom_circular?.visibility = if (item.showBottomCircular) View.VISIBLE else View.GONE
                val recommendAdGridAdapter = ShopRecommendAdGridAdapter()
                recommendAdGridAdapter.setOnItemClickListener { adapter, view, position ->
                    val adContentBean = adapter.getItem(position) as AdContentBean
                    val title = adContentBean.title
                    val jumpLink = adContentBean.jumpLink
                    if (!jumpLink.isNullOrEmpty()){
                        try {
                            RouteUtil.getValidRoute(jumpLink, null, Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString())

                            val stringObjectArrayMap = StatisticsUtils.getStaticParams("排序", position.toString())
                            stringObjectArrayMap!!.put("名称", title?:"")
                            stringObjectArrayMap.put("路由", jumpLink)
                            stringObjectArrayMap.put("类型", "六宫格")
                            StatisticsUtils.onClickAction(mContext, "[电商]首页_点击广告位", "", stringObjectArrayMap)

                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
                val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
                recyclerView?.let {
                    // Three columns, so six ads fill two rows and seven ads leave one card alone
                    // on a third row.
                    it.layoutManager = GridLayoutManager(it.context, 3)
                    it.adapter = recommendAdGridAdapter
                }
                // Setting the data after attaching the adapter lets the grid lay out right away.
                // The grid never gets setHasFixedSize, unlike the horizontal rows.
                recommendAdGridAdapter.setNewData(item.bannerList)
            }
            7 -> {
                val tv_title = helper?.getView<TextView>(R.id.tv_title)
                tv_title?.text = item.advertiseName
                // The !! throws NullPointerException if helper is null, unlike the null-tolerant
                // lookups in the other branches.
                broadcastMapBanner = helper?.getView(R.id.ad_banner)!!
                val magicIndicator = helper?.getView<MagicIndicator>(R.id.magic_indicator)
                // The banner adapter takes the common module's AdContentBean, which is why the
                // loop below copies the shop beans into that type.
                val adapter = ShopHomeBannerAdapter(mContext)
                // Both circle colors start white. The selected color is replaced further down by a
                // color resource when a context is available.
                scaleCircleNavigator = ScaleCircleNavigator(mContext)
                scaleCircleNavigator.setNormalCircleColor(Color.WHITE)
                scaleCircleNavigator.setSelectedCircleColor(Color.WHITE)
                broadcastMapBanner.setAdapter(adapter)
                // The banner passes the clicked data item and its page position. The label sent
                // for this layout differs from the other branches, so the statistics can tell
                // layouts apart.
                broadcastMapBanner.setOnBannerListener { data, position ->
                    val adContentBean = data as com.chaos.module_common_business.model.AdContentBean
                    val title = adContentBean.title
                    val jumpLink = adContentBean.jumpLink
                    if (!jumpLink.isNullOrEmpty()){
                        try {
                            RouteUtil.getValidRoute(jumpLink, null, Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString())

                            val stringObjectArrayMap = StatisticsUtils.getStaticParams("排序", position.toString())
                            stringObjectArrayMap!!.put("名称", title?:"")
                            stringObjectArrayMap.put("路由", jumpLink)
                            stringObjectArrayMap.put("类型", "走马灯")
                            StatisticsUtils.onClickAction(mContext, "[电商]首页_点击广告位", "", stringObjectArrayMap)

                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
                // A null bannerList leaves this list empty, which gives zero indicator circles and
                // a hidden indicator.
                val bannerList = ArrayList<com.chaos.module_common_business.model.AdContentBean>()
                if (item.bannerList != null) {
                    for (bean in item.bannerList) {
                        val adBean = com.chaos.module_common_business.model.AdContentBean()
                        // Null or empty fields become "" so the common model never holds null for
                        // these seven fields. Other fields of the shop bean are not copied.
                        adBean.title = if (bean?.title.isNullOrEmpty()) "" else bean?.title.toString()
                        adBean.bannerName = if (bean?.bannerName.isNullOrEmpty()) "" else bean?.bannerName.toString()
                        adBean.jumpLink = if (bean?.jumpLink.isNullOrEmpty()) "" else bean?.jumpLink.toString()
                        adBean.bannerUrl = if (bean?.bannerUrl.isNullOrEmpty()) "" else bean?.bannerUrl.toString()
                        adBean.bannerNo = if (bean?.bannerNo.isNullOrEmpty()) "" else bean?.bannerNo.toString()
                        adBean.logoUrl = if (bean?.logoUrl.isNullOrEmpty()) "" else bean?.logoUrl.toString()
                        adBean.sort = if (bean?.sort.isNullOrEmpty()) "" else bean?.sort.toString()
                        bannerList.add(adBean)
                    }
                }
                // The data is set on the adapter and then notifyDataSetChanged is called, so the
                // banner redraws with the new list.
                adapter.setDatas(bannerList)
                adapter.notifyDataSetChanged()

                // The indicator has one circle per converted banner. For example, four ads give
                // four circles.
                scaleCircleNavigator.setCircleCount(bannerList.size)
                // If mContext is null, the selected circle stays white from the earlier setting.
                mContext?.resources?.getColor( R.color.color_FF8812)?.let { scaleCircleNavigator.setSelectedCircleColor(it) };
                magicIndicator?.navigator = scaleCircleNavigator
                // With zero or one banner there is nothing to page through, so the indicator is
                // hidden. With two or more it is shown.
                magicIndicator?.visibility =  if (bannerList.size > 1) View.VISIBLE else View.GONE
                // Forwards the banner's page events to the MagicIndicator so the selected circle
                // follows the visible page. Each bind registers one more listener on the banner.
                broadcastMapBanner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        magicIndicator?.onPageSelected(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        magicIndicator?.onPageScrollStateChanged(state)
                    }
                })
                // Called last, after the adapter, click listener, data and page listener are all
                // in place.
                broadcastMapBanner.start()
            }
            8->{
                val tv_square_scorll_title = helper?.getView<TextView>(R.id.tv_square_scorll_title)
                tv_square_scorll_title?.text = item.advertiseName

                // 顶部矩形显示状态
                val view_top_rectangle = helper?.getView<View>(R.id.view_top_rectangle)
                view_top_rectangle?.visibility = if (item.showTopRectangle) View.VISIBLE else View.GONE
                // 底部圆形显示状态
                val view_bottom_circular = helper?.getView<View>(R.id.view_bottom_circular)
                view_bottom_circular?.visibility =if (item.showBottomCircular) View.VISIBLE else View.GONE

                // Built fresh on every bind, like the type-5 and type-6 child adapters. Clicks
                // follow the same route-then-statistic order, with their own layout label.
                val recommendAdSquareScorllItemHorizontalAdapter =
                    ShopRecommendAdSquareScorllItemHorizontalAdapter()
                recommendAdSquareScorllItemHorizontalAdapter.setOnItemClickListener { adapter, view, position ->
                    val adContentBean = adapter.getItem(position) as AdContentBean
                    val title = adContentBean.title
                    val jumpLink = adContentBean.jumpLink
                    if (!jumpLink.isNullOrEmpty()){
                        try {
                            RouteUtil.getValidRoute(jumpLink, null, Constans.TINHNOW.ActionTag.HOME_AD_GROUP.toString())

                            // The position is the card's index in this horizontal list, sent as a
                            // string like the other list types.
                            val stringObjectArrayMap = StatisticsUtils.getStaticParams("排序", position.toString())
                            stringObjectArrayMap!!.put("名称", title?:"")
                            stringObjectArrayMap.put("路由", jumpLink)
                            stringObjectArrayMap.put("类型", "滑动方块")
                            StatisticsUtils.onClickAction(mContext, "[电商]首页_点击广告位", "", stringObjectArrayMap)

                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
                val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
                recyclerView?.let {
                    it.layoutManager = LinearLayoutManager(it.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    it.setHasFixedSize(true)
                    it.adapter = recommendAdSquareScorllItemHorizontalAdapter
                }
                // The shop beans are passed to the child adapter as they are. Only the type-7
                // banner needs the conversion into the common model.
                recommendAdSquareScorllItemHorizontalAdapter.setNewData(item.bannerList)
            }
        }
    }
}
