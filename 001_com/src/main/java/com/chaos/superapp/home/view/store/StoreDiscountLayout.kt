/*
 * Store header view that shows one shop in two parallel layouts: a collapsed summary (clDiscount)
 * and an expanded panel (clDiscountExpanded). Most setters write the same data from ShopInfoBean,
 * coupon and fee values into both layouts. Alphas for start and end states are saved once per view
 * at construction. Afterwards effectByOffset blends between them from a scroll offset, and switch
 * animates them to fully collapsed (0) or fully expanded (1) over 500 ms. Touches on svMain drive
 * the drag-up-to-close check. Video calls go to a banner adapter that setStorePic creates; until
 * then those calls do nothing.
 */
package com.chaos.superapp.home.view.store

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.PromotionV2
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.getWorkHour
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LayoutStoreDetailsDiscountBinding
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.fragment.merchant.detail.StoreInfoFragment
import com.chaos.superapp.home.model.stateRefresh
import com.chaos.superapp.home.model.stateSave
import com.chaos.superapp.home.model.statesChangeByAnimation
import com.chaos.superapp.home.view.StoreSuperCouponBuyView
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.resDrawable
import com.jakewharton.rxbinding3.view.clicks

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * All three constructors run the same setup. A change to one must be copied to the other two.
 */
class StoreDiscountLayout : ConstraintLayout {

    /**
     * Assigned first in every constructor body, before any step that reads a binding view.
     */
    private lateinit var binding: LayoutStoreDetailsDiscountBinding

    constructor(context: Context) : super(context) {
        binding = LayoutStoreDetailsDiscountBinding.inflate(LayoutInflater.from(context), this, true)
        // Property initializers (rect, mIsExpanded = false, firstLayout = false) run before this
        // body, so the val can be assigned here and the state guard below starts out false.
        expandedBottomHeight =
            context.getResources().getDimension(R.dimen.discount_bottom_height).toInt()
        // Called only from the constructors. It saves the start and end states that effectByOffset
        // and switch interpolate between.
        onWindowFocusChanged()
        // Returning !mIsExpanded means that while collapsed the listener consumes the touch and
        // svMain does not scroll. While expanded, the touch also reaches the scroll view.
        binding.svMain.setOnTouchListener { _, event ->
            scrollUpClose(event)
            !mIsExpanded
        }
        binding.clDiscount.expandIv.setOnClickListener {
            switch(!mIsExpanded)
        }
        binding.clDiscountExpanded.expandIv.setOnClickListener {
            switch(!mIsExpanded)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutStoreDetailsDiscountBinding.inflate(LayoutInflater.from(context), this, true)
        expandedBottomHeight =
            context.getResources().getDimension(R.dimen.discount_bottom_height).toInt()
        onWindowFocusChanged()
        binding.svMain.setOnTouchListener { _, event ->
            scrollUpClose(event)
            !mIsExpanded
        }
        binding.clDiscount.expandIv.setOnClickListener {
            switch(!mIsExpanded)
        }
        binding.clDiscountExpanded.expandIv.setOnClickListener {
            switch(!mIsExpanded)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutStoreDetailsDiscountBinding.inflate(LayoutInflater.from(context), this, true)
        expandedBottomHeight =
            context.getResources().getDimension(R.dimen.discount_bottom_height).toInt()
        onWindowFocusChanged()
        binding.svMain.setOnTouchListener { _, event ->
            scrollUpClose(event)
            !mIsExpanded
        }
        binding.clDiscount.expandIv.setOnClickListener {
            switch(!mIsExpanded)
        }
        binding.clDiscountExpanded.expandIv.setOnClickListener {
            switch(!mIsExpanded)
        }
    }

    /**
     * A pixel value from a dimension resource. It is both the minimum upward drag distance and the
     * minimum visible height of viewBottom in scrollUpClose.
     */
    private val expandedBottomHeight: Int
    private val rect = Rect()
    /**
     * Builds a new array on each call. These three views are the ones whose saved states
     * stateRefresh and statesChangeByAnimation move.
     */
    private fun animViews() = arrayOf(
        binding.clDiscountExpanded.merchantNameExpanded as View,
        binding.clDiscount.clDiscountMain as View,
        binding.clDiscountExpanded.clDiscountExpandedMain as View
    )

    /**
     * Changed only in switch, and set there before the animation starts.
     */
    private var mIsExpanded = false

    /**
     * Lets a caller react when an expand or collapse animation begins. toExpanded is the state
     * being moved to.
     */
    interface ExpandAnimatorListener {
        fun onAnimationStart(animation: Animator, toExpanded: Boolean)
    }

    var animListener: ExpandAnimatorListener? = null
    /**
     * Reads mIsExpanded at animation start. switch has already set it to the target, so listeners
     * receive the new state.
     */
    private val internalAnimListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            animListener?.onAnimationStart(animation, mIsExpanded)
        }
    }

    private var firstLayout = false
    /**
     * The firstLayout flag ensures the states are saved only once, even if this is called again.
     */
    private fun onWindowFocusChanged() {
        if (firstLayout) return
        firstLayout = true
        // At fraction 0, the collapsed summary is opaque and the expanded body is hidden. At
        // fraction 1, the collapsed summary fades out, the expanded body shows and the expanded
        // name goes from 0.8 to full alpha.
        binding.clDiscountExpanded.merchantNameExpanded.stateSave(
            R.id.viewStateStart
        ).alpha(0.8f)
        binding.clDiscountExpanded.merchantNameExpanded.stateSave(
            R.id.viewStateEnd
        ).alpha(1f)

        binding.clDiscount.clDiscountMain.stateSave(R.id.viewStateStart).alpha(1f)
        binding.clDiscount.clDiscountMain.stateSave(R.id.viewStateEnd).alpha(0f)

        binding.clDiscountExpanded.clDiscountExpandedMain.stateSave(R.id.viewStateStart).alpha(0f)
        binding.clDiscountExpanded.clDiscountExpandedMain.stateSave(R.id.viewStateEnd).alpha(1f)
    }

    /**
     * The last blend fraction from effectByOffset. switch uses it as the animation's starting
     * point so the transition continues from what is on screen.
     */
    private var effected = 0f
    fun effectByOffset(transY: Float) {
        // Below dp(140) the fraction is 0, at or above dp(230) it is 1, and in between it rises
        // linearly over 90 dp. For example, 45 dp past dp(140) gives 45 / 90 = 0.5.
        effected = when {
            transY <= dp(140) -> 0f
            transY > dp(140) && transY < dp(230) -> (transY - dp(140)) / dp(90)
            else -> 1f
        }
        animViews().forEach { it.stateRefresh(R.id.viewStateStart, R.id.viewStateEnd, effected) }
    }

    /**
     * Does nothing if already in the requested state. byScrollerSlide suppresses
     * internalAnimListener, so animListener is not told about switches started by a scroller.
     */
    fun switch(expanded: Boolean, byScrollerSlide: Boolean = false) {
        if (mIsExpanded == expanded)
            return
        // Resets svMain to the top on both expand and collapse.
        binding.svMain.scrollTo(0, 0)
        mIsExpanded = expanded
        statesChangeByAnimation(
            animViews(), R.id.viewStateStart, R.id.viewStateEnd, effected, if (expanded) 1f else 0f,
            null, if (byScrollerSlide) null else internalAnimListener, 500
        )
    }

    private var sumScrollY = 0F
    private var lastScrollY = 0F
    /**
     * Counts consecutive move events in which viewBottom showed at least expandedBottomHeight
     * pixels. It is not reset on ACTION_DOWN, so a run can carry across gestures.
     */
    private var countVisibilityBottom = 0
    //向上滚动关闭扩展
    private fun scrollUpClose(event: MotionEvent) {
        // The first move after ACTION_DOWN records a baseline y. Later moves store the total
        // offset from that baseline, not a running sum, and a negative value means the finger
        // moved up. Suppose expandedBottomHeight were 120 px: a baseline of 800 and a current y of
        // 650 give -150, and abs 150 > 120. The panel then closes once the visible-bottom count
        // reaches 5. While collapsed, switch(false) returns early.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastScrollY = 0F
                sumScrollY = 0F
            }
            MotionEvent.ACTION_MOVE -> {
                if (lastScrollY == 0F) {
                    lastScrollY = event.y
                } else {
                    sumScrollY = (event.y - lastScrollY)
                }
                binding.clDiscountExpanded.viewBottom.getLocalVisibleRect(rect)
                if (rect.height() >= expandedBottomHeight) countVisibilityBottom++ else countVisibilityBottom = 0

                if (sumScrollY < 0 && abs(sumScrollY) > expandedBottomHeight && countVisibilityBottom >= 5) {
                    switch(false)
                }
            }
        }
    }

    /**
     * Used only in the delayed callback of setStoreViewWithDetail, so it must be set before that
     * runs to take effect.
     */
    private var mShopContentBehavior: StoreContentBehavior? = null
    fun setShopContentBehavior(shopContentBehavior: StoreContentBehavior) {
        mShopContentBehavior = shopContentBehavior
    }

    /**
     * Both coupon-get views call the same callback. throttleFirst lets through only the first
     * click in each 500 ms window, which drops double taps.
     */
    fun initListener(storeCoupon: () -> Unit) {
        binding.clDiscount.clStoreCouponGet
            .clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { storeCoupon() }
        binding.clDiscountExpanded.clStoreCouponGet
            .clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { storeCoupon() }

        // Setting a listener makes the view clickable, so taps stop here instead of reaching the
        // parent.
        binding.clDiscount.shopInfoLayout.setOnClickListener {
            //消费点击事件
        }
    }

    /**
     * Forwards the header offset to the banner. This does nothing before setStorePic has created
     * an adapter.
     */
    fun scrollY(transY: Float) {
        mBannerAdapter?.scrollY(transY)
    }

    private var mBannerAdapter: MerchantDetailBannerAdapter? = null

    /**
     * Only a photo of length 0 gets the default image directly. A null photo makes the safe call
     * yield null, which is not equal to 0, so it goes to Glide, where the placeholder and error
     * images are the same default.
     */
    fun setStorePic(fragment: Fragment, data: ShopInfoBean) {
        if (data.photo?.length == 0) {
            binding.img.setImageResource(R.mipmap.default_home)
        } else {
            GlideAdvancedHelper.getInstance(context, binding.img).setUrl(data.photo)
                .setPlaceholder(R.mipmap.default_home)
                .setError(R.mipmap.default_home)
                .loadImage()
        }
        val videoUrls = data.videoUrls
        if (videoUrls.isNullOrEmpty()) {
            binding.storeAdv.visibility = View.GONE
        } else {
            // Empty URL strings are dropped. If every entry was empty, the banner stays visible
            // with an empty list. Each call builds a new adapter that replaces mBannerAdapter.
            data.videoUrls?.let { allUrls ->
                val urls = allUrls.filter { it.length > 0 }
                binding.storeAdv.visibility = View.VISIBLE
                MerchantDetailBannerAdapter(
                    context, fragment,
                    data.storeNo, urls
                ).also { mBannerAdapter = it }.bindBanner(binding.storeAdv)
            }
        }

    }

    /**
     * The view must have been built with an Activity context, or the cast fails. The 100 ms post
     * gives clDiscountMain time to be laid out, so the behavior receives its measured height and
     * whether there are no videos.
     */
    fun setStoreViewWithDetail(data: ShopInfoBean) {
        (context as Activity).window.decorView.postDelayed({
            Log.d("StoreConent", "height:" + binding.clDiscount.clDiscountMain.height)
            mShopContentBehavior?.setSimpleTopDistance(
                binding.clDiscount.clDiscountMain.height,
                data.videoUrls.isNullOrEmpty()
            )
        }, 100)

        GlideAdvancedHelper.getInstance(context, binding.clDiscount.logo)
            .setUrl(data.logo)
            .setPlaceholder(R.mipmap.store_defalut)
            .setError(R.mipmap.store_defalut)
            .setCorner(5)
            .loadImage()
        GlideAdvancedHelper.getInstance(context, binding.clDiscountExpanded.logo)
            .setUrl(data.logo)
            .setPlaceholder(R.mipmap.store_defalut)
            .setError(R.mipmap.store_defalut)
            .setCorner(5)
            .loadImage()
        binding.clDiscount.merchantName.text = data.storeNameI18n
        binding.clDiscountExpanded.merchantNameExpanded.text = data.storeNameI18n
        // A score of 0 or less shows the empty-score text and hides the review count in both
        // layouts.
        if (data.reviewScore.obj2Double() <= 0) {
            binding.clDiscount.rate.text = context.getString(R.string.group_on_score_empty)
            binding.clDiscountExpanded.rate.text = context.getString(R.string.group_on_score_empty)

            binding.clDiscount.rateCount.visibility = View.GONE
            binding.clDiscountExpanded.rateCount.visibility = View.GONE
        } else {
            val reviewScore = data.reviewScore.obj2Double().toString()
            // The review count is formatted by FuncUtils, then inserted into the reviews format
            // string.
            val n = FuncUtils.getReviewsStr(data.reviewCount.toString())
            val rateCount = context.getString(R.string.reviews).format(n)

            binding.clDiscount.rate.text = reviewScore
            binding.clDiscountExpanded.rate.text = reviewScore

            binding.clDiscount.rateCount.visibility = View.VISIBLE
            binding.clDiscountExpanded.rateCount.visibility = View.VISIBLE

            binding.clDiscount.rateCount.text = rateCount
            binding.clDiscountExpanded.rateCount.text = rateCount
        }
        // The distance and the work-hour value with "mins" appended are joined by one space into a
        // single line shown in both layouts.
        val distance = FuncUtils.getDistance(data.distance.toLong())
        val workHour = data.getWorkHour() + "mins"
        val workHourStr = "$distance $workHour"
        binding.clDiscount.workHour.text = workHourStr
        binding.clDiscountExpanded.workHour.text = workHourStr

        // An empty or null announcement hides the collapsed alert and the expanded notice title
        // and body together.
        val announcementStr = FuncUtils.getAnnoucement(context, data.announcement)
        if (announcementStr.isNullOrEmpty()) {
            binding.clDiscount.alert.visibility = View.GONE
            binding.clDiscountExpanded.notice.visibility = View.GONE
            binding.clDiscountExpanded.noticeContent.visibility = View.GONE
        } else {
            binding.clDiscount.alert.visibility = View.VISIBLE
            binding.clDiscountExpanded.notice.visibility = View.VISIBLE
            binding.clDiscountExpanded.noticeContent.visibility = View.VISIBLE
            binding.clDiscount.alert.text = announcementStr
            binding.clDiscountExpanded.noticeContent.text = announcementStr
        }
        // A new layout manager and adapter are attached on every call. proTips is only hidden
        // here; initPromotionLayout can make it visible again, so the later call decides.
        val promData = StoreInfoFragment.getExpandedPromotions(data)
        if (promData.isNullOrEmpty()) {
            binding.clDiscountExpanded.proTips.visibility = View.GONE
        } else {
            val promRecyclerview = binding.clDiscountExpanded.promRecyclerview
            promRecyclerview.layoutManager = LinearLayoutManager(promRecyclerview.context)
            val promAdapter = StoreInfoFragment.PromotionSimpleAdapterV2(R.layout.recyclerview, true)
            promAdapter.bindToRecyclerView(promRecyclerview)
            promAdapter.setNewData(promData)
        }
        //营业时间
        binding.clDiscountExpanded.labelsBusiness.setLabels(getBusinessWeek(data))
        // The business-day labels above come from getBusinessWeek, and the hours text is formatted
        // by FuncUtils.
        binding.clDiscountExpanded.businessHour.text =
            FuncUtils.getBusinessHour(data.businessHours)
        // use businessScopesV2 data
        if (data.businessScopesV2.isNullOrEmpty()) {
            // The title and its text are hidden together when there are no scopes. Otherwise, only
            // the text is set, and visibility is left as it was.
            binding.clDiscountExpanded.shopCusine.visibility = View.GONE
            binding.clDiscountExpanded.shopCusineTitle.visibility = View.GONE
        } else {
            binding.clDiscountExpanded.shopCusine.text =
                FuncUtils.getTypeV2(data.businessScopesV2)
        }

        // Only the two known payment codes produce text. Each one appends its label followed by a
        // comma, and any other code is skipped.
        var payMethod = ""
        data.supportedPayments.forEach {
            when (it) {
                "P0002" -> payMethod += "${context.getString(R.string.pay_online)},"
                "P0003" -> payMethod += "${context.getString(R.string.cash_on_delivery)},"
            }
        }

        // 去掉末尾的逗号
        var paymentText = ""
        // Scans from the end for the first non-comma character and keeps everything up to it.
        // "Online,Cash," becomes "Online,Cash". When payMethod is empty or only commas,
        // paymentText stays "".
        for (index in payMethod.lastIndex downTo 0) {
            if (payMethod[index].toString() != ",") {
                paymentText = payMethod.substring(0, index + 1)
                break
            }
        }
        binding.clDiscountExpanded.paymentMethod.text = paymentText
    }

    fun setStoreViewWithDeliveryFee(deliveryFee: Double, deliveryFeeString: String) {
        // A fee of 0 or less shows the reduced-fee string. Otherwise the caller's formatted fee is
        // followed by the fee label. initPromotionLayout may later overwrite the collapsed
        // delivery text.
        if (deliveryFee <= 0) {
            val str = context.getString(R.string.delivery_shipping_fee_reduce)
            binding.clDiscount.delivery.text = str
            binding.clDiscountExpanded.delivery.text = str
        } else {
            val str = "$deliveryFeeString${context.getString(R.string.delivery_fee)}"
            binding.clDiscount.delivery.text = str
            binding.clDiscountExpanded.delivery.text = str
        }
    }

    /**
     * Only non-empty coupon-package codes count. The V2 coupon tag is preferred over the older
     * one.
     */
    fun initPromotionLayout(mShopInfo: ShopInfoBean?) {
        val couponCodes = mShopInfo?.couponPackageCodes?.filter { it.length > 0 }
        val storeCouponActivity = mShopInfo?.storeCouponActivity
        val coupons = mShopInfo?.storeCouponActivity?.coupons

        val superCoupon = mShopInfo?.couponPackageTagV2
            ?: mShopInfo?.couponPackageTag

        // The collapsed coupon strip is hidden only when there are no coupons, no codes and no
        // super coupon. If any of them exists, both the strip and the expanded promotion tips are
        // shown.
        if ((coupons == null && (couponCodes == null || couponCodes.isEmpty())) && superCoupon == null) {
            binding.clDiscount.hsStoreCoupon.visibility = View.GONE
        } else {
            binding.clDiscount.hsStoreCoupon.visibility = View.VISIBLE
            binding.clDiscountExpanded.proTips.visibility = View.VISIBLE
        }

        val couponPackageVisibility =
            if (couponCodes != null && couponCodes.isNotEmpty()) View.VISIBLE else View.GONE

        binding.clDiscount.clDeliveryCouponBuy.visibility = couponPackageVisibility
        binding.clDiscountExpanded.clDeliveryCouponBuy.visibility = couponPackageVisibility

        val storeCouponGetVisibility = if (coupons != null) View.VISIBLE else View.GONE


        binding.clDiscount.clStoreCouponGet.visibility = storeCouponGetVisibility
        binding.clDiscountExpanded.clStoreCouponGet.visibility = storeCouponGetVisibility

        // storeCouponActivity is passed even when null; visibility was already decided from
        // coupons.
        binding.clDiscount.clStoreCouponGet.setData(storeCouponActivity)
        binding.clDiscountExpanded.clStoreCouponGet.setData(storeCouponActivity)

        val superCouponVisibility = if (superCoupon != null) View.VISIBLE else View.GONE
        binding.clDiscount.clSuperCouponGet.run {
            visibility = superCouponVisibility
            setData(superCoupon,mShopInfo?.storeNo?:"")
            // Each super-coupon view's listener refreshes the one in the other layout, so a change
            // made in either keeps both in step.
            setListener(object :StoreSuperCouponBuyView.IStoreSuperCouponBuyListener{
                override fun refreshOther(storeNo: String, swell: Boolean) {
                    binding.clDiscountExpanded.clSuperCouponGet.refreshView(storeNo, swell)

                }
            })
        }
        binding.clDiscountExpanded.clSuperCouponGet.run {
            visibility = superCouponVisibility
            setData(superCoupon,mShopInfo?.storeNo?:"")
            setListener(object :StoreSuperCouponBuyView.IStoreSuperCouponBuyListener{
                override fun refreshOther(storeNo: String, swell: Boolean) {
                    binding.clDiscount.clSuperCouponGet.refreshView(storeNo, swell)
                }
            })
        }

        var deliveryString = ""
        // If several promotions have showType "10", the last one's name wins. A non-empty result
        // replaces the collapsed delivery text set by setStoreViewWithDeliveryFee.
        mShopInfo?.promotionShowDTOS?.forEach {
            if (it.showType == "10") {
                deliveryString = it.name.toString()
            }
        }
        if (deliveryString.isNotEmpty()) {
            binding.clDiscount.delivery.visibility = View.VISIBLE
            binding.clDiscount.lineDelivery.visibility = View.VISIBLE
            binding.clDiscount.delivery.text = deliveryString
        }
    }


    fun initLabelView(couponBean: CouponBeanV2, mShopInfo: ShopInfoBean?) {
        //如果商家参与了满减/捆绑优惠券
        val discountType = couponBean.discountType
        // The available-coupon view is shown only when the coupon has a discount type.
        if (discountType.isNullOrEmpty()) {
            binding.clDiscount.clAvailableCoupon.visibility = View.GONE
        } else {
            binding.clDiscount.clAvailableCoupon.setData(couponBean)
            binding.clDiscount.clAvailableCoupon.visibility = View.VISIBLE
        }

        //speedDelivery快速配送 true--说明配型置开了
        val promotions = ArrayList<PromotionV2>()
        // A synthetic promotion with showType "-111" marks speed delivery. It is added first, so
        // its label leads the list.
        if (mShopInfo?.speedDelivery == true) {
            promotions.add(PromotionV2().apply {
                showType = "-111"
            })
        }
        // Type "10" is left out because initPromotionLayout shows it as delivery text.
        mShopInfo?.promotionShowDTOS?.filterNot { it.showType == "10" }?.let { promotions.addAll(it) }

        // This check runs before type "70" is filtered out below, so a list holding only type-70
        // promotions still shows the label view.
        if (promotions.isEmpty() && mShopInfo?.serviceLabel.isNullOrEmpty()) {
            binding.clDiscount.labelsPromotion.visibility = View.GONE
            return
        }

        val labelList = arrayListOf<String>()
        promotions
            .filterNot { it.showType == "70" }
            .forEach {
                if (it.showType == "-111") {
                    labelList.add(resources.getString(R.string.speed_service))
                } else {
                    it.name?.let {
                        labelList.add(it)
                    }
                }
            }
        // Service labels follow the promotion labels. maxLines 1 limits the row to a single line.
        labelList.addAll(mShopInfo?.serviceLabel ?: listOf())
        binding.clDiscount.labelsPromotion.visibility = View.VISIBLE
        binding.clDiscount.labelsPromotion.maxLines = 1
        binding.clDiscount.labelsPromotion.setLabels(
            labelList,
            object : LablesView.LabelTextProvider<String> {
                override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
                    // The speed label is recognised by matching its text, so any label with the
                    // same text gets the bold, icon and orange styling. All other labels get the
                    // red text and standard background.
                    if (data == binding.clDiscount.labelsPromotion.resources.getString(R.string.speed_service)) {
                        label?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        label?.gravity = Gravity.CENTER_VERTICAL
                        label?.setTextColor(
                            binding.clDiscount.labelsPromotion.resources.getColor(R.color.color_FC821A_New)
                        )
                        label?.setBackgroundResource(R.drawable.shap_speed_bg)
                        label?.compoundDrawablePadding =
                            UIUtil.dip2px(binding.clDiscount.labelsPromotion.context, 5.0)
                        label?.setCompoundDrawablesWithIntrinsicBounds(resDrawable(R.mipmap.speed_icon1),
                            null,
                            null,
                            null)
                    } else {
                        label?.setTextColor(
                            binding.clDiscount.labelsPromotion.resources.getColor(R.color.color_FC2040)
                        )
                        label?.setBackgroundResource(R.drawable.prom_label_item_bg_v1)
                    }
                    return data

                }
            }
        )

    }

    /**
     * Each day found in businessDays adds its localized label once. The output is always in
     * Monday-to-Sunday order, whatever the input order.
     */
    private fun getBusinessWeek(data: ShopInfoBean): List<String> {
        val weeks = arrayListOf<String>()
        data.businessDays.let {
            if (it.contains("MONDAY")) weeks.add(context.getString(R.string.week1))
            if (it.contains("TUESDAY")) weeks.add(context.getString(R.string.week2))
            if (it.contains("WEDNESDAY")) weeks.add(context.getString(R.string.week3))
            if (it.contains("THURSDAY")) weeks.add(context.getString(R.string.week4))
            if (it.contains("FRIDAY")) weeks.add(context.getString(R.string.week5))
            if (it.contains("SATURDAY")) weeks.add(context.getString(R.string.week6))
            if (it.contains("SUNDAY")) weeks.add(context.getString(R.string.week7))
        }
        return weeks
    }

    /**
     * Like the other video helpers below, this does nothing until setStorePic has created the
     * banner adapter.
     */
    fun haveOrderIntention() {
        mBannerAdapter?.haveOrderIntention()
    }

    fun onPauseVideoInvisible() {
        mBannerAdapter?.onPauseVideo()
    }


    /**
     * Passes the banner's current page to the adapter. Returns false when there is no adapter, so
     * the caller can handle back itself.
     */
    fun onBackCloseVideo(): Boolean {
        return mBannerAdapter?.onBackPressedCloseFullScreen(binding.storeAdv.currentItem) ?: false
    }

    /**
     * Releases the banner's video. Call this when the host is destroyed.
     */
    fun onDestory() {
        mBannerAdapter?.releaseVideo()
    }


}
