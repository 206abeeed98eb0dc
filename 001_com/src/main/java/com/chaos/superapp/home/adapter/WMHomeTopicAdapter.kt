/*
 * Binds a home page list whose rows are chosen by view types 0 to 13, each drawing one kind of
 * section. These include horizontal banner and icon strips built with TransformersLayout, brand,
 * store, product and meal-time rows that each get a new nested horizontal RecyclerView adapter, an
 * auto-looping carousel, a shortcut label row, an activity grid and a paged icon area. convert
 * reads only the HomeTopicMultiBean fields its type needs, and its click handlers report tracking
 * data before routing through RouteUtil or RouterUtil. The paged icon area (type 9) shares the
 * kongItemHeight cache with HomeKongAdapter, and its scroll callbacks use newKongLayoutParams and
 * newKongDivider to resize the list and move the page dots during a swipe. mFragment and mListener
 * are read when a click happens and stay null until their setters are called.
 */
package com.chaos.superapp.home.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.content.Context
import android.graphics.Typeface
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.adapter.BrandListAdapter
import com.chaos.module_common_business.adapter.HomeBannerAdapter
import com.chaos.module_common_business.adapter.OnTimeListAdapterOld
import com.chaos.module_common_business.adapter.ThemeProductListAdapter
import com.chaos.module_common_business.adapter.TopicStoreListAdapter
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.model.KingKongOneLineBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FirebaseUtil
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.setSnapHelper
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.noober.background.drawable.DrawableCreator
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import com.zaaach.transformerslayout.TransformersLayout
import com.zaaach.transformerslayout.TransformersOptions
import com.zaaach.transformerslayout.holder.Holder
import com.zaaach.transformerslayout.holder.TransformersHolderCreator

import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 外卖首页专题多类型列表
 */
class WMHomeTopicAdapter(data: MutableList<HomeTopicMultiBean> = arrayListOf()):
    BaseMultiItemQuickAdapter<HomeTopicMultiBean, BaseViewHolder>(data){

    /**
     * Fragment passed to the TraceUtils and Tracker calls in the click handlers; it is read at
     * click time, so setting it after binding still takes effect.
     */
    internal var mFragment: Fragment? = null
    /**
     * Receives refreshOther from the refresh button of types 5 and 10; while it is null, those
     * taps do nothing.
     */
    private var mListener: HomeBusinessListener? = null

    fun setFragment(fragment: Fragment) {
        mFragment = fragment
    }

    fun setListener(listener: HomeBusinessListener) {
        this.mListener = listener
    }

    // 金刚区ViewPage高度缓存变量
    internal val kongItemHeight = ArrayMap<String, Int>()

    /**
     * Registers each view type with its layout. Types 2 to 5 share the brand layout and differ
     * only in which bean list and child adapter convert uses. Types 1 and 13 take the same branch
     * in convert but inflate different layouts, so both layouts need the transformersLayout and
     * title views.
     */
    init {
        addItemType(0, R.layout.item_wm_home_banner)
        addItemType(1, R.layout.item_wm_home_kinkongarea)
        addItemType(2, R.layout.item_wm_home_brand)
        addItemType(3, R.layout.item_wm_home_brand)
        addItemType(4, R.layout.item_wm_home_brand)
        addItemType(5, R.layout.item_wm_home_brand)
        addItemType(6, R.layout.item_wm_home_carousel_banner_old)
        addItemType(7, R.layout.item_wm_home_shortcut_option)
        addItemType(8, R.layout.item_wm_home_activity_light)
        addItemType(9, R.layout.item_wm_home_kong)
        addItemType(10, R.layout.item_wm_home_eat_time)
        addItemType(11, R.layout.item_wm_home_carousel_banner)
        addItemType(12, R.layout.item_wm_home_kinkongarea_one)
        addItemType(13, R.layout.item_wm_home_kinkongarea_old_one)
    }

    /**
     * Dispatches on the holder's view type, not on a field of item. With a null item most branches
     * set empty text or skip their content, and type 0 returns before wiring anything.
     */
    override fun convert(helper: BaseViewHolder, item: HomeTopicMultiBean?) {
        // Logs the view type on every bind, which happens again each time a row scrolls back into
        // view.
        LogUtils.e("wmHome", "type:${helper.itemViewType}")
        when (helper.itemViewType) {
            0 -> {
                val transformersLayout = helper.getView<TransformersLayout<HomeBannerBean>>(R.id.transformersLayout)
                // With no banner list the row keeps whatever the layout or an earlier bind left in
                // it, since nothing below runs.
                val bannerList = item?.mBanners ?: return
                      // The click position indexes the bannerList captured at this bind, so the
                      // listener and load must be given the same list.
                      transformersLayout.addOnTransformersItemClickListener { position ->
                    bannerList[position].apply {
                        // Banners without a link ignore the click. Otherwise the click is reported
                        // with the banner id, and the link is wrapped with "ADS" trace data and a
                        // source tagged with the position, then routed with the layout's first
                        // child as the view.
                        link?.let { it ->
                            //上报点击广告数据
                            TraceUtils.postTraceDataClick(mFragment, id, null, arrayOf(it), null,
                                null, "banner", null, null)
                            //跳转
                            RouteUtil.getValidRoute(TraceUtils.browserTraceDataToLink(it, id,
                                "ADS",
                                "banner",
                                null,  "外卖首页.焦点广告@$position"),
                                null, null, transformersLayout.getChildAt(0))
                        }
                    }
                }.load(bannerList, object : TransformersHolderCreator<HomeBannerBean> {
                    override fun createHolder(itemView: View): Holder<HomeBannerBean> {
                        itemView.layoutParams.apply {
                            // recyclerView is not a local here, so it resolves to the adapter's
                            // recyclerView. Cell width is that list's width less 3dp, divided by
                            // 2.5, so about two and a half cells show: at 1080px wide and density
                            // 3 this gives (1080 - 9) / 2.5 = 428, and the height below is 428 -
                            // 24 = 404.
                            width = ((recyclerView.measuredWidth - UIUtil.dip2px(transformersLayout.context, 3.0)) / 2.5f).toInt()
                            height = width - UIUtil.dip2px(transformersLayout.context, 8.0)
                        }
                        return BannerAdapterHolder(this@WMHomeTopicAdapter, itemView)
                    }

                    override fun getLayoutId(): Int {
                        return R.layout.item_wm_home_banner_child
                    }
                })
            }
            // Types 1 and 13 bind alike; when mKingKongBeans is null the strip is not loaded, but
            // the title is still set.
            1, 13 -> {
                val transformersLayout = helper.getView<TransformersLayout<KingKongBean.KingKongDetail>>(R.id.transformersLayout)
                item?.mKingKongBeans?.let { kingKongList ->
                    transformersLayout.addOnTransformersItemClickListener {
                        val kingKong = kingKongList[it]
                        // Taps go through kongListener, which records statistics and routes by the
                        // entry's link.
                        kongListener(transformersLayout.context, kingKong, it, transformersLayout.getChildAt(0))

                    }.load(kingKongList, object : TransformersHolderCreator<KingKongBean.KingKongDetail> {
                        override fun createHolder(itemView: View): Holder<KingKongBean.KingKongDetail> {
                            itemView.layoutParams.apply {
                                // About 4.6 cells fit across the list: at density 3, (1080 - 45) /
                                // 4.62 gives 224px per cell.
                                width = ((recyclerView.measuredWidth - UIUtil.dip2px(transformersLayout.context, 15.0)) / 4.62f).toInt()
                            }
                            return NavAdapterHolder(this@WMHomeTopicAdapter, itemView)
                        }

                        override fun getLayoutId(): Int {
                            return R.layout.item_wm_home_kinkongarea_child
                        }
                    })
                }
                val title = helper.getView<TextView>(R.id.title)
                title.text = item?.mTitle
                // The title hides when mTitle is null or empty, including when item itself is
                // null.
                title.visibility = if (item?.mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Brand theme row: title in the bundled DIN-Bold font, a More view shown only when
            // mLink is non-empty, and a horizontal list of brands.
            2 -> {
                val titleView = helper.getView<TextView>(R.id.title_item)
                titleView.text = item?.mTitle
                // The typeface is created from assets again on every bind of this row.
                titleView.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
                val more = helper.getView<TextView>(R.id.more)
                more.visibility = if (item?.mLink.isNullOrEmpty()) View.GONE else View.VISIBLE
                more.clicks().subscribe(BrandThemeMoreLink(item, more))
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                // A fresh LinearLayoutManager and BrandListAdapter are set on every bind, so the
                // nested list always shows the current item's brands.
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                // Recycled holders keep their decorations, so the 12dp spacing is added only when
                // none is present; without this check each rebind would add another gap.
                if (recyclerView.itemDecorationCount <= 0)
                    recyclerView.addItemDecoration(
                        SpacesItemDecoration(UIUtil.dip2px(recyclerView.context, 12.0), SpacesItemDecoration.LEFT_SPACE_ONE)
                    )
                val adapter =  BrandListAdapter()
                // setNewData gets a new list copied from mBrands, or null when the item or list is
                // null.
                adapter.setNewData(item?.mBrands?.toMutableList())
                // BrandTrackListener receives both the child adapter and this adapter.
                adapter.setIWmListener(BrandTrackListener(adapter, this))
                adapter.setOnItemClickListener { _, view, position->
                    item?.mBrands?.let {
                        // Entries in mBrands may be null and links are optional; either way the
                        // brand click track below is still posted.
                        it[position]?.link?.let { link ->
                            RouteUtil.getValidRoute(
                                TraceUtils.browserTraceDataToLink(link, null,
                                    "THEME",
                                    "brand_theme",
                                    null, "外卖首页.品牌主题专区@$position"),
                                null, null, view)
                        }
                    }
                    Tracker.postTrack(view, mFragment, "takeawayBrandClick@商品专题页-品牌点击")
                }
                recyclerView.adapter = adapter
            }
            // Store theme row, set up like type 2 but with TopicStoreListAdapter, and a tap opens
            // the merchant page instead of following a link.
            3 -> {
                val titleView = helper.getView<TextView>(R.id.title_item)
                titleView.text = item?.mTitle
                titleView.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
                val more = helper.getView<TextView>(R.id.more)
                more.visibility = if (item?.mLink.isNullOrEmpty()) View.GONE else View.VISIBLE
                more.clicks().subscribe(StoreThemeMoreLink(item, more))
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                if (recyclerView.itemDecorationCount <= 0)
                recyclerView.addItemDecoration(
                    SpacesItemDecoration(UIUtil.dip2px(recyclerView.context, 12.0), SpacesItemDecoration.LEFT_SPACE_ONE)
                )
                val adapter = TopicStoreListAdapter()
                adapter.setNewData(item?.mStores?.toMutableList())
                adapter.setIWmListener(StoreListTrackListener(adapter, this))
                adapter.setOnItemClickListener { _, view, position ->
                    val storeBean = item?.mStores?.get(position)
                    // The merchant route carries the store number, an action id, trace content
                    // from TraceUtils.setTraceData tagged "THEME" and "store_theme", and a source
                    // tagged with the position. SkipWithTrack.withReferrerTrackNode is given the
                    // tapped view before RouterUtil navigates.
                    RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild()
                        .withString("store_no", storeBean?.storeNo)
                        .withString("statistics_actionid", "下单转化_入口_专题门店")
                        .withString("content", TraceUtils.setTraceData(storeBean?.storeNo,
                            "THEME",
                            arrayOf(storeBean?.storeNo?:""),
                            null, storeBean?.storeNo,
                            "store_theme", storeBean?.storeName))
                        .withString("standardcollection_source", "外卖首页.门店专区@$position")
                        , view))
                    Tracker.postTrack(view, mFragment, "takeawayStoreClick@自定义门店专题页-自定义门店专题页点击")
                }
                recyclerView.adapter = adapter
            }
            // Product theme row: same flow as type 3, but the decoration also gets 1 and an 8dp
            // value, and taps open the merchant page with both store number and product id.
            4 -> {
                val titleView = helper.getView<TextView>(R.id.title_item)
                titleView.text = item?.mTitle
                titleView.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
                val more = helper.getView<TextView>(R.id.more)
                more.visibility = if (item?.mLink.isNullOrEmpty()) View.GONE else View.VISIBLE
                more.clicks().subscribe(ProductThemeMoreLink(item, more))
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                val decoration = SpacesItemDecoration(UIUtil.dip2px(recyclerView.context, 12.0),
                    SpacesItemDecoration.LEFT_SPACE_ONE,
                    1,
                    UIUtil.dip2px(recyclerView.context, 8.0))
                // As in types 2 and 3, the decoration is added only when the recycled list has
                // none.
                if (recyclerView.itemDecorationCount <= 0)
                    recyclerView.addItemDecoration(decoration)
                val adapter = ThemeProductListAdapter()
                adapter.setNewData(item?.mProducts?.toMutableList())
                adapter.setIWmListener(ThemeProductTrackListener(adapter, this))
                adapter.setOnItemClickListener { _, view, position ->
                    val productBean = item?.mProducts?.get(position)
                    RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild()
                        .withString("store_no", productBean?.storeNo)
                        .withString("product_id", productBean?.productId)
                        .withString("statistics_actionid", "下单转化_入口_专题商品")
                        .withString("content", TraceUtils.setTraceData(productBean?.productId,
                            "THEME",
                            arrayOf(productBean?.productId?:""),
                            null, productBean?.productId,
                            "product_theme", productBean?.name))
                        .withString("standardcollection_source", "外卖首页.商品专区@$position")
                        , view))
                    Tracker.postTrack(view, mFragment, "takeawayProductClick@自定义商品专题页-自定义专题页商品点击")
                }
                recyclerView.adapter = adapter
            }
            // Meal-time rows always show More; under the new home page flag they also wire the
            // refresh button.
            5, 10 -> {

                if (FirebaseUtil.newHomePage()) {
                    val twoTv = helper.getView<TextView>(R.id.tv_refresh_other)
                    // throttleFirst lets only the first tap in each 1000ms window through, so
                    // quick repeat taps send one refreshOther. layoutPosition is read at tap time,
                    // so it reflects where the row sits when tapped.
                    twoTv.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe { mListener?.refreshOther(helper.layoutPosition) }
                }
                val titleView = helper.getView<TextView>(R.id.title_item)
                titleView.text = item?.mTitle
                titleView.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
                val more = helper.getView<TextView>(R.id.more)
                // Unlike types 2 to 4, More is shown even when mLink is empty.
                more.visibility = View.VISIBLE
                more.clicks().subscribe(EatOnTimeMoreLink(item, more))
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
                val decoration = SpacesItemDecoration(UIUtil.dip2px(recyclerView.context, 12.0),
                    SpacesItemDecoration.LEFT_SPACE_ONE,
                    1,
                    UIUtil.dip2px(recyclerView.context, 8.0))
                if (recyclerView.itemDecorationCount <= 0)
                    recyclerView.addItemDecoration(decoration)
                // The same flag picks the child adapter: OnTimeListAdapter for the new page,
                // OnTimeListAdapterOld otherwise. Both are bound through setNewData,
                // setIWmListener and the click listener below.
                val adapter = if (FirebaseUtil.newHomePage()) {
                    OnTimeListAdapter()
                } else {
                    OnTimeListAdapterOld()
                }
                adapter.setNewData(item?.mEatOnTimes?.toMutableList())
                adapter.setIWmListener(EatOnTimeProductTrackListener(adapter, this))
                adapter.setOnItemClickListener { _, view, position ->
                    val productBean = item?.mEatOnTimes?.get(position)
                    // Routes like type 4 but with "EOT" and "eot" trace tags and no action id.
                    RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(
                        WMConvert.merchantBuild()
                        .withString("store_no", productBean?.storeNo)
                        .withString("product_id", productBean?.productId)
                        .withString("content", TraceUtils.setTraceData(productBean?.productId,
                            "EOT",
                            arrayOf(productBean?.productId?:""),
                            null, productBean?.productId,
                            "eot", productBean?.name))
                        .withString("standardcollection_source", "外卖首页.按时吃饭@$position")
                        , view))
                    Tracker.postTrack(view, mFragment, "takeawayProductClick@按时吃饭列表-按时吃饭商品点击")
                }
                recyclerView.adapter = adapter
            }
            // Types 6 and 11 draw an auto-looping carousel with a 5000ms loop time. The flag picks
            // between two looks: a 351:130 ratio with centred rectangle dots, or 350:90 with
            // circle dots on the right.
            6, 11 -> {
                //轮播 Banner
                var bannerAdapter = HomeBannerAdapter(mContext)

                val mCarouselBanner = helper.getView<Banner<HomeBannerBean, HomeBannerAdapter>>(R.id.banner)
                mCarouselBanner.setIntercept(false)
                if (FirebaseUtil.newHomePage()) {
                    mCarouselBanner.layoutParams = (mCarouselBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "351:130"
                    }
                    mCarouselBanner.setLoopTime(5000)
                    Log.e("WHTOPIC", "bannerSize:${item?.mCarouselBanners?.size}")

                    // Each carousel bean is copied into a new HomeBannerBean; this branch also
                    // copies newImages, which the other branch drops.
                    if (!item?.mCarouselBanners.isNullOrEmpty()) {
                        val bannerList = mutableListOf<HomeBannerBean>()
                        item?.mCarouselBanners?.let {
                            it.forEach { bannerBean ->
                                bannerList.add(bannerBean.run {
                                    HomeBannerBean(
                                        id,
                                        images,
                                        link,
                                        linkType,
                                        newImages,
                                    )
                                })
                            }
                        }
                        bannerAdapter = HomeBannerAdapter(mCarouselBanner.context, bannerList)

                    }
                    mCarouselBanner.setAdapter(bannerAdapter)
                    mCarouselBanner.setIndicator(RectangleIndicator(mCarouselBanner.context))
                    mCarouselBanner.setIndicatorSelectedColor((AppUtils.parseColor("#FFFFFFFF")))
                    mCarouselBanner.setIndicatorNormalColor((AppUtils.parseColor("#99000000")))

                    //指示器之间的距离
                    mCarouselBanner.setIndicatorSpace(BannerUtils.dp2px(4F).toInt())
                    mCarouselBanner.setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(4F).toInt()))
                    // Indicator sizes go through dp here: 5dp for the normal width and height and
                    // 8dp for the selected width.
                    mCarouselBanner.setIndicatorWidth(mCarouselBanner.dp(5), mCarouselBanner.dp(8))
                    mCarouselBanner.setIndicatorHeight(mCarouselBanner.dp(5))
                    //设置指示器位置
                    mCarouselBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                } else {
                    mCarouselBanner.layoutParams = (mCarouselBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "350:90"
                    }
                    mCarouselBanner.setLoopTime(5000)
                    Log.e("WHTOPIC", "bannerSize:${item?.mCarouselBanners?.size}")

                    if (!item?.mCarouselBanners.isNullOrEmpty()) {
                        val bannerList = mutableListOf<HomeBannerBean>()
                        item?.mCarouselBanners?.let {
                            it.forEach { bannerBean ->
                                bannerList.add(bannerBean.run {
                                    HomeBannerBean(id,
                                        images,
                                        link,
                                        linkType)
                                })
                            }
                        }
                        bannerAdapter = HomeBannerAdapter(mCarouselBanner.context, bannerList)

                    }
                    mCarouselBanner.setAdapter(bannerAdapter)
                    // This look uses a circle indicator, and its width below is passed as 20 and
                    // 20 without the dp conversion used in the other branch.
                    mCarouselBanner.setIndicator(CircleIndicator(mCarouselBanner.context))
                    mCarouselBanner.setIndicatorSelectedColor((AppUtils.parseColor("#FFC2040")))
                    mCarouselBanner.setIndicatorNormalColor((AppUtils.parseColor("#FF000000")))

                    //指示器之间的距离
                    mCarouselBanner.setIndicatorSpace(BannerUtils.dp2px(6F).toInt())
                    mCarouselBanner.setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(6F).toInt()));

                    //设置指示器大小
                    mCarouselBanner.setIndicatorWidth(20, 20);

                    //设置指示器位置
                    mCarouselBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                }
                // Taps index the item's own mCarouselBanners rather than the copied list. A null
                // entry or a missing link ignores the tap; otherwise the tap is reported and
                // routed like type 0, but with "CALOUSEL" and "ad" tags.
                mCarouselBanner.setOnBannerListener { _, position ->
                    item?.mCarouselBanners?.get(position)?.apply {
                        link?.let { it ->
                            //上报点击广告数据
                            TraceUtils.postTraceDataClick(mFragment, id, null, arrayOf(it), null,
                                null, "banner", null, null)
                            //跳转
                            RouteUtil.getValidRoute(TraceUtils.browserTraceDataToLink(it, id,
                                "CALOUSEL",
                                "ad",
                                null, "外卖首页.首页轮播广告@$position"),
                                null, null, mCarouselBanner.getChildAt(0))
                        }
                    }
                }
                // start() runs on every bind of this row.
                mCarouselBanner.start()
            }
            // Shortcut row limited to one line of labels in the app's language.
            7 -> {
                val language = GlobalVarUtils.getLang()
                val labelsView = helper.getView<LablesView>(R.id.labels_option)
                labelsView.maxLines = 1
                val labels = ArrayList<String>()
                item?.mShortcut?.forEach {
                    // GlobalVarUtils.getLang() is compared with the Khmer and Chinese language
                    // strings from resources, and any other value falls back to the English text.
                    // A missing text becomes an empty label, so there is one label per mShortcut
                    // entry.
                    labels.add(when(language) {
                        mContext.getString(R.string.language_khmer) -> it.showContentKm?:""
                        mContext.getString(R.string.language_zh) -> it.showContentZh?:""
                        else -> it.showContentEn?:""
                    })
                }
                // The text provider and click listener both receive the same item and this
                // adapter.
                labelsView.setLabels(labels, ShortcutLabelTextProvider(item, this))
                labelsView.setOnLabelClickListener(ShortcutLabelClickListener(item, this))
            }
            // Activity showcase: the title is hidden when empty, and each cell holder gets a
            // language-specific coming-soon image.
            8 -> {
                val title = helper.getView<TextView>(R.id.tv_activity_title)
                if (item?.mTitle.isNullOrEmpty()) {
                    title.visibility = View.GONE
                } else {
                    title.visibility = View.VISIBLE
                    title.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
                    title.text = item?.mTitle
                }
                val language = GlobalVarUtils.getLang()
                // Same language rule as type 7, with the English image as fallback.
                val placeIcon = when(language) {
                    mContext.getString(R.string.language_khmer) -> R.mipmap.icon_coming_soon_km
                    mContext.getString(R.string.language_zh) -> R.mipmap.icon_coming_soon_zh
                    else -> R.mipmap.icon_coming_soon_en
                }

                val activityLayout = helper.getView<TransformersLayout<HomeBannerBean>>(R.id.transformersLayout)
                item?.mActivity?.apply {
                    // Fewer than 5 activities use one row, and 5 or more use two; for example, 4
                    // entries give 1 row and 6 give 2.
                    val rows = if (this.size < 5) 1 else 2
                    activityLayout.apply(TransformersOptions.Builder()
                        .spanCount(1)
                        .lines(rows)
                        .scrollBarWidth(0)
                        .scrollBarHeight(0)
                        .build()
                    )
                    activityLayout.addOnTransformersItemClickListener {
                        // Entries without a link ignore the tap. The link is routed as is, without
                        // the trace wrapping used by the other banners, and the advert click is
                        // then tracked.
                        this[it].link?.let { it ->
                            RouteUtil.getValidRoute(it, null, null, activityLayout.getChildAt(0))
                            Tracker.postTrack(activityLayout, mFragment,
                                "takeawayAdvertClick@活动精选专区点击")
                        }
                    }.load(this, object : TransformersHolderCreator<HomeBannerBean> {
                        override fun createHolder(itemView: View): Holder<HomeBannerBean> {
                            // Cell width is the adapter's recyclerView width divided by 2.32, e.g.
                            // 1080 / 2.32 = 465px, so a little over two cells show.
                            itemView.layoutParams.width = (recyclerView.measuredWidth / 2.32f).toInt()
                            return ActivityBannerHolder(this@WMHomeTopicAdapter, placeIcon, itemView)
                        }

                        override fun getLayoutId(): Int {
                            return R.layout.item_wm_home_activity_child
                        }
                    })
                }
            }
            // Paged icon area: a horizontal RecyclerView with HomeKongAdapter, page dots in
            // ll_dot_kong, and a list height that follows the page being swiped in.
            9 -> {
                val llDot = helper.getView<LinearLayoutCompat>(R.id.ll_dot_kong)
                val language = GlobalVarUtils.getLang()
                // startPage and currentPos are per-bind locals captured by the listeners below, so
                // each bind tracks pages from the first one.
                val startPage = 0
                var currentPos = 0
                val itemPerPageCount = HomeKongAdapter.ITEM_PER_PAGE_COUNT
                // The page count is a ceiling division of the entry count by ITEM_PER_PAGE_COUNT.
                // With a page size of 10, 23 entries give 2 full pages plus 1 for the remainder, 3
                // in all; a null or empty list gives 0.
                var pageCount = (item?.mKingKongBeans?.size ?: 0) / itemPerPageCount
                if ((item?.mKingKongBeans?.size ?: 0) % itemPerPageCount != 0) {
                    pageCount++
                }
                // Dot views are fixed in the layout and only the second and third are shown or hidden
                // here; a dot missing from the layout is skipped, and no more than three pages are
                // marked.
                llDot.getChildAt(1)?.visibility = if (pageCount >= 2) View.VISIBLE else View.GONE
                llDot.getChildAt(2)?.visibility = if (pageCount >= 3) View.VISIBLE else View.GONE
                // RecycleView
                var totalDx = 0
                val recyclerView: RecyclerView = helper.getView(R.id.recycler_kong)
                // When mKingKongBeans is null or empty nothing below runs, and the list keeps any
                // adapter and listeners from an earlier bind.
                if (!item?.mKingKongBeans.isNullOrEmpty()) {
                    // The list's own height changes with the page, so it is not declared
                    // fixed-size.
                    recyclerView.setHasFixedSize(false)
                    // The !! cannot fail after the non-empty check above. kongItemHeight is handed
                    // to the adapter and read below under page indices converted to strings, so
                    // both sides must use that key form.
                    val kongAdapter = HomeKongAdapter(item?.mKingKongBeans!!, language,
                            kongItemHeight)
                    recyclerView.adapter = kongAdapter
                    recyclerView.layoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    kongAdapter.setOnItemClickListener(object : HomeKongAdapter.OnItemClickListener {
                        override fun onItemClick(data: KingKongBean.KingKongDetail, position: Int) {
                            kongListener(recyclerView.context, data, position, recyclerView)
                        }

                        // Called by the adapter with a height for the start page: it sets the list
                        // and its first attached child to that height and highlights dot 0.
                        override fun resetStartPageHeight(height: Int) {
                            newKongLayoutParams(recyclerView, height, 0)
                            newKongDivider(llDot, startPage)
                        }

                    })

                    // 翻页后记录当前页并刷新指示点
                    recyclerView.setSnapHelper({ position: Int ->
                        currentPos = position
                        // The first callback runs when a page settles. It records the page, clears
                        // the drag distance so the next swipe interpolates from zero, and moves
                        // the highlighted dot.
                        totalDx = 0
                        newKongDivider(llDot, position)
                    }) { dx: Int ->
                        val curNewHeight = obj2Int(kongItemHeight[currentPos.toString()])
                        if (curNewHeight <= 0) return@setSnapHelper
                        // A forward scroll only shrinks the list: it interpolates only when the
                        // next page is shorter, and an equal or taller next page leaves the height
                        // as is.
                        if (dx > 0) {
                            totalDx += dx
                            val nextNewHeight = obj2Int(kongItemHeight[(currentPos + 1).toString()])
                            if (nextNewHeight <= 0) return@setSnapHelper
                            val differValue = curNewHeight - nextNewHeight
                            if (differValue <= 0) return@setSnapHelper
                            // The height falls linearly with the distance dragged. E.g. width
                            // 1080, current 400, next 300: differValue is 100, and 1080 / 100 =
                            // 10, so after 540px the height is 400 - 54 = 346, and after 1080px it
                            // reaches 300. Both divisions are integer divisions, so the result is
                            // rounded down.
                            val height = curNewHeight - totalDx / (recyclerView.width / differValue)
                            newKongLayoutParams(recyclerView, height, currentPos + 1)
                        } else {
                            // Backward deltas are negative, so subtracting adds their size to
                            // totalDx.
                            totalDx -= dx
                            val nextNewHeight = obj2Int(kongItemHeight[(currentPos - 1).toString()])
                            if (nextNewHeight <= 0) return@setSnapHelper
                            val differValue = nextNewHeight - curNewHeight
                            if (differValue <= 0) return@setSnapHelper
                            // Mirror case, in which only a taller previous page grows the list.
                            // E.g. width 1080, current 300, previous 400: 1080 / 100 = 10, so
                            // after 540px back the height is 300 + 54 = 354.
                            val height = curNewHeight + totalDx / (recyclerView.width / differValue)
                            newKongLayoutParams(recyclerView, height, currentPos - 1)
                        }
                    }
                }
            }
            // One-line icon strip with the same cell width and title rule as types 1 and 13, but
            // taps go to kong2Listener with item.mThemeNo as the activity number.
            12 -> {
                val transformersLayout = helper.getView<TransformersLayout<KingKongOneLineBean.KingKongDetail>>(R.id.transformersLayout)
                item?.mKingKongOneLineBeans?.apply {
                    transformersLayout.addOnTransformersItemClickListener {
                        kong2Listener(transformersLayout.context, item.mKingKongOneLineBeans?.get(it)!!, item.mThemeNo,
                            it, transformersLayout)

                    }.load(this, object : TransformersHolderCreator<KingKongOneLineBean.KingKongDetail> {
                        override fun createHolder(itemView: View): Holder<KingKongOneLineBean.KingKongDetail> {
                            itemView.layoutParams.apply {
                                width = ((recyclerView.measuredWidth - UIUtil.dip2px(transformersLayout.context, 15.0)) / 4.62f).toInt()
                            }
                            return KingKongOneLineHolder(this@WMHomeTopicAdapter, itemView)
                        }

                        override fun getLayoutId(): Int {
                            return R.layout.item_wm_home_kinkongarea_child
                        }
                    })
                }
                val title = helper.getView<TextView>(R.id.title)
                title.text = item?.mTitle
                title.visibility = if (item?.mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * Sets the list to height, and also the first attached child when pos is 0; a height of 0 is
     * ignored, so the list never collapses to zero. getChildAt(0) is the first attached child
     * view, which is the adapter's first page only while that page is on screen. For any other
     * pos, such as currentPos + 1 from the scroll handler, only the list height changes.
     */
    internal fun newKongLayoutParams(recyclerView: RecyclerView, height: Int, pos: Int) {
        if (height == 0) return
        if (pos == 0 ) {
            recyclerView.getChildAt(pos).apply {
                layoutParams = layoutParams.apply {
                    this.height = height
                }
                requestLayout()
            }
        }
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            this.height = height
        }
        recyclerView.requestLayout()

    }

    /**
     * Marks dot pos as current: it becomes 22dp wide in color_FC2040 with 2dp corners, and every
     * other dot becomes 4dp wide in color_E9EAEF with 4dp corners. A pos beyond the dot count
     * leaves every dot in the normal style; for example, page 3 with three dots highlights none.
     */
    internal fun newKongDivider(llDot: LinearLayoutCompat, pos: Int) {
        val dotCount = llDot.childCount
        for (index in 0 until dotCount) {
            val dotItem = llDot.getChildAt(index)
            val lp = dotItem.layoutParams
            if (index == pos) {
                lp.width = llDot.dp(22)
                dotItem.background = DrawableCreator.Builder()
                    .setSolidColor(llDot.resources.getColor(R.color.color_FC2040))
                    .setCornersRadius(llDot.dp(2).toFloat())
                    .build()
            } else {
                lp.width = llDot.dp(4)
                dotItem.background = DrawableCreator.Builder()
                    .setSolidColor(llDot.resources.getColor(R.color.color_E9EAEF))
                    .setCornersRadius(llDot.dp(4).toFloat())
                    .build()
            }
            // Reassigning the changed params makes the dot lay out again at its new width.
            dotItem.layoutParams = lp
        }
    }

    /**
     * Handles a tap in the icon areas of types 1, 13 and 9. It records a statistics event with the
     * name and position and traces it through LKDataManager with the host context's class name.
     * Only when the entry has a link does it report the tap and route the link wrapped with "KKD"
     * trace data. Any exception ends the handler silently, so a throw during tracking also skips
     * navigation.
     */
    private fun kongListener(context: Context, item: KingKongBean.KingKongDetail, position: Int, recyclerView: View) {
        try {

            StatisticsUtils.onClickAction(context, "外卖金刚区点击",
                item.name, StatisticsUtils.getStaticParams("位置", position.toString()))
            // The context's toString() text is passed as the last traceEvent argument under the
            // name hashCode.
            val hashCode = mContext.toString()
            LKDataManager.traceEvent(
                "click", "@click", item.name,
                mContext::class.java.simpleName, "WMKingkongArea@0",
                "node@$position", hashCode)
            item.link?.let { it ->
                //上报点击广告数据
                TraceUtils.postTraceDataClick(mFragment, null, null, arrayOf(it), null,
                    null, "KKD", null, item.name)
                //跳转
                RouteUtil.getValidRoute(TraceUtils.browserTraceDataToLink(it, "",
                    "KKD", "kkd",
                    item.name,
                    "外卖首页.金刚区@$position"),
                    null, null, recyclerView)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Tap handler for the one-line strip (type 12). It always navigates to
     * "/home/merchant_list_kk" with the theme number as activityNo, the position, trace content
     * tagged "KKD2", and source and associated-id fields; no link is needed. As in kongListener,
     * an exception anywhere silently stops the rest.
     */
    private fun kong2Listener(
        context: Context,
        item: KingKongOneLineBean.KingKongDetail,
        kingKongNo: String?,
        position: Int,
        recyclerView: View
    ) {
        try {

            StatisticsUtils.onClickAction(context, "外卖金刚区2点击",
                item.name, StatisticsUtils.getStaticParams("位置", position.toString()))
            val hashCode = mContext.toString()
            LKDataManager.traceEvent(
                    "click", "@click", item.name,
                    mContext::class.java.simpleName, "WMKingkongArea2@0",
                    "node@$position", hashCode)
            //上报点击广告数据
            TraceUtils.postTraceDataClick(mFragment, null, null, arrayOf(item.id ?: ""), null,
                    null, "KKD2", null, item.name)
            //jump
            RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(ARouter.getInstance()
                .build("/home/merchant_list_kk")
                .withString("activityNo", kingKongNo)
                .withInt("positoin", position)
                .withString("content",TraceUtils.setTraceData(item.id, "KKD2",
                        arrayOf(item.id?:""), null, kingKongNo,   "kkd2",item.name))
                .withString("standardcollection_source", "外卖首页.金刚区2@$position")
                .withString("standardcollection_associatedid", kingKongNo), recyclerView))
        } catch (e: Exception) {
        }
    }

    /**
     * Receives taps on the refresh button of types 5 and 10, shown under the new home page flag,
     * with that row's layout position read at tap time.
     */
    interface HomeBusinessListener {
        fun refreshOther(position: Int)
    }
}
