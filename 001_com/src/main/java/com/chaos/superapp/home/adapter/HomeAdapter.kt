/*
 * Binds the rows of a multi-type home-screen list. The init block maps each integer view type to a
 * layout, and convert switches on the holder's view type to fill store cards, an ad image, an
 * error row with a retry action, an auto-playing banner and themed sections; most of the themed
 * sections are handed to StoreCommonConvert. Store cards share itemHomeImgHeight, which is
 * computed from the screen width on the first store bind and then reused for the cover overlay and
 * for both images drawn by corvertImage. After the content is bound, a second switch attaches
 * exposure-tracking data through setUpStoreTracker, whose source labels depend on mPageTypeName.
 * Section rows receive mFragment, which stays null unless setFragment is called before they bind.
 */
package com.chaos.superapp.home.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.adapter.HomeBannerAdapter
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.LadderRule
import com.chaos.module_common_business.model.OtherStoreTypeEnum
import com.chaos.module_common_business.model.Promotion
import com.chaos.module_common_business.model.getLabelHome
import com.chaos.module_common_business.model.getSale
import com.chaos.module_common_business.model.getWorkHour
import com.chaos.module_common_business.model.StoreTypeEnum
import com.chaos.module_common_business.model.toStoreCouponStr
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseMultiItemQuickTrackAdapter
import com.chaos.module_common_business.util.BlurTransformation
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getDiscountPlatform
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.module_common_business.util.extension.toDeduceDeliveryStr
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.superapp.R
import com.chaos.superapp.home.model.HomeMultiBean
import com.chaos.superapp.zcommon.util.FirebaseUtil
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.GlideRoundTransform
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.setCustomLabels
import com.chaos.superapp.zcommon.util.extension.toSlowPayMarkStyle
import com.jakewharton.rxbinding3.view.clicks
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

/**
 * Description: 首页适配器
 */
class HomeAdapter(
    data: List<HomeMultiBean>? = emptyList(),
    var iError: IError? = null
) : BaseMultiItemQuickTrackAdapter<HomeMultiBean, BaseViewHolder>(
    data?.toMutableList()
) {
    /**
     * Passed unchanged to StoreCommonConvert.convertHome for every type 10 and 11 row, so one map
     * instance is shared by all of those rows; this class itself neither reads nor writes it.
     */
    private val labelMultiMap = ArrayMap<String, Int>()
    /**
     * Null until setFragment runs; forwarded as-is to the section converters for types 6, 7, 8, 15
     * and 16.
     */
    private var mFragment: Fragment? = null
    /**
     * Starts as an empty string, so setUpStoreTracker uses its fixed fallback labels until
     * setPageTypeName supplies a non-empty name.
     */
    private var mPageTypeName: String? = ""
    /**
     * Zero means "not yet measured": the first type 0 or 9 bind computes it. Because it is public,
     * a caller can preset a non-zero value, and then no measuring happens.
     */
    var itemHomeImgHeight = 0

    /**
     * Types 6, 7 and 8 inflate the same layout and differ only in which StoreCommonConvert method
     * convert calls for them. Types 2 and 3 are inflated but have no binding branch in convert, so
     * they show their layouts unchanged.
     */
    init {
        addItemType(0, R.layout.item_home)
        addItemType(10, R.layout.item_store_common_v1)
        addItemType(11, R.layout.item_store_common)
        addItemType(1, R.layout.item_home_ad_mul)
        addItemType(2, R.layout.item_home_wrap_content)
        addItemType(3, R.layout.item_home_empty)
        addItemType(4, R.layout.item_home_wrap_content_error_info)
        addItemType(5, R.layout.item_wm_home_store_banner)
        addItemType(6, R.layout.item_home_store_list_subject)
        addItemType(7, R.layout.item_home_store_list_subject)
        addItemType(8, R.layout.item_home_store_list_subject)
        addItemType(9, R.layout.item_store_home)
        // 主题banner
        addItemType(15, R.layout.item_home_store_list_banner)
        addItemType(16, R.layout.item_home_store_list_subject_v1)
    }

    /**
     * Two switches run in sequence on the same view type: the first fills in content, the second
     * attaches tracking only for types 0, 9, 10, 11, 15 and 16. Types 1 to 8 therefore carry no
     * track node from this adapter.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultiBean) {
        when (helper.itemViewType) {
            // Types 0 and 9 use different layouts but the same binding code, so both layouts are
            // expected to contain every view id read in this branch.
            0, 9 -> {
                //店铺信息
                val beanStore = item.getHomeStoreBean()
                // Measured lazily on the first store row and kept for every later row. The cast
                // requires mContext to be an Activity.
                if (itemHomeImgHeight == 0) {
                    itemHomeImgHeight = getItemHomeImgHeight(mContext as Activity)
                }
                // The formatted next-service time, which may be empty; together with the M002
                // status it decides whether the cover overlay appears.
                var sTime =
                    getNextServiceTime(
                        mContext,
                        beanStore.nextServiceTime
                    )
                val isNewUser =
                    beanStore.storeStatus?.code == "M002"
                // The cover is hidden only when there is no next-service time and the status code
                // is not M002. For example, an empty sTime with code M002 shows the cover but
                // hides next_service_time, while a non-empty sTime shows the cover with that time
                // filled into the delivery_next_service_time format.
                if (TextUtils.isEmpty(sTime) && !isNewUser) {
                    helper.getView<View>(R.id.cover_layout).visibility = View.GONE
                } else {
                    // The cover takes the same height as the image area sized in corvertImage, so
                    // it lies exactly over the image.
                    helper.getView<View>(R.id.cover_layout).layoutParams.height =
                        itemHomeImgHeight
                    helper.getView<View>(R.id.cover_layout).visibility = View.VISIBLE
                    if (sTime.isNullOrEmpty()) {
                        helper.getView<View>(R.id.next_service_time).visibility = View.GONE
                    } else {
                        helper.getView<View>(R.id.next_service_time).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.next_service_time).text = String.format(
                            mContext.getString(R.string.delivery_next_service_time),
                            sTime
                        )
                    }
                }
                helper.setText(R.id.name, beanStore.storeNameI18n)
                // The work-hour text is the value from getWorkHour followed directly by the
                // localized "min" string.
                helper.setText(R.id.work_hour, beanStore.getWorkHour() + mContext.getString(R.string.min))
                // The distance is converted with toLong() before FuncUtils formats it for display.
                helper.setText(R.id.distance, FuncUtils.getDistance(beanStore.distance.toLong()))
                // Both flag branches bind the same fields. They differ in the view used for an
                // unavailable store (busy_view with START_STYLE versus busy_view_match with
                // MATCH_NEARY_STYLE plus the delivery time) and in whether the rate view's
                // visibility is changed at all.
                if (FirebaseUtil.newHomePage()) {
                    val orderBusyStatusView = helper.getView<OrderBusyStatusView>(R.id.busy_view)
                    val orderBusyStatusView1 =
                        helper.getView<OrderBusyStatusView>(R.id.busy_view_red)
                    // Exactly one of the two status views is made visible on every bind. Rows are
                    // recycled, so setting both each time stops the previous row's status from
                    // lingering.
                    if (OrderBusyStatusView.isOrderUnavailable(beanStore.fullOrderState)) {
                        orderBusyStatusView1.setVisibility(View.GONE)
                        orderBusyStatusView.setVisibility(View.VISIBLE)
                        orderBusyStatusView.setData(
                            BusyStyleEnum.START_STYLE.type,
                            beanStore.fullOrderState,
                            beanStore.slowMealState,
                            beanStore.storeStatus
                        )
                    } else {
                        orderBusyStatusView.setVisibility(View.GONE)
                        orderBusyStatusView1.setVisibility(View.VISIBLE)
                        orderBusyStatusView1.setData(
                            BusyStyleEnum.START_RED_STYLE.type,
                            beanStore.fullOrderState,
                            beanStore.slowMealState,
                            beanStore.storeStatus
                        )
                    }
                    helper.setText(R.id.sold, beanStore.getSale(mContext))
                    // A score of zero or below shows the group_on_score_empty text instead of a
                    // number; for example, 0 shows the placeholder and 4.5 shows "4.5". In this
                    // branch the placeholder case passes false to setGone for rate, and the
                    // positive case makes rate visible.
                    if (beanStore.reviewScore <= 0) {
                        helper.setGone(R.id.rate, false)
                        helper.setText(
                            R.id.rate,
                            mContext.getString(R.string.group_on_score_empty)
                        )
                    } else {
                        helper.setVisible(R.id.rate, true)
                        helper.setText(R.id.rate, beanStore.reviewScore.toString())
                    }
                    helper.setText(
                        R.id.type,
                        FuncUtils.getTypeFirst2(beanStore.businessScopesV2)
                    )
                    // Compared with true, so a null flag counts as "not new".
                    helper.getView<View>(R.id.new_flag).visibility =
                        if (beanStore.new == true) View.VISIBLE else View.GONE
                } else {
                    val orderBusyStatusView =
                        helper.getView<OrderBusyStatusView>(R.id.busy_view_match)
                    val orderBusyStatusView1 =
                        helper.getView<OrderBusyStatusView>(R.id.busy_view_red)
                    if (OrderBusyStatusView.isOrderUnavailable(beanStore.fullOrderState)) {
                        orderBusyStatusView1.setVisibility(View.GONE)
                        orderBusyStatusView.setVisibility(View.VISIBLE)
                        orderBusyStatusView.setData(
                            BusyStyleEnum.MATCH_NEARY_STYLE.type,
                            beanStore.fullOrderState,
                            beanStore.slowMealState,
                            beanStore.storeStatus,
                            beanStore.deliveryTime.toString()
                        )
                    } else {
                        orderBusyStatusView.setVisibility(View.GONE)
                        orderBusyStatusView1.setVisibility(View.VISIBLE)
                        orderBusyStatusView1.setData(
                            BusyStyleEnum.START_RED_STYLE.type,
                            beanStore.fullOrderState,
                            beanStore.slowMealState,
                            beanStore.storeStatus
                        )
                    }
                    helper.setText(R.id.sold, beanStore.getSale(mContext))
                    // Unlike the new-page branch, this branch only changes the rate text and
                    // leaves the rate view's visibility as it was.
                    if (beanStore.reviewScore <= 0) {
                        helper.setText(
                            R.id.rate,
                            mContext.getString(R.string.group_on_score_empty)
                        )
                    } else {
                        helper.setText(R.id.rate, beanStore.reviewScore.toString())
                    }
                    helper.setText(
                        R.id.type,
                        FuncUtils.getTypeFirst2(beanStore.businessScopesV2)
                    )
                    helper.getView<View>(R.id.new_flag).visibility =
                        if (beanStore.new == true) View.VISIBLE else View.GONE
                }
                // The speed flag needs speedDelivery to be true and a status code other than M002,
                // so an M002 store never shows it.
                helper.getView<TextView>(R.id.speedFlag).run {
                    visibility =
                        if (beanStore.speedDelivery == true && beanStore.storeStatus?.code != "M002") View.VISIBLE else View.GONE
                }
                helper.getView<TextView>(R.id.custom_flag).run {
                    // The text is assigned even when the view is hidden, so a hidden flag still
                    // holds the current row's tags.
                    visibility = if (beanStore.tags.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = beanStore.tags
                }
                //背景图
                if (beanStore.photo != null) {
                    // Skipped when photo is null; in that case neither image view is touched for
                    // this row.
                    corvertImage(helper.getView(R.id.img_bg), helper.getView(R.id.menu_icon), beanStore.photo)
                }

                //首页商家标签
                val labels = beanStore.getLabelHome(mContext, (beanStore as HomeBean).promotions)
                if(labels.isNullOrEmpty()){
                    helper.getView<View>(R.id.labels_promotion).visibility = View.GONE
                }else{
                    helper.getView<LablesView>(R.id.labels_promotion)?.let {
                        it.visibility = View.VISIBLE
                        it.setCustomLabels(labels,mContext)
                    }
                }
            }
            // A fixed placeholder, used both while loading and on error, and a corner radius of 10
            // are applied to the ad image.
            1 -> {
                GlideAdvancedHelper.getInstance(
                    mContext,
                    helper.getView(R.id.ad_img)
                )
                    .setUrl(item.mAdvBean.bannerUrl)
                    .setError(R.drawable.shadow_holder_place_355_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                    .setCircle(false)
                    .setCorner(10)
                    .loadImage()
            }
            // When iError is null, neither the click handler nor the error text is set, so the row
            // shows its layout defaults. The handler reads iError when the click happens, so a
            // listener assigned later is still called.
            4 -> {
                if (iError != null) {
                    helper.getView<TextView>(R.id.refresh_tv).clicks()
                        .subscribe { iError?.refresh() }
                    helper.getView<TextView>(R.id.error_info).text = item.mError
                }
            }
            5 -> {
                // Built with only a context; this default adapter stays in use whenever
                // mhomeBannerList is null or empty.
                var bannerAdapter = HomeBannerAdapter(mContext)
                helper.getView<Banner<HomeBannerBean, HomeBannerAdapter>>(
                    com.chaos.module_common_business.R.id.banner
                ).run {
                    // Swiping by the user is turned off, so pages change only through the
                    // automatic loop.
                    setUserInputEnabled(false)
                    setIntercept(false)
                    // The new-page style uses a 351:90 ratio, which gives 90 px of height per 351
                    // px of width. It shows a rectangular, centered indicator with 4 dp spacing.
                    // The older style uses 350:135 with a circular, right-aligned indicator and 6
                    // dp spacing.
                    if (FirebaseUtil.newHomePage()) {
                        val constraintLayout = layoutParams as ConstraintLayout.LayoutParams
                        constraintLayout.dimensionRatio = "351:90"
                        layoutParams = constraintLayout
                        setLoopTime(5000)
                        if (!item.mhomeBannerList.isNullOrEmpty()) {
                            bannerAdapter = HomeBannerAdapter(context, item.mhomeBannerList)
                        }
                        setAdapter(bannerAdapter)
                        setIndicator(RectangleIndicator(context))
                        setIndicatorSelectedColor(AppUtils.parseColor("#FFFFFFFF"))
                        setIndicatorNormalColor(AppUtils.parseColor("#99000000"))
                        setIndicatorSpace(BannerUtils.dp2px(4.0f).toInt())
                        setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(4.0f).toInt()))
                        // Two widths are given to the rectangular indicator: dp(5) and dp(8).
                        setIndicatorWidth(this.dp(5), this.dp(8))
                        setIndicatorHeight(this.dp(5))
                        setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    } else {
                        val constraintLayout = layoutParams as ConstraintLayout.LayoutParams
                        constraintLayout.dimensionRatio = "350:135"
                        layoutParams = constraintLayout
                        setLoopTime(5000)
                        if (!item.mhomeBannerList.isNullOrEmpty()) {
                            bannerAdapter = HomeBannerAdapter(context, item.mhomeBannerList)
                        }
                        setAdapter(bannerAdapter)
                        setIndicator(CircleIndicator(context))
                        setIndicatorSelectedColor(AppUtils.parseColor("#FFFC2040"))
                        setIndicatorNormalColor(AppUtils.parseColor("#FF000000"))
                        setIndicatorSpace(BannerUtils.dp2px(6.0f).toInt())
                        setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(6.0f).toInt()))
                        setIndicatorWidth(20, 20)
                        setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    }
                    // pos indexes directly into mhomeBannerList. A banner without a link does
                    // nothing; otherwise the link is wrapped by TraceUtils with the banner id and
                    // "NEARBY", then routed. A non-Activity context is passed as null.
                    setOnBannerListener { _, pos ->
                        val homeBean: HomeBannerBean = item.mhomeBannerList[pos]
                        homeBean.link?.let { link ->
                            RouteUtil.getValidRoute(
                                TraceUtils.browserTraceDataToLink(link, homeBean.id, "NEARBY"),
                                mContext as? Activity
                            )
                        }
                    }
                    // Starts auto-play using the 5000 ms loop time set above.
                    start()
                }
            }
            // Types 6, 7 and 8 pass the same title, link and theme number; only the list differs:
            // brands, stores or products respectively.
            6 -> {
                StoreCommonConvert.convertHomeBrand(
                    helper,
                    mContext,
                    mFragment,
                    item.mTitle,
                    item.mLink,
                    item.mThemeNo,
                    item.mBrands,
                    iError
                )
            }
            7 -> {
                StoreCommonConvert.convertHomeStore(
                    helper,
                    mContext,
                    mFragment,
                    item.mTitle,
                    item.mLink,
                    item.mThemeNo,
                    item.mStores, iError
                )
            }
            8 -> {
                StoreCommonConvert.convertHomeProduct(
                    helper,
                    mContext,
                    mFragment,
                    item.mTitle,
                    item.mLink,
                    item.mThemeNo,
                    item.mProducts,
                    iError
                )
            }
            // Delegated to StoreCommonConvert. Unlike types 0 and 9, these rows pass
            // promotionShowDTOS rather than promotions, so the same bean cast to HomeBean applies.
            10, 11 -> {
                //店铺
                val beanStore =
                    item.getHomeStoreBean()
                StoreCommonConvert.convertHome(
                    helper,
                    beanStore,
                    mContext,
                    labelMultiMap,
                    (beanStore as HomeBean).promotionShowDTOS
                )
            }
            15 -> {
                StoreCommonConvert.convertHomeBanner(helper, mContext, mFragment, item.mHomeBannerBean)
            }
            16 -> {
                // Type 16 also receives this adapter's recyclerView, which types 6 to 15 do not.
                StoreCommonConvert.convertHomeStoreProduct(
                    helper,
                    mContext,
                    mFragment,
                    recyclerView,
                    item.mHomeBannerBean
                )
            }
        }
        when (helper.itemViewType) {
            0, 10, 11, 9 -> {
                setUpStoreTracker(helper, item)
            }
            // Types 15 and 16 reach setUpStoreTracker too, but a NEARBY item of these types gets
            // no track node there; only the listener call still runs.
            15, 16 -> setUpStoreTracker(helper, item)

            else -> {
            }
        }
    }

    //店铺标签显示
    private fun initPromotionLayout(helper: BaseViewHolder, promotions: List<Promotion>?) {
        // A null list returns before the label view is touched, so it keeps whatever visibility it
        // had.
        if (promotions == null) {
            return
        }
        val showTags: MutableList<String> = mutableListOf()
        for (promotion in promotions) {
            when (promotion.marketingType) {
                "-1" -> showTags.add(promotion.title)
                //折扣
                "11" -> showTags.add(mContext.getDiscountPlatform(promotion.discountRatio.obj2Double()))

                "14" -> showTags.add(promotion.title)
                //优惠券
                "15" -> promotion.storeCouponActivitys?.let {
                    showTags.add(it.toStoreCouponStr(mContext))
                }
                //满减
                "18" -> {
                    // Only the first ladder rule is shown; an empty rule list adds nothing for
                    // this promotion.
                    if (!promotion.ladderRules.isEmpty()) {
                        val ladderRule: LadderRule = promotion.ladderRules[0]
                        showTags.add(
                            mContext?.getMoneyOff(
                                ladderRule.discountAmt.amount,
                                ladderRule.thresholdAmt.amount
                            )!!
                        )
                    }
                }
                //收货地减免
                "19" -> showTags.add(promotion.toDeduceDeliveryStr(mContext))
                //首单立减
                "20" -> showTags.add(
                    String.format(
                        mContext.getString(R.string.first_order_discount),
                        promotion.firstOrderReductionAmount.amount
                    )
                )
                "21" -> {
                    if (promotion.ladderRules.isEmpty()) {
                        // Skips to the next promotion, which has the same effect as the
                        // empty-rules check under "18".
                        continue
                    }
                    val ladderRule: LadderRule = promotion.ladderRules[0]
                    showTags.add(
                        mContext?.getMoneyOff(
                            ladderRule.discountAmt.amount,
                            ladderRule.thresholdAmt.amount
                        )!!
                    )
                }
                "23" -> {
                    // Each name becomes its own tag; the title is used only when names is null or
                    // empty.
                    if ((promotion.names?.size ?: 0) > 0) {
                        promotion.names?.forEach { name ->
                            showTags.add(name)
                        }
                    } else {
                        showTags.add(promotion.title)
                    }
                }
                //promotion code类型
                "32" -> if (promotion.title != null) {
                    val promotionCode =
                        mContext.getString(R.string.flag_promotion_code_flag)
                    if (!showTags.contains(promotionCode)) {
                        showTags.add(promotionCode)
                    }
                }
                "41" -> showTags.add(promotion.title)
                // 超时支付
                "-222" ->{
                    // Adds this text here; it is matched again in the label provider below to
                    // apply its special style.
                    showTags.add(mContext.getString(R.string.delivery_late_to_pay))
                }

            }
        }
        // If every promotion mapped to nothing, showTags is empty and the view is hidden, just as
        // for an empty list.
        if (promotions.isEmpty() || showTags.isEmpty()) {
            helper.getView<View>(R.id.labels_promotion).visibility =
                View.GONE
        } else {
            val lables: LablesView? =  helper.getView(R.id.labels_promotion)
            if (lables != null) {
                lables.visibility = View.VISIBLE
                // Drops zero-length strings; for example, a "-1" promotion with an empty title
                // produces no empty chip.
                val showTagLists = showTags.filter {item-> item.length >0 }
                lables.setLabels(showTagLists,object : LablesView.LabelTextProvider<String>{
                    // Each label's text is compared with the late-to-pay string, and only a match
                    // gets toSlowPayMarkStyle; every label returns its text unchanged.
                    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                        //超时支付样式处理
                        if (data == mContext.getString(R.string.delivery_late_to_pay) && label !=  null){
                            label.toSlowPayMarkStyle(mContext)
                        }
                        return data
                    }
                })
            }
        }
    }

    /**
     * Loads a blurred, rounded copy of the photo into bgImage. When that copy arrives, it sizes
     * fgImage from the image's aspect ratio and loads the sharp image into it. The view_index_tag
     * on bgImage records the last URL, so rebinding the same URL reloads nothing.
     */
    private fun corvertImage(bgImage: ImageView, fgImage: ImageView, url: String?) {
        //动态背景图设计
        val newHomePage: Boolean = FirebaseUtil.newHomePage()
        val lp = bgImage.layoutParams
        lp.height = itemHomeImgHeight
        // A 12 dp radius in pixels, used only by the new-page blur transform.
        val dp = DensityUtil.dip2px(mContext, 12f).toFloat()
        // The corner radius for the foreground image, used only when that image is stretched to
        // fit (isFitXY).
        val cornor = if (newHomePage) 12 else 4
        val tag = bgImage.getTag(R.id.view_index_tag)
        if (tag == null || tag != url) {
            // The foreground stays hidden until the blurred load either succeeds or fails.
            fgImage.visibility = View.INVISIBLE

            // The blur runs first and the rounding second inside MultiTransformation. The older
            // style rounds all corners by 4 dp through RoundedCorners.
            val blurRequest: RequestBuilder<Drawable> = if (newHomePage) {
                Glide.with(mContext).load(url)
                    .listener(GlideListener.requestListener(url))
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                BlurTransformation(mContext),
                                GlideRoundTransform(dp, dp, dp, 0f, 0f)
                            )
                        )
                    )
            } else {
                Glide.with(mContext).load(url)
                    .listener(GlideListener.requestListener(url))
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                BlurTransformation(mContext),
                                RoundedCorners(DensityUtil.dip2px(mContext, 4f))
                            )
                        )
                    )
            }
            // Added alongside the GlideListener listener; both are told about the same load.
            blurRequest.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the foreground is shown again. Returning false lets Glide handle
                    // the error target as usual.
                    fgImage.visibility = View.VISIBLE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        val finalImage: ImageView = fgImage
                        val finalUrl = url
                        val finalCornor = cornor
                        // The ratio of intrinsic width to height. For example, 800×400 gives 2.0,
                        // which counts as fit-XY. 900×300 gives 3.0, so with itemHomeImgHeight 540
                        // the foreground height becomes 540 / 3 × 2 = 360 and the image is
                        // center-cropped.
                        val mHomeRatio: Float =
                            (resource.minimumWidth * 1.0f / (resource.minimumHeight * 1.0f))
                        val isFitXY = mHomeRatio <= 2f
                        if (isFitXY) {
                            finalImage.layoutParams.height =
                                itemHomeImgHeight
                            finalImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            finalImage.scaleType = ImageView.ScaleType.FIT_XY
                        } else {
                            val itemImageHeight: Int = itemHomeImgHeight
                            finalImage.layoutParams.height =
                                ((itemImageHeight / mHomeRatio) * 2).toInt()
                            finalImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                            //直接裁剪
                            finalImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        // view_tag holds the URL last loaded into the foreground. A different URL
                        // first clears any pending request on that view.
                        val tag1 = finalImage.getTag(R.id.view_tag)
                        if (tag1 != null && tag1 != finalUrl) {
                            Glide.with(mContext).clear(finalImage)
                        }
                        GlideAdvancedHelper.getInstance(
                            mContext,
                            finalImage
                        )
                            .setUrl(finalUrl)
                            .setError(R.drawable.shadow_holder_place_355_150)
                            .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                            .setCircle(false)
                            .setCorner(if (isFitXY) finalCornor else 0)
                            .loadImage()
                        finalImage.setTag(R.id.view_tag, finalUrl as Any?)
                        finalImage.visibility = View.VISIBLE
                    }
                    // Returning false lets Glide put the blurred drawable into bgImage itself.
                    return false
                }
            }).into(bgImage)
        }
        // Recorded even when the load was skipped, and right after a new request starts; later
        // binds compare against this value.
        bgImage.setTag(R.id.view_index_tag, url)
    }

    //获取店铺列表item图片区域高度
    private fun getItemHomeImgHeight(activity: Activity): Int {
        try {
            //获取屏幕宽度
            val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            val screenWidth = outMetrics.widthPixels
            val InnerLayoutwidth: Int = screenWidth - DensityUtil.dip2px(activity, 24f)
            return InnerLayoutwidth / 2
        } catch (e: Exception) {
            return DensityUtil.dip2px(activity, 175f)
        }
    }

    /**
     * For NEARBY items other than types 15 and 16, and for OTHER items, it attaches a TrackNode
     * with the store number and the bind-time layout position. It then notifies iWmListener, if
     * set, for every item.
     */
    private fun setUpStoreTracker(helper: BaseViewHolder, item: HomeMultiBean) {
        val view = helper.itemView
        val itemType = item.storeType
        if (itemType == StoreTypeEnum.NEARBY.type) {
            if (item.itemType != 15 && item.itemType != 16) {
                // The page name, when present, replaces the fixed fallback suffix after the shared
                // prefix.
                val source =
                    if (!mPageTypeName.isNullOrEmpty()) "外卖首页_$mPageTypeName" else "外卖首页_品牌商家"
                view.setTrackNode(
                    TrackNode(
                        "storeNo" to item.getHomeStoreBean().storeNo,
                        "exposureSort" to helper.layoutPosition.toString(),
                        "type" to "nearStore",
                        "source" to source
                    )
                )
            }
        } else if (itemType == StoreTypeEnum.OTHER.type) {
            //曝光埋点：区分免配送费、新店开业、品牌商家三种来源
            var source = ""
            // If otherStoreType matches none of the three checks below, both source and type stay
            // empty strings in the node.
            var houseStore = ""
            if (item.otherStoreType == OtherStoreTypeEnum.DELIVERY_FEE.type) {
                source =
                    if (!mPageTypeName.isNullOrEmpty()) "外卖首页_$mPageTypeName" else "外卖首页_免配送费"
                houseStore = "freeDeliveryFee"
            }
            if (item.otherStoreType == OtherStoreTypeEnum.NEW_STORE.type) {
                source = if (!mPageTypeName.isNullOrEmpty()) "外卖首页_$mPageTypeName" else "外卖首页_新店开业"
                houseStore = "newStore"
            }
            if (item.otherStoreType == OtherStoreTypeEnum.BRAND.type) {
                source = if (!mPageTypeName.isNullOrEmpty()) "外卖首页_$mPageTypeName" else "外卖首页_品牌商家"
                houseStore = "brandList"
            }
            view.setTrackNode(
                TrackNode(
                    "storeNo" to item.getHomeStoreBean().storeNo,
                    "exposureSort" to helper.layoutPosition.toString(),
                    "type" to houseStore,
                    "source" to source
                )
            )
        }
        iWmListener?.forTrack(
            view, helper.layoutPosition
        )
    }

    /**
     * refresh is called by the type 4 retry view. The same object is also passed to the section
     * converters for types 6, 7 and 8.
     */
    interface IError {
        fun refresh()
        fun refreshTheme(themeItemViewType: Int, position: Int)
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep the fragment they were
     * given.
     */
    fun setFragment(fragment: Fragment) {
        mFragment = fragment
    }

    /**
     * Used only when a tracker node is built, so rows already bound keep their old source until
     * they are rebound.
     */
    fun setPageTypeName(pageTypeName: String?) {
        mPageTypeName = pageTypeName
    }
}
