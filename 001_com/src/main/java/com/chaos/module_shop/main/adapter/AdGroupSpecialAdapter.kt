/*
 * Binds the rows of a multi-type advertising list, where each row's item type (3 to 8) picks a
 * layout and a way of showing that row's bannerList. Type 3 shows the first entry's title, type 4
 * the first entry's image, and types 5, 6 and 8 hand the whole list to a child adapter on a nested
 * RecyclerView. Type 7 copies the list into a carousel with a dot indicator. Each clickable form
 * skips entries with no jumpLink, passes the link to RouteUtil and records a click event in
 * StatisticsUtils. Any exception in that step is caught and printed.
 */
package com.chaos.module_shop.main.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.home.adapter.AdGridAdapter
import com.chaos.module_shop.home.adapter.AdHorizontalAdapter
import com.chaos.module_shop.home.adapter.AdSquareScorllItemHorizontalAdapter
import com.chaos.module_shop.home.adapter.ShopHomeBannerAdapter
import com.chaos.module_shop.home.model.AdContentBean
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The data defaults to an empty list. Each HomeAdGroupBean's itemType picks both the layout
 * registered in init and the branch of convert.
 */
class AdGroupSpecialAdapter(data: List<HomeAdGroupBean?>? = ArrayList()) :
    BaseMultiItemQuickAdapter<HomeAdGroupBean?, BaseViewHolder>(data) {
    /**
     * 广播地图的banner
     */
    lateinit var broadcastMapBanner: Banner<com.chaos.module_common_business.model.AdContentBean, ShopHomeBannerAdapter>
    /**
     * Holds the indicator navigator built for the most recently bound type-7 row. Like
     * broadcastMapBanner, it is replaced on every type-7 bind, so reading it before any type-7 row
     * has been bound throws UninitializedPropertyAccessException.
     */
    lateinit var scaleCircleNavigator: ScaleCircleNavigator

    /**
     * These item types must match the numbers tested in convert; a type bound in convert without a
     * layout here has no view to inflate.
     */
    init {
        addItemType(3, R.layout.item_ad_group_text)
        addItemType(4, R.layout.item_ad_group_banner)
        addItemType(5, R.layout.item_ad_group_horizontal)
        addItemType(6, R.layout.item_ad_group_grid)
        addItemType(7, R.layout.item_ad_group_broadcast_map)
        addItemType(8, R.layout.item_ad_group_square_scorlll)
    }

    /**
     * Called for each row as it is bound or rebound, so every branch resets the views it touches
     * instead of relying on what a recycled holder showed before.
     */
    protected override fun convert(helper: BaseViewHolder?, item: HomeAdGroupBean?) {
        // A null item has a null itemType and falls through to the empty else branch, as does any
        // type outside 3 to 8.
        when (item?.itemType) {
            // text
            3 -> {
                // Sets the background again on every bind so a recycled container always ends up
                // white.
                helper?.getView<ConstraintLayout>(R.id.layout_container)
                    ?.setBackgroundColor(AppUtils.parseColor("#ffffff"))
                // Guards the index-0 read against an empty list. When the list is empty, the
                // title is cleared.
                if (item.bannerList.size > 0) {
                    // Only the first entry is used; any later entries in bannerList are ignored by
                    // this row type.
                    val adTitle = item.bannerList[0].title
                    val tv_title = helper?.getView<TextView>(R.id.tv_title)
                    tv_title?.text = adTitle
                } else {
                    helper?.getView<TextView>(R.id.tv_title)?.text = ""
                }
            }
            // banner
            4 -> {
                // The header views in the shared layout are always hidden for this type, so only
                // the image and the two optional decorations remain.
                helper?.getView<FrameLayout>(R.id.layout_top)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tv_title)?.visibility = View.GONE
                helper?.getView<ImageView>(R.id.iv_title)?.visibility = View.GONE
                // Per-item flags decide the top rectangle and the bottom circle. Both are set
                // explicitly to VISIBLE or GONE so a recycled holder never keeps the previous
                // row's state.
                helper?.getView<View>(R.id.view_top_rectangle)
                    ?.setVisibility(if (item.showTopRectangle) View.VISIBLE else View.GONE)
                helper?.getView<View>(R.id.view_bottom_circular)
                    ?.setVisibility(if (item.showBottomCircular) View.VISIBLE else View.GONE)
                val iv_adImg = helper?.getView<ImageView>(R.id.iv_adImg)
                // With an empty list the image and the click listener are cleared.
                if (item.bannerList.size > 0) {
                    // Loads the first entry's bannerUrl with a corner value of 4 into the single
                    // image view.
                    GlideAdvancedHelper.getInstance(mContext, iv_adImg)
                        .setCorner(4)
                        .setUrl(if (item != null) item.bannerList?.get(0)?.bannerUrl else null)
                        .loadImage()
                    // The listener reads bannerList again when tapped, not when bound, so it acts
                    // on whatever entry is first in the captured item's list at that moment.
                    iv_adImg?.setOnClickListener(View.OnClickListener {
                        val title = item.bannerList?.get(0)?.title
                        val jumpLink = item.bannerList?.get(0)?.jumpLink
                        // An entry without a link is not clickable in effect: nothing is routed
                        // and no event is recorded.
                        if (jumpLink.isNullOrEmpty()) return@OnClickListener
                        // 点击连接
                        try {
                            // Routing runs before the statistics are built. If routing throws, the
                            // catch below also skips the event.
                            RouteUtil.getValidRoute(jumpLink)
                            //埋点
                            val staticParams = StatisticsUtils.getStaticParams("排序", 0.toString())!!
                            // A null title is sent as an empty string. If getStaticParams returns
                            // null, the !! throws a NullPointerException, which the catch below
                            // absorbs, so no event is recorded.
                            staticParams.put("名称", title ?: "")
                            staticParams.put("路由", jumpLink)
                            staticParams.put("类型", "横幅")
                            // Every type in this adapter reports under the same event name and
                            // tells its form apart only by the "类型" value.
                            StatisticsUtils.onClickAction(mContext, "[电商]普通专题广告位", "", staticParams)
                        } catch (e: Exception) {
                            // Failures are only printed, so a bad link or statistics error never
                            // crashes the list.
                            e.printStackTrace()
                        }
                    })
                } else {
                    // Clearing cancels a load still pending from the view's last banner.
                    iv_adImg?.let { Glide.with(mContext).clear(it) }
                    iv_adImg?.setImageDrawable(null)
                    iv_adImg?.setOnClickListener(null)
                }
            }
            // horizontal list
            5 -> {
                helper?.getView<FrameLayout>(R.id.layout_top)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tv_broadcast_map_title)?.visibility = View.GONE
                helper?.getView<ImageView>(R.id.iv_title)?.visibility = View.GONE
                helper?.getView<View>(R.id.view_top_rectangle)
                    ?.setVisibility(if (item.showTopRectangle) View.VISIBLE else View.GONE)
                helper?.getView<View>(R.id.view_bottom_circular)
                    ?.setVisibility(if (item.showBottomCircular) View.VISIBLE else View.GONE)
                // A new child adapter and click listener are created on every bind, so nothing
                // carries over between recycled rows.
                val adapter = AdHorizontalAdapter()
                adapter.setOnItemClickListener(
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        val bean = adapter.getItem(position) as AdContentBean
                        val title = bean.title
                        val jumpLink = bean.jumpLink
                        if (jumpLink.isNullOrEmpty()) return@OnItemClickListener
                        try {
                            RouteUtil.getValidRoute(jumpLink)
                            //埋点
                            val staticParams =
                                StatisticsUtils.getStaticParams("排序", position.toString() + "")!!
                            // Here the position is the zero-based index within the child list, so
                            // tapping the third card reports "2" as its order.
                            staticParams.put("名称", title ?: "")
                            staticParams.put("路由", jumpLink)
                            staticParams.put("类型", "滑动")
                            StatisticsUtils.onClickAction(
                                mContext, "[电商]普通专题广告位", "", staticParams
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                // If the holder has no RecyclerView, the adapter is still filled but is never
                // displayed.
                val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    val linearLayoutManager = LinearLayoutManager(recyclerView.context)
                    linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                    recyclerView.setLayoutManager(linearLayoutManager)
                    // Fixed size is declared because the row's own size does not change with its
                    // content.
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setAdapter(adapter)
                }
                // The data is handed over after the adapter is attached, so the nested list shows
                // the entries as soon as they are set.
                adapter.setNewData(item.bannerList)
            }
            // grid
            6 -> {
                helper?.getView<FrameLayout>(R.id.layout_top)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tv_title)?.visibility = View.GONE
                helper?.getView<ImageView>(R.id.iv_title)?.visibility = View.GONE
                helper?.getView<View>(R.id.view_top_rectangle)
                    ?.setVisibility(if (item.showTopRectangle) View.VISIBLE else View.GONE)
                helper?.getView<View>(R.id.view_bottom_circular)
                    ?.setVisibility(if (item.showBottomCircular) View.VISIBLE else View.GONE)
                // The grid repeats the horizontal pattern: a fresh adapter per bind, the same
                // click handling and a different "类型" label.
                val gridAdapter = AdGridAdapter()
                gridAdapter.setOnItemClickListener(
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        val bean = adapter.getItem(position) as AdContentBean
                        val title = bean.title
                        val jumpLink = bean.jumpLink
                        if (jumpLink.isNullOrEmpty()) return@OnItemClickListener
                        try {
                            RouteUtil.getValidRoute(jumpLink)
                            //埋点
                            val staticParams =
                                StatisticsUtils.getStaticParams("排序", position.toString() + "")!!
                            staticParams.put("名称", title ?: "")
                            staticParams.put("路由", jumpLink)
                            // The label sent for grid clicks; position again counts from 0 in the
                            // grid's own list.
                            staticParams.put("类型", "六宫格")
                            StatisticsUtils.onClickAction(
                                mContext, "[电商]普通专题广告位", "", staticParams
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    // Three columns, so six entries fill two rows and seven entries start a third
                    // row.
                    val gridLayoutManager = GridLayoutManager(recyclerView.context, 3)
                    recyclerView.setLayoutManager(gridLayoutManager)
                    recyclerView.setAdapter(gridAdapter)
                }
                // Passes the same home-package entries to the grid, which uses them directly
                // without conversion.
                gridAdapter.setNewData(item.bannerList)
            }
            7 ->                 //轮播图样式
            {
                helper?.getView<FrameLayout>(R.id.layout_top)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tv_title)?.visibility = View.GONE
                helper?.getView<ImageView>(R.id.iv_title)?.visibility = View.GONE
                // The !! throws if the holder is null or has no ad_banner view. The shared field
                // is reassigned here, so it always points to the last bound type-7 row's banner.
                broadcastMapBanner = helper?.getView(R.id.ad_banner)!!
                val magicIndicator = helper?.getView<MagicIndicator>(R.id.magic_indicator)
                // A new banner adapter per bind; the converted entries are given to it after the
                // click listener is set.
                var adapter = ShopHomeBannerAdapter(mContext)
                scaleCircleNavigator = ScaleCircleNavigator(mContext)
                // As an ARGB int, -0x1 is 0xFFFFFFFF, opaque white, for both dot states. The
                // selected colour is replaced below whenever resources are available.
                scaleCircleNavigator.setNormalCircleColor(-0x1)
                scaleCircleNavigator.setSelectedCircleColor(-0x1)
                broadcastMapBanner?.setAdapter(adapter)
                // The banner passes the clicked entry and its page index. The entry is cast to the
                // common-business AdContentBean because that is the type built in the loop below.
                broadcastMapBanner.setOnBannerListener(OnBannerListener { data, position ->
                    val bean = data as com.chaos.module_common_business.model.AdContentBean
                    val title = bean.title
                    val jumpLink = bean.jumpLink
                    if (jumpLink.isNullOrEmpty()) return@OnBannerListener
                    try {
                        RouteUtil.getValidRoute(jumpLink)
                        //埋点
                        val staticParams =
                            StatisticsUtils.getStaticParams("排序", position.toString() + "")!!
                        staticParams.put("名称", title ?: "")
                        staticParams.put("路由", jumpLink)
                        staticParams.put("类型", "走马灯")
                        StatisticsUtils.onClickAction(
                            mContext, "[电商]普通专题广告位", "", staticParams
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
                // Converts each home-package entry into the type ShopHomeBannerAdapter takes. A
                // null bannerList yields an empty carousel rather than an error.
                val adItems = ArrayList<com.chaos.module_common_business.model.AdContentBean>()
                if (item.bannerList != null) {
                    for (bean in item.bannerList) {
                        val adItem = com.chaos.module_common_business.model.AdContentBean()
                        // Each field becomes an empty string when the source entry is null or the
                        // field is null or empty. A null entry therefore still adds a blank page
                        // instead of being skipped.
                        adItem.title = if (bean != null && !bean.title.isNullOrEmpty()) bean.title else ""
                        adItem.bannerName = if (bean != null && !bean.bannerName.isNullOrEmpty()) bean.bannerName else ""
                        adItem.jumpLink = if (bean != null && !bean.jumpLink.isNullOrEmpty()) bean.jumpLink else ""
                        adItem.bannerUrl = if (bean != null && !bean.bannerUrl.isNullOrEmpty()) bean.bannerUrl else ""
                        adItem.bannerNo = if (bean != null && !bean.bannerNo.isNullOrEmpty()) bean.bannerNo else ""
                        adItem.logoUrl = if (bean != null && !bean.logoUrl.isNullOrEmpty()) bean.logoUrl else ""
                        adItem.sort = if (bean != null && !bean.sort.isNullOrEmpty()) bean.sort else ""
                        adItems.add(adItem)
                    }
                }
                // The refresh is requested right after replacing the data so the banner redraws
                // with the new pages.
                adapter.setDatas(adItems)
                adapter.notifyDataSetChanged()
                // One dot per converted page, so the dot count always matches the page count,
                // including blank pages from null entries.
                scaleCircleNavigator.setCircleCount(adItems.size)
                // Selected dots take color_FF8812 when resources can be read; otherwise they stay
                // white from the setup above.
                if (mContext?.getResources() != null) {
                    scaleCircleNavigator.setSelectedCircleColor(
                        mContext?.getResources()!!.getColor(R.color.color_FF8812)
                    )
                }
                magicIndicator?.setNavigator(scaleCircleNavigator)
                // The indicator shows only with two or more pages; zero or one page hides it.
                magicIndicator?.setVisibility(if (adItems.size <= 1) View.GONE else View.VISIBLE)
                // Forwards the banner's paging callbacks to the indicator so the selected dot
                // follows the visible page.
                broadcastMapBanner!!.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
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
                // Starts the banner once the adapter, data, listeners and indicator are all in
                // place.
                broadcastMapBanner!!.start()
            }
            // square scroll
            8 -> {
                helper?.getView<FrameLayout>(R.id.layout_top)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.tv_square_scorll_title)?.visibility = View.GONE
                helper?.getView<ImageView>(R.id.iv_title)?.visibility = View.GONE
                helper?.getView<View>(R.id.view_top_rectangle)
                    ?.setVisibility(if (item.showTopRectangle) View.VISIBLE else View.GONE)
                helper?.getView<View>(R.id.view_bottom_circular)
                    ?.setVisibility(if (item.showBottomCircular) View.VISIBLE else View.GONE)
                // The square scroll row mirrors the horizontal row, with its own child adapter and
                // the "滑动方块" label.
                val adSquareScorllItemHorizontalAdapter = AdSquareScorllItemHorizontalAdapter()
                adSquareScorllItemHorizontalAdapter.setOnItemClickListener(
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        val bean = adapter.getItem(position) as AdContentBean
                        val title = bean.title
                        val jumpLink = bean.jumpLink
                        // Uses a non-empty check instead of an early return; as in the other
                        // branches, an empty link means nothing is routed or recorded.
                        if (!jumpLink.isNullOrEmpty()) {
                            try {
                                RouteUtil.getValidRoute(jumpLink)
                                //埋点
                                val staticParams =
                                    StatisticsUtils.getStaticParams("排序", position.toString() + "")!!
                                staticParams.put("名称", title ?: "")
                                staticParams.put("路由", jumpLink)
                                staticParams.put("类型", "滑动方块")
                                StatisticsUtils.onClickAction(
                                    mContext, "[电商]普通专题广告位", "", staticParams
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                // Laid out as a horizontal linear list, the same as type 5.
                val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    val linearLayoutManager = LinearLayoutManager(recyclerView.context)
                    linearLayoutManager.orientation = RecyclerView.HORIZONTAL
                    recyclerView.setLayoutManager(linearLayoutManager)
                    recyclerView.setHasFixedSize(true)
                    recyclerView.setAdapter(adSquareScorllItemHorizontalAdapter)
                }
                // Hands the home-package entries to the child adapter directly, as types 5 and 6
                // do.
                adSquareScorllItemHorizontalAdapter.setNewData(item.bannerList)
            }
            else -> {}
        }
    }
}
