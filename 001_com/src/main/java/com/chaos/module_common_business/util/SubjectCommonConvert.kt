/*
 * Binds home-page sections into recycled list item views: each convert function takes a
 * BaseViewHolder and a JSON string, and parses the string with GsonUtils into its model. It then
 * fills the holder's views and installs a TransformersLayout, Banner or horizontal RecyclerView
 * adapter. Click handling follows one pattern. An optional click trace posts through
 * CommonTraceUtils inside a try block that swallows failures. Then a route built by
 * CommonTraceUtils.browserTraceDataToLink, or an ARouter postcard, goes to RouteUtil or
 * RouterUtil. Nothing is kept between calls, and each call rebuilds adapters and listeners from
 * its JSON. Where a recyclerView argument is taken, item sizes come from its measuredWidth, which
 * stays zero until it has been measured.
 */
package com.chaos.module_common_business.util

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.BrandListAdapter
import com.chaos.module_common_business.adapter.HomeBannerAdapter
import com.chaos.module_common_business.adapter.OnTimeListAdapterOld
import com.chaos.module_common_business.adapter.ThemeProductListAdapter
import com.chaos.module_common_business.adapter.TopicStoreListAdapter
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeCaruoselBannerBean
import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import com.zaaach.transformerslayout.TransformersLayout
import com.zaaach.transformerslayout.holder.Holder
import com.zaaach.transformerslayout.holder.TransformersHolderCreator
import me.yokeyword.fragmentation.SupportHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Holds no fields, so calls for different holders never share state; the only mutable value, in
 * convertBannerSmall, is local to one call.
 */
object SubjectCommonConvert {

    //焦点入口，只有图片
    fun convertBanner(
        helper: BaseViewHolder,
        mContext: Context,
        bean: String,
        recyclerView: RecyclerView,
    ) {
        // Declared inside the function so onBind can load images with the captured mContext
        // instead of the nullable context the layout passes in.
        class BannerAdapterHolder(itemView: View) :
            Holder<HomeBannerBean>(itemView) {
            private var icon: ImageView? = null
            override fun initView(itemView: View?) {
                icon = itemView?.findViewById<ImageView>(R.id.img)
            }

            override fun onBind(
                context: Context?,
                list: List<HomeBannerBean>?,
                item: HomeBannerBean?,
                position: Int
            ) {
                // Placeholder and error share one drawable, so a failed load looks the same as one
                // still pending.
                GlideAdvancedHelper.getInstance(mContext, icon)
                    .setError(R.drawable.shadow_holder_place_170_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_170_150)
                    .setUrl(item?.images).loadImage()
            }
        }

        // If parsing yields null, the let below skips both the click listener and load, leaving
        // whatever the layout showed before.
        val banners: ArrayList<HomeBannerBean>? =
            GsonUtils.fromJson(bean, object : TypeToken<ArrayList<HomeBannerBean>>() {}.type)
        val transformersLayout = helper.getView<TransformersLayout<HomeBannerBean>>(R.id.transformersLayout)
        banners?.let {
            // The index i reported by the layout goes straight into the same list handed to load,
            // so no offset is needed.
            transformersLayout.addOnTransformersItemClickListener { i ->
                val dataBean = it[i]
                dataBean.link?.let { link ->
                    //上报焦点位
                    try {
                        // Casting mContext to BaseActivity and the top fragment to Fragment throws
                        // when either does not hold; the catch drops only the trace, so the
                        // navigation below still runs.
                        CommonTraceUtils.postTraceDataClick(
                            SupportHelper.getTopFragment((mContext as BaseActivity).supportFragmentManager) as Fragment,
                            dataBean.id,
                            null,
                            arrayOf(link),
                            null,
                            null,
                            "banner"
                        )
                    } catch (e: Exception) {
                    }

                    //跳转
                    val route: String = CommonTraceUtils.browserTraceDataToLink(
                        link,
                        dataBean.id,
                        "ADS",
                        "banner",
                        null,
                        "外卖CMS.焦点广告@$i"
                    )
                    // The layout's first child is passed as the view for the route, whichever item
                    // was tapped.
                    RouteUtil.getValidRoute(route, null, null, transformersLayout.getChildAt(0))
                }
            }.load(it, object :
                TransformersHolderCreator<HomeBannerBean> {
                override fun createHolder(itemView: View): Holder<HomeBannerBean> {
                    var layoutParams = itemView.layoutParams
                    // About two and a half items fit across the list after a 3dp gap. For example,
                    // a width of 1080px at density 3.0 gives (1080 - 9) / 2.5 = 428.4, truncated
                    // to 428px.
                    layoutParams.width = ((recyclerView.measuredWidth
                            - UIUtil.dip2px(
                        transformersLayout.context,
                        3.0
                    )) / 2.5f).toInt()
                    // Height follows width minus 8dp, so items are nearly square: with the 428px
                    // width above at density 3.0, height is 428 - 24 = 404px.
                    layoutParams.height =
                        layoutParams.width - UIUtil.dip2px(transformersLayout.context, 8.0)
                    return BannerAdapterHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_wm_home_banner_child
                }
            })
        }
    }

    //焦点入口，只有图片(小图入口)
    fun convertBannerSmall(
        helper: BaseViewHolder,
        mContext: Context,
        bean: String,
    ) {
        // Same as the holder in convertBanner, but it also drives a spacer view and rounds image
        // corners.
        class BannerAdapterHolder(itemView: View) :
            Holder<HomeBannerBean>(itemView) {
            private var icon: ImageView? = null
            private var viewLeftSpace: View? = null
            override fun initView(itemView: View?) {
                icon = itemView?.findViewById<ImageView>(R.id.img)
                viewLeftSpace = itemView?.findViewById(R.id.view_left_space)
            }

            override fun onBind(
                    context: Context?,
                    list: List<HomeBannerBean>?,
                    item: HomeBannerBean?,
                    position: Int
            ) {
                GlideAdvancedHelper.getInstance(mContext, icon)
                        .setError(R.drawable.shadow_holder_place_122_122)
                        .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                        .setCorner(10)
                        .setUrl(item?.images).loadImage()

                // Both branches set visibility, so the spacer's state never depends on what the
                // view showed before; only position 0 gets the leading gap.
                if(position==0){
                    viewLeftSpace?.visibility = View.VISIBLE
                }else{
                    viewLeftSpace?.visibility = View.GONE
                }
            }
        }

        val banners: ArrayList<HomeBannerBean>? =
            GsonUtils.fromJson(bean, object : TypeToken<ArrayList<HomeBannerBean>>() {}.type)
        // Because this flag is local to the call, each convertBannerSmall invocation starts over.
        // Only the first holder created by its load gets 115dp, and every later one gets 100dp.
        var firstSpace = true
        val transformersLayout = helper.getView<TransformersLayout<HomeBannerBean>>(R.id.transformersLayout)
        banners?.let {
            transformersLayout.addOnTransformersItemClickListener { i ->
                val dataBean = it[i]
                dataBean.link?.let { link ->
                    //上报焦点位
                    try {
                        CommonTraceUtils.postTraceDataClick(
                            SupportHelper.getTopFragment((mContext as BaseActivity).supportFragmentManager) as Fragment,
                            dataBean.id,
                            null,
                            arrayOf(link),
                            null,
                            null,
                            "banner"
                        )
                    } catch (e: Exception) {
                    }

                    //跳转
                    val route: String = CommonTraceUtils.browserTraceDataToLink(
                        link,
                        dataBean.id,
                        "ADS",
                        "banner",
                        null,
                        "外卖CMS.焦点广告@$i"
                    )
                    RouteUtil.getValidRoute(route, null, null, transformersLayout.getChildAt(0))
                }
            }.load(it, object :
                TransformersHolderCreator<HomeBannerBean> {
                override fun createHolder(itemView: View): Holder<HomeBannerBean> {
                    // Only the width is changed here; unlike convertBanner, the height stays as
                    // the item layout defines it.
                    var layoutParams = itemView.layoutParams
                    // the first item is wider to leave room for the left spacing
                    if (firstSpace){
                        firstSpace = false
                        layoutParams.width = UIUtil.dip2px(transformersLayout.context, 115.0)
                    }else{
                        layoutParams.width = UIUtil.dip2px(transformersLayout.context, 100.0)
                    }
                    return BannerAdapterHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_wm_home_banner_child_small
                }
            })
        }
    }

    //滚动广告
    fun convertScrollBanner(
            helper: BaseViewHolder,
            mContext: Context,
            bean: String,
    ) {

        // Element type is nullable, so the JSON may contain null entries without failing the
        // parse.
        val carouselBanners: ArrayList<HomeCaruoselBannerBean?>? =
            GsonUtils.fromJson(bean, object : TypeToken<ArrayList<HomeCaruoselBannerBean?>?>() {}.type)
        // Starts as an empty adapter so the banner always receives one, even when the JSON yields
        // no entries.
        var mHomeBannerAdapter: HomeBannerAdapter = HomeBannerAdapter(mContext)
        val itemView = helper.getView<Banner<HomeBannerBean, HomeBannerAdapter>>(R.id.banner)
        itemView.setIntercept(false)

        // The ratio fixes height from width: a banner 700px wide becomes 700 * 90 / 350 = 180px
        // tall.
        val layoutParams = itemView.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "350:90"
        itemView.setLayoutParams(layoutParams)
        // Pages advance every 5000 ms, that is, every five seconds.
        itemView.setLoopTime(5000)

        if (!carouselBanners.isNullOrEmpty()) {
            val newList = ArrayList<HomeBannerBean>()
            // Every entry, null or not, becomes one HomeBannerBean. This keeps newList at the same
            // indices as carouselBanners, which the click listener reads by position.
            for (i in carouselBanners) {
                newList.add(HomeBannerBean(
                        id = i?.id,
                        images = i?.images,
                        link = i?.link,
                        linkType = i?.linkType
                ))
            }

            // Replaces the empty adapter only when there is data; the banner's own context is used
            // rather than the caller's.
            mHomeBannerAdapter = HomeBannerAdapter(itemView.context, newList)
        }

        itemView.setAdapter(mHomeBannerAdapter)
        itemView.setIndicator(CircleIndicator(itemView.context))
        itemView.setIndicatorSelectedColor(AppUtils.parseColor("#FFFC2040"))
        itemView.setIndicatorNormalColor(AppUtils.parseColor("#FF000000"))
        itemView.setIndicatorSpace(BannerUtils.dp2px(6f).toInt())
        itemView.setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(6f).toInt()))
        itemView.setIndicatorWidth(20, 20)

        itemView.setIndicatorGravity(2)

        // Looks up the tapped entry in the raw carouselBanners list; a null entry or a null link
        // makes the tap do nothing.
        itemView.setOnBannerListener { _, position ->
            val dataBean = carouselBanners?.get(position)
            dataBean?.link?.let {
                //上报焦点位
                try {
                    CommonTraceUtils.postTraceDataClick(
                        SupportHelper.getTopFragment((mContext as BaseActivity).supportFragmentManager) as Fragment,
                        dataBean.id,
                        null,
                        arrayOf(it),
                        null,
                        null,
                        "banner"
                    )
                } catch (e: Exception) {
                }

                //跳转
                val route: String = CommonTraceUtils.browserTraceDataToLink(
                        it,
                        dataBean.id,
                        "CALOUSEL",
                        "ad",
                        null,
                        "外卖CMS.首页轮播广告@$position"
                )
                RouteUtil.getValidRoute(route, null, null, itemView.getChildAt(0))
            }
        }

        // Starts automatic paging only after adapter, indicator and listener are all in place.
        itemView.start()

    }

    //按时吃饭商家
    fun convertEatOnTime(
        helper: BaseViewHolder,
        mContext: Context,
        bean: String
    ) {
        // May be null for bad JSON; then the title is cleared, the list gets no data, and the
        // route below carries an empty id.
        val eatOnTimeResponse = GsonUtils.fromJson(bean, EatOnTimeResponse::class.java)
        var title = helper.getView<TextView>(R.id.title)
        title.text = eatOnTimeResponse?.title
        // The font is loaded from assets on every bind; createFromAsset throws if that asset path
        // is absent.
        val myFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf")
        title.typeface = myFont
        var more = helper.getView<TextView>(R.id.more)
        // A new subscription is added on each bind; a tap opens the on-time page with the response
        // id as eat_on_time_id.
        more.clicks().subscribe {
            var postcard : Postcard = ARouter.getInstance().build("/home/yum_on_time")
                .withString("eat_on_time_id", eatOnTimeResponse?.id ?: "")
            // Wraps the postcard so the navigation records the more view as its referrer before
            // RouterUtil opens it.
            RouterUtil.navigateTo(SkipWithTrack.withReferrerTrackNode(
                postcard,
                more
            )
            )
        }
        var recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Holders are rebound many times, and adding a decoration on each bind would stack the
        // 15dp spacing; this guard adds it only once.
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    UIUtil.dip2px(
                        recyclerView.context,
                        15.0
                    ),
                    SpacesItemDecoration.LEFT_SPACE_ONE
                )
            )
        }
        val onTimeListAdapter = OnTimeListAdapterOld()

        // Null entries are removed before the adapter sees them, so adapter positions count only
        // non-null stores.
        onTimeListAdapter.setNewData(eatOnTimeResponse?.rel?.filterNotNull()?.toMutableList())
        onTimeListAdapter.setOnItemClickListener { adapter, view, position ->
            var storeNo: String? = null
            eatOnTimeResponse?.rel?.let {
                // Filters with the same rule so position indexes the list the adapter shows. For
                // example, rel = [a, null, b] becomes [a, b], and position 1 resolves to b.
                storeNo = it.filterNotNull()[position].storeNo
            }
            // storeNo stays null when rel is null, and the merchant page is still opened with that
            // null value.
            RouterUtil.navigateTo(
                WMConvert.merchantBuild()
                    .withString("store_no", storeNo)
            )


        }
        recyclerView.adapter = onTimeListAdapter
    }

    //金刚区
    fun convertKingKong(
            helper: BaseViewHolder,
            mContext: Context,
            recyclerView: RecyclerView,
            bean: String
    ) {
        // Captures mContext for image loading, the locale check and the browse trace.
        class NavAdapterHolder(itemView: View) :
            Holder<KingKongBean.KingKongDetail?>(itemView) {
            private var icon: ImageView? = null
            private var txt: TextView? = null
            var discountTv : TextView? = null
            var doubleDiscountTv : TextView? = null
            override fun initView(itemView: View?) {
                txt = itemView?.findViewById<TextView>(R.id.txt)
                // Chinese text is limited to one line; other locales keep the layout's own line
                // limit.
                if(StoreCommonConvert.isZh(mContext)){
                    txt?.maxLines = 1
                }
                icon = itemView?.findViewById<ImageView>(R.id.img)
                discountTv = itemView?.findViewById(R.id.discount_tv)
                doubleDiscountTv = itemView?.findViewById(R.id.double_discount_tv)
            }

            override fun onBind(
                context: Context?,
                list: List<KingKongBean.KingKongDetail?>?,
                item: KingKongBean.KingKongDetail?,
                position: Int
            ) {
                txt?.text = item?.name
                // A null icon skips the load entirely, so the view keeps whatever image it had.
                item?.icon?.let {
                    GlideAdvancedHelper.getInstance(mContext, icon).setError(R.drawable.shadow_holder_place_122_122)
                        .setPlaceholder(R.drawable.shadow_holder_place_122_122).setUrl(it).loadImage()
                }
                // A browse trace is posted each time an item binds, with the item name; any cast
                // failure is ignored so binding continues.
                try {
                    CommonTraceUtils.postWmKingKongBrowseTraceData(SupportHelper.getTopFragment((mContext as BaseActivity).supportFragmentManager) as Fragment,
                        item?.name
                    )
                } catch (e: java.lang.Exception) {
                }

            }
        }

        var kingKongBean: KingKongBean? = GsonUtils.fromJson<KingKongBean>(bean, KingKongBean::class.java)
        val transformersLayout = helper.getView<TransformersLayout<KingKongBean.KingKongDetail?>>(R.id.transformersLayout)
        // Both branches set visibility explicitly, because a reused holder may have been hidden by
        // an earlier empty section.
        if (kingKongBean?.details == null || kingKongBean.details.isNullOrEmpty()) {
            transformersLayout.visibility = View.GONE
        }else {
            transformersLayout.visibility = View.VISIBLE
        }

        kingKongBean?.let {

            // Without details, no listener or items are installed, and the layout stays hidden
            // from the check above.
            it.details?.let { detail ->

            transformersLayout.addOnTransformersItemClickListener { i ->

                //跳转
                detail[i]?.link?.let {
                    // An entry with a null link skips navigation but still reaches the click trace
                    // below.
                    val route: String = CommonTraceUtils.browserTraceDataToLink(
                            it,
                            "",
                            "KKA",
                            "kkd",
                            detail[i]?.name,
                            "外卖CMS.金刚区@$i"

                    )
                    RouteUtil.getValidRoute(route, null, null, transformersLayout.getChildAt(0))
                }

                // The click trace runs after navigation and carries the item name; a null link is
                // sent as an empty string.
                try {
                    CommonTraceUtils.postTraceDataClick(SupportHelper.getTopFragment((mContext as BaseActivity).supportFragmentManager) as Fragment, null, null, arrayOf(
                            detail[i]?.link.orEmpty()
                    ), null, null,
                            "KKD", null, detail[i]?.name)
                } catch (e: Exception) {
                }

            }.load(detail, object :
                TransformersHolderCreator<KingKongBean.KingKongDetail?> {
                override fun createHolder(itemView: View): Holder<KingKongBean.KingKongDetail?> {
                  val layoutParams=  itemView.layoutParams
                         // Sizes each entry so about 4.6 fit across the list. At density 3.0 with
                         // 1080px, (1080 - 45) / 4.62 = 224.03, truncated to 224px.
                         layoutParams.width = ((recyclerView.measuredWidth - UIUtil.dip2px(
                                 transformersLayout.context,
                                 15.0
                         )) / 4.62f).toInt()

                    return NavAdapterHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_wm_home_kinkongarea_child
                }
            })
            }
        }

    }

    fun convertStore(
        helper: BaseViewHolder,
        mContext: Context,
        bean: String
    ) {
        // The JSON must parse to a ThemeItem; a null result throws here before any view is
        // touched.
        val topicItem = GsonUtils.fromJson(bean, ThemeItem::class.java)!!
        val title = helper.getView<TextView>(R.id.title_item)
        title.text = topicItem.title
        val myFont = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        title.typeface = myFont
        val more = helper.getView<TextView>(R.id.more)
        // More is shown only when a link exists, and the click handler checks the link again
        // before routing.
        more.visibility = if (!topicItem.link.isNullOrEmpty()) View.VISIBLE else View.GONE
        more.clicks().subscribe {
            topicItem.link?.let {
                RouteUtil.getValidRoute(
                        CommonTraceUtils.browserTraceDataToLink(
                                it,
                                null,
                                "THEME",
                                "store_theme",
                                null,
                                "外卖CMS.门店专区@更多"
                        ), null, null, more
                )
            }
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(
                    SpacesItemDecoration(
                            UIUtil.dip2px(
                                    recyclerView.context,
                                    15.0
                            ),
                            SpacesItemDecoration.LEFT_SPACE_ONE
                    )
            )
        }

        val topicStoreListAdapter = TopicStoreListAdapter()
        // The store list goes to the adapter unfiltered, so the click handler below can index it
        // by the same position.
        topicStoreListAdapter.setNewData(topicItem.store?.toMutableList())
        topicStoreListAdapter.setOnItemClickListener { adapter, view, position ->
            val storeItem = topicItem.store?.get(position)
            // Besides store_no, the merchant page gets the tapped position in its source label and
            // a trace payload from setTraceData that uses the store number as id.
            RouterUtil.navigateTo(
                    WMConvert.merchantBuild()
                            .withString("store_no", storeItem?.storeNo)
                            .withString("standardcollection_source", "外卖CMS.门店专区@$position")
                            .withString(
                                    "content",
                                    CommonTraceUtils.setTraceData(
                                            storeItem?.storeNo, null, null, null,
                                            storeItem?.storeNo, "store_theme", storeItem?.storeName
                                    )
                            )
            )

        }
        recyclerView.adapter = topicStoreListAdapter
    }

    fun convertGoods(
        helper: BaseViewHolder,
        mContext: Context,
        bean: String
    ) {
        // Throws on a null parse, like convertStore, so the null-safe accesses below never see a
        // null productItem.
        val productItem = GsonUtils.fromJson(bean, ThemeItem::class.java)!!
        val title = helper.getView<TextView>(R.id.title_item)
        title.text = productItem?.title
        var traceType = "eot"
        val myFont = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        title.typeface = myFont
        var traceZoneName = "按时吃饭"
        // Trace labels default to the on-time set and switch only when the link contains
        // /specialActivity. For example, a link ending in /specialActivity?id=7 gives
        // product_theme.
        if(productItem?.link?.contains("/specialActivity") == true){
            traceType = "product_theme"
            traceZoneName = "商品专区"
        }
        val more = helper.getView<TextView>(R.id.more)
        more.visibility = if (!productItem.link.isNullOrEmpty()) View.VISIBLE else View.GONE
        more.clicks().subscribe {
            productItem?.link?.let {
                RouteUtil.getValidRoute(
                        CommonTraceUtils.browserTraceDataToLink(
                                it,
                                null,
                                "THEME",
                                traceType,
                                null,
                                "外卖CMS.$traceZoneName@更多"
                        ), null, null, more
                )
            }
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Built on every bind, but only attached when the list has none yet, so a rebound holder
        // keeps its first decoration.
        val decoration = SpacesItemDecoration(
                UIUtil.dip2px(
                        recyclerView.context,
                        12.0
                ),
                SpacesItemDecoration.LEFT_SPACE_ONE, 1, UIUtil.dip2px(recyclerView.context, 8.0)
        )
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(decoration)
        }

        val productListAdapter = ThemeProductListAdapter()
        productListAdapter.setNewData(productItem?.product?.toMutableList())
        productListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = productItem?.product?.get(position)
            RouterUtil.navigateTo(
                    WMConvert.merchantBuild().withString("store_no", bean?.storeNo).withString("product_id", bean?.productId)
                            .withString("standardcollection_source", "外卖CMS.$traceZoneName@$position")
                            .withString(
                                    "content",
                                    CommonTraceUtils.setTraceData(
                                            bean?.productId, null, null, null,
                                            bean?.productId, traceType, bean?.name
                                    )
                            )
            )
        }
        recyclerView.adapter = productListAdapter
    }

    fun convertBrand(
        helper: BaseViewHolder,
        mContext: Context,
        bean: String
    ) {
        // Parsed with a non-null assertion, so malformed JSON fails here rather than leaving a
        // half-filled section.
        val brandItem: ThemeItem = GsonUtils.fromJson(bean, ThemeItem::class.java)!!
        val title =helper.getView<TextView>(R.id.title_item)
        title.text = brandItem.title
        val myFont = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
        title.typeface = myFont
        val more = helper.getView<TextView>(R.id.more)
        more.visibility = if (!brandItem.link.isNullOrEmpty()) View.VISIBLE else View.GONE
        more.clicks().subscribe {
            brandItem.link?.let {
                RouteUtil.getValidRoute(
                        CommonTraceUtils.browserTraceDataToLink(
                                it,
                                null,
                                "THEME",
                                "brand_theme",
                                null,
                                "外卖CMS.品牌主题专区@更多"
                        ), null, null, more
                )
            }
        }

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(
                    SpacesItemDecoration(
                            UIUtil.dip2px(
                                    recyclerView.context,
                                    15.0
                            ),
                            SpacesItemDecoration.LEFT_SPACE_ONE
                    )
            )
        }

        val brandListAdapter = BrandListAdapter()
        brandListAdapter.setNewData(brandItem?.brand?.toMutableList())
        // Null brand lists, null entries and null links each end the chain silently. Unlike the
        // other lists, the tapped row's own view is passed to the route.
        brandListAdapter.setOnItemClickListener { adapter, view, position ->
            brandItem?.brand?.let {
                it[position]?.let { bean ->
                    bean.link?.let {
                        RouteUtil.getValidRoute(
                                CommonTraceUtils.browserTraceDataToLink(
                                        it,
                                        null,
                                        "THEME",
                                        "brand_theme",
                                        null,
                                        "外卖CMS.品牌主题专区@$position"
                                ), null, null, view
                        )
                    }
                }
            }

        }
        recyclerView.adapter = brandListAdapter
    }
}
