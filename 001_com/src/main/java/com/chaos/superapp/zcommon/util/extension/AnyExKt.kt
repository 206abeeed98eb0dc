/*
 * Helpers for the superapp's screens: dp and resource lookups through BaseActivity.mInstance, city
 * and district lookup from saved address history or a web lookup, a two-popup share flow, bitmap
 * cropping and corner rounding, and the store cart's discount display. The discount path starts in
 * handleNonMutexScenario. It calls storeCouponDiscount, which uses getMarketDiscountsMap,
 * getAdaptedTotalForCoupon and getActualDiscount to build and pick coupon steps. It then passes
 * the chosen step to storeProductDiscount, compares the two totals and renders them through
 * showOrHideCartTopDiscountMsg. Both calculators call their callbacks before returning, so the
 * coupon pass must run first. Shared state lives in fields reached through MerchantDetailFragment:
 * lastBestDiscountChoice, cartPopupViewShowStatus and bestCouponBody.
 */
package com.chaos.superapp.zcommon.util.extension

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.getAddressHistory
import com.chaos.lib_common.utils.insertAddressHistory
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.TransferRemindBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.view.SharePopView
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ShareHomePicToPopView
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import io.reactivex.disposables.CompositeDisposable

import me.jessyan.autosize.utils.LogUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

import kotlin.math.min

/**
 * One file-level ArgbEvaluator that any caller can reuse, since its evaluate call keeps no state
 * between calls.
 */
val argbEvaluator = ArgbEvaluator()


/**
 * The Any receiver lets this be called from anywhere. Density comes from the display of the
 * activity held in BaseActivity.mInstance, not from the caller's own context.
 */
fun Any.dp(dp: Int): Int {
    // A fresh DisplayMetrics has every field at zero. getMetrics fills it only when the activity,
    // the WindowManager cast and the default display are all present.
    val density = DisplayMetrics().apply {
        (BaseActivity.mInstance?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(
            this
        )
    }.density
    // A zero density means the metrics were never filled, so conversion falls back to the system
    // resources' metrics. That result is truncated by toInt rather than rounded.
    if (density == 0f) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }
    // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dp * density + 0.5f).toInt()
}

/**
 * Resolves the dimension through the current activity. When there is no current activity, the
 * resource id itself is returned as the value.
 */
fun Any.resDimension(@DimenRes dimensionRes: Int): Int {
    return BaseActivity.mInstance?.resources?.getDimensionPixelSize(dimensionRes) ?: dimensionRes
}

/**
 * Throws when BaseActivity.mInstance is null or the drawable can't be loaded, because of the two
 * non-null assertions. Bounds are preset to the drawable's minimum size times scale, so a minimum
 * width of 48 with scale 0.5 gives a width of 24.
 */
fun Any.resDrawable(@DrawableRes drawableRes: Int, @FloatRange(from = 0.0) scale: Float = 1f): Drawable {
    return BaseActivity.mInstance!!.let {
        ContextCompat.getDrawable(it, drawableRes)!!.apply {
            setBounds(0, 0, (minimumWidth * scale).toInt(), (minimumHeight * scale).toInt())
        }
    }
}

/**
 * Reports a city and district through method. Saved history is tried first; only when no usable
 * entry is found does it start a web lookup with this activity as the context argument. The
 * lambda's first parameter is named province but receives the city.
 */
fun Activity.getProvinceDistrict(lat: Double, lon: Double, method: (province: String, district: String) -> Unit) {
    var city = ""
    var district = ""
    val history = getAddressHistory()
    if (history != null) {
        for (bean in history) {
            // Coordinates match only when the stored strings equal Double.toString of lat and lon
            // exactly. An entry also matches when its address equals
            // GlobalVarUtils.selecttedAddress.
            if ((bean.latitude == lat.toString() && bean.longitude == lon.toString())
                || GlobalVarUtils.selecttedAddress == bean.address
            ) {
                // The loop never breaks, so when several entries match, the last one in history
                // order wins.
                city = bean.city
                district = bean.district
            }
        }
    }
    LogUtils.d("getProvinceDistrict: history--》city:$city district:$district")
    // Only the city decides the path: a matched entry with an empty city still leads to the web
    // lookup.
    if (city.isNotEmpty()) {
        method(city, district)
    } else {
        LocationUtils.getLocationAddressWeb(null, "", lat, lon, object : LocationUtils.LocationCallBack {
            override fun onSuc(bean: AddressBean) {
                LogUtils.d("getProvinceDistrict: net Success--》city:$city district:$district")
                method(bean.city, bean.district)
                // Saving the looked-up address lets a later call with the same coordinates be
                // answered from history without a request.
                insertAddressHistory(bean)
            }

            override fun onFail(msg: String?) {
                LogUtils.d("getProvinceDistrict: net Fail--》city:$city district:$district")
                // On failure the caller receives two empty strings, the same as for a location
                // nobody could resolve.
                method("", "")
            }
        }, this, false, "SuperApp")
    }
}

/**
 * Same lookup as the Activity version. Here the fragment goes in the first argument of
 * getLocationAddressWeb and the activity argument is null.
 */
fun Fragment.getProvinceDistrict(lat: Double, lon: Double, method: (province: String, district: String) -> Unit) {
    var city = ""
    var district = ""
    val history = getAddressHistory()
    if (history != null) {
        for (bean in history) {
            if ((bean.latitude == lat.toString() && bean.longitude == lon.toString())
                || GlobalVarUtils.selecttedAddress == bean.address
            ) {
                city = bean.city
                district = bean.district
            }
        }
    }
    LogUtils.d("getProvinceDistrict: history--》city:$city district:$district")
    if (city.isNotEmpty()) {
        method(city, district)
    } else {
        LocationUtils.getLocationAddressWeb(this, "", lat, lon, object : LocationUtils.LocationCallBack {
            override fun onSuc(bean: AddressBean) {
                LogUtils.d("getProvinceDistrict: net Success--》city:$city district:$district")
                method(bean.city, bean.district)
                insertAddressHistory(bean)
            }

            override fun onFail(msg: String?) {
                LogUtils.d("getProvinceDistrict: net Fail--》city:$city district:$district")
                method("", "")
            }
        }, null, false, "SuperApp")
    }
}

/**
 * Shows a share sheet for a page. The URL is a host read through FirebaseHelper plus a
 * page-specific query, and rootView is optionally snapshotted into a bitmap. A second popup for
 * picture sharing is built up front and shown only when the user picks picture share. The receiver
 * must be an Activity because it is cast for both popups.
 */
fun Context.clickShare(
    page: String,
    id: String = "",
    rootView: View? = null,
    composite: CompositeDisposable? = null
) {
    // Pages are matched by exact name. Page "ActivityFragment" with id "A1" yields
    // "<host>?activityNo=A1"; any other unlisted page gets an empty URL.
    val url = when (page) {
        "CMSContentFragment" -> {
            val host = FirebaseHelper.getInstance().getValue("user_cms_share_host_url").asString()
            "$host?pageLabel=$id"
        }
        "ActivityFragment" -> {
            val host = FirebaseHelper.getInstance().getValue("user_topic_share_host_url").asString()
            "$host?activityNo=$id"
        }
        else -> ""
    }
    val isTopic = (page == "CMSContentFragment")
    // The view is measured at exactly its current width and height and laid out at the origin, so
    // the drawing cache holds a full render. The result is null when no rootView is given.
    val bitmap = rootView?.run {
        isDrawingCacheEnabled = true
        buildDrawingCache()
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
        // Order matters here: createBitmap reads drawingCache while it still exists. The cache is
        // disabled and destroyed only afterwards, inside also.
        Bitmap.createBitmap(drawingCache).also {
            isDrawingCacheEnabled = false
            destroyDrawingCache()
        }
    }
    // This popup is built now but shown only from onPicShareCallback, so it already carries the
    // URL, bitmap and isTopic flag when the user asks for it.
    val sharePicToPopView =
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ShareHomePicToPopView(this as Activity, url, bitmap, isTopic))

    // title and defaultTitle hold the same string. defaultTitle and defaultDesc are the fallbacks
    // whenever the fetched content lacks a localized field.
    val title = getString(R.string.delivery_home_share_title)
    val defaultTitle = title
    val defaultDesc = getString(R.string.delivery_home_share_sub_title)
    // One mutable ShareBean is shared by the popup and by every fetch callback. Each fetch
    // overwrites its fields in place before handing it back.
    val shareBean = ShareBean().apply {
        this.url = url
        // Fixed default thumbnail, reused below as the fallback when the response has no image for
        // the chosen language.
        this.thumbUrl = "https://img.example/assets/share_default.jpg"
        this.title = title
        this.description = defaultDesc
    }

    val isHomeShare = (page == "ActivityFragment")
    XPopup.Builder(this)
        .popupAnimation(PopupAnimation.TranslateFromBottom)
        .dismissOnBackPressed(true)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(true)
        .enableDrag(false)
        .asCustom(SharePopView(
            this as Activity,
            shareBean,
            shareBean.title,
            object : SharePopView.ShareCallBack() {
                override fun onPicShareCallback() {
                    super.onPicShareCallback()
                    sharePicToPopView.show()
                }

                // Called for each share channel the user picks. It fetches content by page id and
                // channel, then completes callBack. The subscription goes into composite so the
                // owner can dispose it; with no composite, nothing holds it.
                override fun onGetShareContent(shareWay: String, callBack: (shareBean: ShareBean) -> Unit) {
                    super.onGetShareContent(shareWay, callBack)
                    val subscribe =
                        DataLoader.instance.getCommonShareContent(id, shareWay).subscribe({ response ->
                            when (GlobalVarUtils.lang) {
                                this@clickShare.getString(R.string.language_khmer) -> {
                                    shareBean.thumbUrl = response.data?.imageKm
                                        ?: "https://img.example/assets/share_default.jpg"
                                    shareBean.title = response.data?.headingKm ?: defaultTitle
                                    shareBean.description =
                                        response.data?.contentKm ?: defaultDesc
                                }
                                this@clickShare.getString(R.string.language_zh) -> {
                                    shareBean.thumbUrl = response.data?.imageZh
                                        ?: "https://img.example/assets/share_default.jpg"
                                    shareBean.title = response.data?.headingZh ?: defaultTitle
                                    shareBean.description = response.data?.contentZh ?: defaultDesc
                                }
                                else -> {
                                    shareBean.thumbUrl = response.data?.imageEn
                                        ?: "https://img.example/assets/share_default.jpg"
                                    shareBean.title = response.data?.headingEn ?: defaultTitle
                                    shareBean.description = response.data?.contentEn ?: defaultDesc
                                }
                            }
                            callBack(shareBean)
                        }, {
                            // On error callBack still runs with shareBean as it stands. That is
                            // the defaults, or the values left by an earlier successful fetch,
                            // since the bean is shared.
                            callBack(shareBean)
                        })
                    composite?.add(subscribe)
                }

            },
            showPic = false,
            mCurrentPage = page
        )).show()
}

/**
 * Delegates to Bitmap.createBitmap with the given origin and size. That call throws
 * IllegalArgumentException when the rectangle goes past the bitmap's edges.
 */
fun Bitmap.cropBitmapTop(x: Int, y: Int, width: Int, height: Int): Bitmap {
    return Bitmap.createBitmap(this, x, y, width, height)
}

/**
 * Rounds corners by drawing an opaque rounded rectangle of radius round, in pixels, as a mask on a
 * new ARGB_8888 bitmap. The source is then drawn over it with SRC_IN, so the pixels outside the
 * mask stay transparent.
 */
fun Bitmap.fillet(round: Int): Bitmap {
    val output = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    // Clearing to fully transparent ensures the corners have alpha 0, which is what makes SRC_IN
    // drop the source there.
    canvas.drawARGB(0, 0, 0, 0)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.color = Color.BLACK

    val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
    canvas.drawRoundRect(rectF, round.toFloat(), round.toFloat(), paint)

    val rect = Rect(round, round, round, round)
    canvas.drawRect(rect, paint)

    // With SRC_IN the source is kept only where the destination already has alpha, that is, inside
    // the rounded mask.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    val src = Rect(0, 0, width, height)
    val dst = Rect(0, 0, width, height)
    canvas.drawBitmap(this, src, dst, paint)

    return output
}

/**
 * Builds the key from addressNo and latitude joined by a dash. addressNo "A7" with latitude 11.5
 * gives "A7-11.5", and a null bean gives "null-null". The receiver is not read.
 */
fun TransferRemindBean.getAddressBeanKey(bean: com.chaos.superapp.home.model.AddressBean?): String {
    return "${bean?.addressNo}-${bean?.latitude}"
}

/**
 * Builds the remark from format resources that each take one argument. Building and room are
 * appended only when non-empty, while floor is always appended, even when empty.
 */
fun Context.setupAddressInRemark(building: String, floor: String, room: String): String {
    var resultAddress = ""
    if (building.isNotEmpty()) resultAddress += String.format(getString(R.string.delivery_building_pre), building)
    resultAddress += String.format(getString(R.string.delivery_floor_pre), floor)
    if (room.isNotEmpty()) resultAddress += String.format(getString(R.string.delivery_room_pre), room)

    return resultAddress
}

/**
 * Calculates the actual discount amount for a given coupon at a specific expense level.
 * @param coupon The coupon to calculate the discount for.
 * @param currentTotal The total amount available for discount (expense).
 * @return The discount value, or 0.0 if the threshold is not met.
 */
private fun getActualDiscount(coupon: CouponBeanV2?, currentTotal: Double): Double {
    if (coupon == null) return 0.0
    // Spending below the threshold yields nothing; a total exactly equal to the threshold
    // qualifies.
    if (currentTotal < coupon.thresholdAmount?.amount.obj2Double()) return 0.0
    return if (coupon.discountType == "11") {
        // Proportional discount: min((expense * ratio), cap)
        val ratio = NumCalculateUtils.div(coupon.cashBackRatio.obj2Double(), 100.0)
        val cap = coupon.preferLimitUsd?.amount.obj2Double()
        // cashBackRatio 10 gives ratio 0.1. A total of 80 would give 8, but a cap of 5 limits the
        // result to 5. A non-positive ratio or cap yields 0.
        if (ratio <= 0.0 || cap <= 0.0) 0.0 else min(NumCalculateUtils.mul(currentTotal, ratio), cap)
    } else {
        // Fixed discount
        coupon.couponAmount?.amount.obj2Double()
    }
}

/**
 * Maps market discount amounts from TrialBean by market type.
 */
fun getMarketDiscountsMap(data: TrialBean): Map<Int, Double> {
    val map = mutableMapOf<Int, Double>()

    val firstOrderAmt = data.freeFirstOrderAmount?.amount.obj2Double()
    val regularFullReductionAmt = data.freeFullReductionAmount.amount.obj2Double()
    val originFullReductionAmt = data.originFreeFullReductionAmount.amount.obj2Double()

    var type2Sum = 0.0
    var type8Sum = 0.0

    // Product promotion amounts are summed by activityType: "8" goes into type8Sum and "2" into
    // type2Sum. A product of any other type adds nothing.
    data.products.forEach { product ->
        val discount = product.freeProductPromotionAmount?.amount.obj2Double()
        if (product.productPromotion?.activityType == "8") {
            type8Sum += discount
        }
        if (product.productPromotion?.activityType == "2") {
            type2Sum += discount
        }
    }

    // Only include positive amounts
    if (firstOrderAmt > 0) map[20] = firstOrderAmt
    if (regularFullReductionAmt > 0) map[21] = regularFullReductionAmt
    if (type2Sum > 0) map[23] = type2Sum
    if (type8Sum > 0) map[40] = type8Sum
    // Key 211 keeps the original full-reduction amount, which getAdaptedTotalForCoupon may
    // subtract. Because only positive amounts are stored, a missing key means zero and readers
    // must default it.
    if (originFullReductionAmt > 0) map[211] = originFullReductionAmt

    return map
}

/**
 * Adapts the raw total expense based on activity compatibility and types.
 */
fun getAdaptedTotalForCoupon(
    originalTotal: Double,
    coupon: CouponBeanV2,
    marketDiscounts: Map<Int, Double>
): Double {
    // Adds back onto the total the discount of each market type listed in the coupon's limits. For
    // example, total 50 with limits [20, 21] and discounts {20: 3, 21: 5} gives 58. A coupon with
    // no limit list gets the total back unchanged.
    var actualTotal = originalTotal
    val limits = coupon.limitMarketTypes ?: return actualTotal

    // 1. First order and full reduction
    if (limits.contains(20)) {
        actualTotal = NumCalculateUtils.add(actualTotal, marketDiscounts[20] ?: 0.0)
    }
    if (limits.contains(21)) {
        actualTotal = NumCalculateUtils.add(actualTotal, marketDiscounts[21] ?: 0.0)
    }

    // 2. Store product and SOP, only when they have an amount
    val hasStoreProduct = limits.contains(23)
    var isProductRedundantWithFullReduction = false
    if (hasStoreProduct) {
        val productAmt = marketDiscounts[23] ?: 0.0
        if (productAmt > 0) {
            actualTotal = NumCalculateUtils.add(actualTotal, productAmt)
            // Full reduction not allowed and without amount: deduct the original full reduction amount once
            if (!limits.contains(21) &&
                (marketDiscounts[21] ?: 0.0) == 0.0 &&
                marketDiscounts[211] != 0.0) {
                actualTotal = NumCalculateUtils.sub(actualTotal, marketDiscounts[211] ?: 0.0)
                // The flag keeps the key-211 amount from being taken off a second time in the SOP
                // branch below.
                isProductRedundantWithFullReduction = true
            }
        }
    }

    if (limits.contains(40)) {
        val sopAmt = marketDiscounts[40] ?: 0.0
        // Only a positive amount at key 40 changes the total, so a zero or missing SOP amount also
        // skips the deduction.
        if (sopAmt > 0.0) {
            actualTotal = NumCalculateUtils.add(actualTotal, sopAmt)
            // Same deduction, unless it was already made for the store product
            if (!limits.contains(21) &&
                !isProductRedundantWithFullReduction &&
                (marketDiscounts[21] ?: 0.0) == 0.0 &&
                marketDiscounts[211] != 0.0) {
                actualTotal = NumCalculateUtils.sub(actualTotal, marketDiscounts[211] ?: 0.0)
            }
        }
    }

    return actualTotal
}

/**
 * Builds the discount steps of the store coupons and picks the coupon tip to show.
 */
fun Context.storeCouponDiscount(
    bestCoupons: ArrayList<CouponBeanV2>,
    totalDisCountNum: Double,
    trial: TrialBean,
    callback: (couponDisStr: String, isUseBestCoupon: Boolean, bestPromotionStep: PromotionStep?) -> Unit
) {
    // Every exit reports isUseBestCoupon as false. This early exit also reports empty text and no
    // step.
    if (bestCoupons.isEmpty() || totalDisCountNum <= 0.0) {
        callback("", false, null)
        return
    }

    // The market map is built once and reused for every coupon and every later re-adaptation.
    val marketDiscountsMap = getMarketDiscountsMap(trial)
    val promotionSteps = mutableListOf<PromotionStep>()
    // Each coupon becomes one or more steps of (threshold, discount, coupon, adaptedTotal). A "11"
    // coupon with threshold 20, ratio 0.1 and cap 5 gives steps (20, 2), then (50, 5) where the
    // ratio reaches the cap, then the midpoint (35, 3.5). A non-positive ratio or cap adds no
    // step.
    bestCoupons.forEach { coupon ->
        val adaptedTotal = getAdaptedTotalForCoupon(totalDisCountNum, coupon, marketDiscountsMap)
        val threshold = coupon.thresholdAmount?.amount.obj2Double()

        if (coupon.discountType == "11") {
            val ratio = NumCalculateUtils.div(coupon.cashBackRatio.obj2Double(), 100.0)
            val cap = coupon.preferLimitUsd?.amount.obj2Double()
            if (ratio > 0 && cap > 0) {
                val discountAtStart = min(NumCalculateUtils.mul(threshold, ratio), cap)
                promotionSteps.add(PromotionStep(threshold, discountAtStart, coupon, adaptedTotal))
                // discountAtCap holds the spend at which ratio times spend equals cap, not a
                // discount amount.
                val discountAtCap = cap.div(ratio)
                if (discountAtCap > threshold) {
                    promotionSteps.add(PromotionStep(discountAtCap, cap, coupon, adaptedTotal))
                    val middleThreshold = (threshold + discountAtCap) / 2
                    if (middleThreshold != threshold && middleThreshold != discountAtCap) {
                        val discountAtMiddle = NumCalculateUtils.mul(middleThreshold, ratio)
                        promotionSteps.add(PromotionStep(middleThreshold, discountAtMiddle, coupon, adaptedTotal))
                    }
                }
            }
        } else {
            val discount = coupon.couponAmount?.amount.obj2Double()
            // Other coupons add a single step at their threshold, and only when their fixed amount
            // is positive.
            if (discount > 0) promotionSteps.add(PromotionStep(threshold, discount, coupon, adaptedTotal))
        }
    }

    // Steps are sorted by threshold and then discount. distinctBy keeps the first step of each
    // threshold-discount pair, so when two coupons tie on both values only the earlier one's
    // coupon and adaptedTotal survive.
    val sortedSteps = promotionSteps.sortedWith(compareBy({ it.threshold }, { it.discount }))
    val uniqueSteps = sortedSteps.distinctBy { "${it.threshold}-${it.discount}" }

    uniqueSteps.forEach {
        com.chaos.module_common_business.util.LogUtils.d("storeCouponDiscount ${it.coupon.couponAmount} ${it.adaptedTotal}")
    }

    // Keeps only steps whose discount beats every lower-threshold step, forming a rising
    // staircase. Steps (10, 2), (20, 2), (30, 5), (40, 4) reduce to (10, 2) and (30, 5).
    val maxPromotionSteps = mutableListOf<PromotionStep>()
    var maxDiscount = -1.0
    uniqueSteps.forEach { step ->
        if (step.discount > maxDiscount) {
            maxPromotionSteps.add(step)
            maxDiscount = step.discount
        }
    }

    if (maxPromotionSteps.isEmpty()) {
        callback("", false, null)
        return
    }

    // Picks the highest staircase step whose own adapted total already reaches its threshold; null
    // means no tier is reached yet.
    val achievablePromotion = maxPromotionSteps.lastOrNull { it.adaptedTotal >= it.threshold }

    var couponDisStr: String
    val bestPromotionStep: PromotionStep?

    if (achievablePromotion == null) {
        var minDiff = Double.MAX_VALUE
        var maxDiffDiscount = 0.0
        var bestStepForLockedTip: PromotionStep? = null

        maxPromotionSteps.forEach { step ->
            val diff = NumCalculateUtils.sub(step.threshold, step.adaptedTotal)
            if (diff > 0) {
                val hypotheticalRaw = totalDisCountNum + diff
                val hypotheticalAdapted = getAdaptedTotalForCoupon(hypotheticalRaw, step.coupon, marketDiscountsMap)
                val discountVal = getActualDiscount(step.coupon, hypotheticalAdapted)
                if (diff < minDiff || (diff == minDiff && discountVal > maxDiffDiscount)) {
                    minDiff = diff
                    maxDiffDiscount = discountVal
                    bestStepForLockedTip = PromotionStep(step.threshold, discountVal, step.coupon, step.adaptedTotal)
                }
            }
        }

        if (bestStepForLockedTip == null || minDiff <= 0) {
            callback("", false, null)
            return
        }

        val bStep = bestStepForLockedTip!!
        val nextDiscount = bStep.discount
        val addMoreStr = StringBuilder()

        if (nextDiscount > 0.0) {
            // A missing or unparsable threshold counts as 0. Only such no-threshold coupons get
            // the direct-discount wording; others get the spend-more text with minDiff and then
            // nextDiscount.
            val needAmount = bStep.coupon.thresholdAmount?.amount?.toDoubleOrNull() ?: 0.0
            if (needAmount == 0.0) {
                val couponType = bStep.coupon.discountType
                if (couponType == "11") {
                    val expectedDiscount = bStep.coupon.preferLimitUsd?.amount?.toDoubleOrNull() ?: 0.0
                    val adaptLastTotal = (expectedDiscount - nextDiscount).coerceAtLeast(0.0)
                    val adaptMinTotal = (expectedDiscount - nextDiscount).coerceAtLeast(0.0)
                    addMoreStr.append(String.format(getString(R.string.delivery_coupon_more_discount_money_off), nextDiscount.toString(), adaptLastTotal.toString(), adaptMinTotal.toString()))
                    bStep.usedDiscount = nextDiscount
                } else {
                    // A fixed no-threshold coupon cannot take off more than the step's adapted
                    // total. Discount 5 with adapted total 3 shows 3, and 3 is recorded as
                    // usedDiscount.
                    val showDif = min(nextDiscount, bStep.adaptedTotal)
                    addMoreStr.append(String.format(getString(R.string.delivery_coupon_discount), showDif.toString()))
                    bStep.usedDiscount = showDif
                }
            } else {
                addMoreStr.append(String.format(getString(R.string.delivery_coupon_money_off), minDiff.toString(), nextDiscount.toString()))
            }

            bestPromotionStep = bStep
        } else {
            // A zero discount leaves no step and an empty string.
            bestPromotionStep = null
        }

        couponDisStr = addMoreStr.toString()
    } else {
        // Some tier is reachable, so every input coupon, not just the staircase steps, is priced
        // at the current raw total. The one with the highest actual discount becomes the current
        // candidate.
        var maxAchievableDiscount = 0.0
        var maxAchievableLeftover = Double.MAX_VALUE
        var bestCandAtCurrent: CouponBeanV2? = null

        bestCoupons.forEach { coupon ->
            val capCurrentAdaptedTotal = getAdaptedTotalForCoupon(totalDisCountNum, coupon, marketDiscountsMap)
            val actualValNow = getActualDiscount(coupon, capCurrentAdaptedTotal)

            if (actualValNow > 0.0) {
                // Pick the highest discount; on a tie, the smaller remaining total
                val leftoverExpenseNow = NumCalculateUtils.sub(capCurrentAdaptedTotal, actualValNow)
                if (actualValNow > maxAchievableDiscount || 
                   (actualValNow == maxAchievableDiscount && leftoverExpenseNow < maxAchievableLeftover)) {
                    maxAchievableDiscount = actualValNow
                    maxAchievableLeftover = leftoverExpenseNow
                    bestCandAtCurrent = coupon
                }
            }
        }

        // The built step pairs achievablePromotion's threshold with the candidate's discount,
        // coupon and adapted total, which may come from different coupons.
        var currentBestStep: PromotionStep? = null
        if (bestCandAtCurrent != null) {
            val candCurrentAdaptedTotal = getAdaptedTotalForCoupon(totalDisCountNum, bestCandAtCurrent!!, marketDiscountsMap)
            currentBestStep = PromotionStep(
                achievablePromotion.threshold,
                maxAchievableDiscount,
                bestCandAtCurrent!!,
                candCurrentAdaptedTotal
            )
        }
        
        // A candidate whose threshold is zero or unparsable takes the direct-discount text, capped
        // by its adapted total, or by the raw total when there is no step.
        val currentThreshold = bestCandAtCurrent?.thresholdAmount?.amount?.toDoubleOrNull() ?: 0.0
        if (currentThreshold == 0.0) {
            if (maxAchievableDiscount > 0.0) {
                maxAchievableDiscount = min(maxAchievableDiscount, currentBestStep?.adaptedTotal ?: totalDisCountNum)
                couponDisStr = String.format(getString(R.string.delivery_coupon_discount), maxAchievableDiscount.toString())
            } else {
                couponDisStr = ""
            }
        } else {
            // Otherwise it looks for staircase tiers with a larger discount than the current one.
            // The nearest unreached tier (diff > 0) is chosen, and ties go to the larger discount.
            val matchedGreaterTier = mutableListOf<PromotionStep>()
            maxPromotionSteps.forEach { step ->
                if (step.discount > maxAchievableDiscount) {
                    matchedGreaterTier.add(step)
                }
            }

            var bestNext: PromotionStep? = null
            var bestDiff = 0.0

            matchedGreaterTier.forEach { step ->
                val diff = NumCalculateUtils.sub(step.threshold, step.adaptedTotal)
                if (diff > 0) {
                    val valAdd = NumCalculateUtils.sub(step.discount, maxAchievableDiscount)
                    if (bestNext == null || (diff < bestDiff) || (diff == bestDiff && step.discount > bestNext!!.discount)) {
                        bestDiff = diff
                        bestNext = step
                    }
                }
            }

            if (bestNext == null || bestDiff <= 0.0) {
                if (maxAchievableDiscount > 0.0) {
                    val minLeftoverExpense = min(maxAchievableDiscount, currentBestStep?.adaptedTotal ?: totalDisCountNum)
                    couponDisStr = String.format(getString(R.string.delivery_coupon_discount), minLeftoverExpense.toString())
                } else {
                    couponDisStr = ""
                }
            } else {
                // Example: current discount 2 and next tier (50, 5) with adapted total 42. The
                // text is formatted with 2, the 8 still needed and the 3 extra discount.
                val valNext = bestNext!!.discount
                val valLimitDisAmount = bestDiff
                val discountIncrease = NumCalculateUtils.sub(valNext, maxAchievableDiscount)

                if (discountIncrease > 0.0) {
                    couponDisStr = String.format(
                        getString(R.string.delivery_coupon_more_discount_money_off),
                        maxAchievableDiscount.toString(),
                        valLimitDisAmount.toString(),
                        discountIncrease.toString()
                    )
                } else {
                    maxAchievableDiscount = min(maxAchievableDiscount, bestNext!!.adaptedTotal)
                    couponDisStr = String.format(getString(R.string.delivery_coupon_discount), maxAchievableDiscount.toString())
                }
                // The returned step now describes the next tier. usedDiscount is still set below
                // to the discount reachable at the current total.
                currentBestStep = bestNext
            }
        }
        bestPromotionStep = currentBestStep
        bestPromotionStep?.usedDiscount = maxAchievableDiscount
    }

    val totalMinCost = bestPromotionStep?.threshold
    val maxDiscountReached = bestPromotionStep?.discount
    val coupon = bestPromotionStep?.coupon
    val adaptedCost = bestPromotionStep?.adaptedTotal
    val usedDiscount = bestPromotionStep?.usedDiscount

    com.chaos.module_common_business.util.LogUtils.d(
        "storeCouponDiscount："
                + "达到此优惠所需的消费金额: $totalMinCost"
                + " \n在此消费金额下可获得的优惠金额:$maxDiscountReached"
                + "\n关联的优惠券:$coupon"
                + " \n适配此阶梯的专属购物车总价（已考虑互斥）:$adaptedCost"
                + "\n优惠券已减金额:$usedDiscount"
    )
    // Each path reaches the callback exactly once, and before this function returns.
    callback(couponDisStr, false, bestPromotionStep)
}

/**
 * Computes the activity discount text, the total activity discount and the amount conflicting with the coupon.
 */
fun Context.storeProductDiscount(
    data: TrialBean,
    originalAmount: Double,
    promotionStep: PromotionStep?,
    callback: (activityDisStr: String, activityTotalDisAmount: Double, activityConflictAmount: Double) -> Unit
) {
    val freeDiscountAmount = data.freeDiscountAmount.amount.obj2Double()
    val freeFullReductionAmount = data.freeFullReductionAmount.amount.obj2Double()
    val freeProductDiscountAmount = data.freeProductDiscountAmount?.amount.obj2Double()
    val freeBestSaleDiscountAmount = data.freeBestSaleDiscountAmount?.amount.obj2Double()
    val freeFirstOrderAmount = data.freeFirstOrderAmount?.amount.obj2Double()
    // Sum of the five activity discount amounts of the trial; the activity text is shown only when
    // this sum is positive.
    val activityTotalDisAmount =
        NumCalculateUtils.add(
            freeDiscountAmount,
            freeFullReductionAmount,
            freeProductDiscountAmount,
            freeBestSaleDiscountAmount,
            freeFirstOrderAmount
        )

    var activityConflictAmount = 0.0
    var activityDisStr = if (activityTotalDisAmount > 0.0) {
        String.format(getString(R.string.delivery_activity_discount), "${activityTotalDisAmount}")
    } else ""

    // Example: original 100, activity total 15 and coupon adapted total 95 give a conflict of 95 −
    // 85 = 10.
    if (promotionStep != null && promotionStep.adaptedTotal > 0) {
        // Part of the activity discount that lies inside the coupon's adapted total
        activityConflictAmount = NumCalculateUtils.sub(
            promotionStep.adaptedTotal,
            NumCalculateUtils.sub(originalAmount, activityTotalDisAmount)
        )
        // removeUsedCouponAmt is the activity discount outside the coupon's base. Example: 100 −
        // 95 = 5, plus a coupon discount of 12, gives 17, which beats 15. When the step's
        // threshold is also reached, the text shows only that 5.
        val removeUsedCouponAmt = NumCalculateUtils.sub(originalAmount, promotionStep.adaptedTotal)
        val disAmountWithAddBestOrder = NumCalculateUtils.add(removeUsedCouponAmt, promotionStep.discount)
        if (disAmountWithAddBestOrder > activityTotalDisAmount && promotionStep.adaptedTotal >= promotionStep.threshold) {
            activityDisStr = String.format(getString(R.string.delivery_activity_discount), "$removeUsedCouponAmt")
        }
    }
    callback(activityDisStr, activityTotalDisAmount, activityConflictAmount)
}

/**
 * Shared non-mutually-exclusive discount display logic.
 * Account for conflict (互斥) logic between coupon and activity discounts and show/hide accordingly.
 */
fun Context.handleNonMutexScenario(
    data: TrialBean,
    bestCoupons: ArrayList<CouponBeanV2>,
    totalAmount: Double,
    originalAmount: Double,
    discountInfo: TextView,
    tvActivityDisAmount: TextView,
    shopCartLayout: ConstraintLayout,
    callback: (bestPromotionStep: PromotionStep?, couponDisStr: String, activityConflictAmount: Double) -> Unit
) {
    // These locals are filled synchronously by the two callbacks below.
    var activityDisStr = ""
    var activityTotalDisAmount = 0.0
    var bestPromotionStep: PromotionStep? = null
    var activityConflictAmount = 0.0
    var couponDisStr = ""
    // Must run before storeProductDiscount, which needs the step chosen here to work out the
    // conflict.
    storeCouponDiscount(bestCoupons, totalAmount, data) { couponDisStrFun, _, bestPromotionStepFun ->
        couponDisStr = couponDisStrFun
        bestPromotionStep = bestPromotionStepFun
    }
    storeProductDiscount(data, originalAmount, bestPromotionStep) { activityDisStrFun, activityPromotion, activityConflictAmountFun ->
        activityDisStr = activityDisStrFun
        activityTotalDisAmount = activityPromotion
        activityConflictAmount = activityConflictAmountFun
    }

    // Determine display by comparing available discounts after mutex logic
    if (null != bestPromotionStep) {
        // Activity discount outside the coupon's adapted total
        val disAmountWithActivity = NumCalculateUtils.sub(originalAmount, bestPromotionStep!!.adaptedTotal)
        // Total discount when the coupon is used
        val disAmountWithCoupon = NumCalculateUtils.add(disAmountWithActivity, bestPromotionStep!!.discount)

        com.chaos.module_common_business.util.LogUtils.d("storeCouponDiscount 互斥金额：$activityConflictAmount")

        // Scenario where mutex logic was checked
        if (activityConflictAmount > 0) {
            // Example: original 100, adapted 95 and coupon discount 8 give 13, below the activity
            // total of 15, so only the activity text shows. A tie also goes to the activity.
            if (disAmountWithCoupon < activityTotalDisAmount) {
                showOrHideCartTopDiscountMsg(
                    "", activityDisStr,
                    discountInfo, tvActivityDisAmount, shopCartLayout
                )
                // A toast appears only when a previous non-zero choice differs from this one. The
                // choice is then recorded as the activity.
                if (shouldShowToast(MerchantDetailFragment.lastBestDiscountChoice, 2)) {
                    ToastUtil.showToast(getString(R.string.delivery_best_discount_apply_for_you))
                }
                MerchantDetailFragment.lastBestDiscountChoice = 2 // 2 for activity
            } else if (disAmountWithCoupon == activityTotalDisAmount) {
                showOrHideCartTopDiscountMsg(
                    "", activityDisStr,
                    discountInfo, tvActivityDisAmount, shopCartLayout
                )
                if (shouldShowToast(MerchantDetailFragment.lastBestDiscountChoice, 2)) {
                    ToastUtil.showToast(getString(R.string.delivery_best_discount_apply_for_you))
                }
                MerchantDetailFragment.lastBestDiscountChoice = 2 // 2 for activity
            } else {
                // The coupon wins, so only its text shows. Only this branch and the no-conflict
                // branch invoke callback; when the activity wins or there is no step, it is never
                // called.
                showOrHideCartTopDiscountMsg(
                    couponDisStr, "",
                    discountInfo, tvActivityDisAmount, shopCartLayout
                )
                if (shouldShowToast(MerchantDetailFragment.lastBestDiscountChoice, 1)) {
                    ToastUtil.showToast(getString(R.string.delivery_best_discount_apply_for_you))
                }
                MerchantDetailFragment.lastBestDiscountChoice = 1 // 1 for coupon
                callback(bestPromotionStep, couponDisStr, activityConflictAmount)
            }
        } else {
            // With no conflict both texts show together, and lastBestDiscountChoice is left
            // unchanged.
            showOrHideCartTopDiscountMsg(
                couponDisStr, activityDisStr,
                discountInfo, tvActivityDisAmount, shopCartLayout
            )
            callback(bestPromotionStep, couponDisStr, activityConflictAmount)
        }
    } else {
        // No coupon found, only activity discounts apply
        showOrHideCartTopDiscountMsg(
            "", activityDisStr, discountInfo, tvActivityDisAmount,
            shopCartLayout
        )
        // Without a coupon step, the choice becomes 2 when the activity total is positive and 0
        // otherwise. The toast check compares against the previous choice first.
        if (activityTotalDisAmount > 0) {
            if (shouldShowToast(MerchantDetailFragment.lastBestDiscountChoice, 2)) {
                ToastUtil.showToast(getString(R.string.delivery_best_discount_apply_for_you))
            }
        }
        MerchantDetailFragment.lastBestDiscountChoice =
            if (activityTotalDisAmount > 0) 2 else 0 // 2 for activity, 0 for none
    }
}

/**
 * Empty activity text hides its view with GONE. The coupon view turns INVISIBLE, keeping its
 * space, when the text is empty or the cart popup is marked showing.
 */
fun Context.showOrHideCartTopDiscountMsg(
    couponInfo: String,
    activityInfo: String,
    discountInfo: TextView,
    tvActivityDisAmount: TextView,
    shopCartLayout: ConstraintLayout
) {
    tvActivityDisAmount.text = activityInfo
    val activityDisChanged = activityInfo.isEmpty()
    tvActivityDisAmount.visibility = if (activityDisChanged) View.GONE else View.VISIBLE

    // Hide the coupon text when it is empty or the cart popup is showing
    discountInfo.text = couponInfo
    discountInfo.visibility =
        if (couponInfo.isEmpty() || MerchantDetailFragment.cartPopupViewShowStatus == true) View.INVISIBLE else View.VISIBLE

    try {
        if (couponInfo.isNotEmpty()) {
            val spannableString = SpannableStringBuilder(couponInfo)
            // Colors each dollar amount in the coupon text: "Get $3.5 off" colors "$3.5".
            // range.last is inclusive, so 1 is added to get the exclusive end that setSpan takes.
            val pattern = "\\$\\d+(\\.\\d+)?".toRegex()
            pattern.findAll(couponInfo).forEach { matchResult ->
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FC2040)),
                    matchResult.range.first,
                    matchResult.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            discountInfo.text = spannableString
        } else {
            // Empty coupon text gets the color on the whole view instead; the catch block applies
            // the same fallback if building the spans throws.
            discountInfo.setTextColor(ContextCompat.getColor(this, R.color.color_FC2040))
        }
    } catch (e: Exception) {
        discountInfo.setTextColor(ContextCompat.getColor(this, R.color.color_FC2040))
    }

    // The background uses the same hidden condition as the coupon text, so the gradient appears
    // only while coupon text is visible.
    shopCartLayout.background =
        getShopCartLayoutBackground(couponInfo.isEmpty() || MerchantDetailFragment.cartPopupViewShowStatus == true)
}

/**
 * The transparent and gradient versions share the same four radii, 30, 30, 10 and 10 dp, so
 * switching between them keeps the shape.
 */
fun Context.getShopCartLayoutBackground(couponEmpty: Boolean): Drawable {
    return if (couponEmpty) {
        DrawableCreator.Builder()
            .setSolidColor(AppUtils.parseColor("#00000000"))
            .setCornersRadius(
                UIUtil.dip2px(this, 30.0).toFloat(),
                UIUtil.dip2px(this, 30.0).toFloat(),
                UIUtil.dip2px(this, 10.0).toFloat(),
                UIUtil.dip2px(this, 10.0).toFloat()
            )
            .build()
    } else {
        DrawableCreator.Builder()
            .setGradientAngle(180)
            .setGradientColor(
                AppUtils.parseColor("#FFDCE6"),
                AppUtils.parseColor("#FFFEFD")
            )
            .setCornersRadius(
                UIUtil.dip2px(this, 30.0).toFloat(),
                UIUtil.dip2px(this, 30.0).toFloat(),
                UIUtil.dip2px(this, 10.0).toFloat(),
                UIUtil.dip2px(this, 10.0).toFloat()
            )
            .build()
    }
}

/**
 * 设置优惠券/活动可用的接口检查参数（bestCouponBody）
 */
fun TrialBean.setupBestCouponParams(amountNum: Double = 0.0) {
    // Mutates the shared MerchantDetailFragment.bestCouponBody in place; whatever holds that
    // object sees the new values.
    MerchantDetailFragment.bestCouponBody.apply {
        this.storeNo = this@setupBestCouponParams.storeNo
        this.merchantNo = this@setupBestCouponParams.merchantNo
        // Clearing before refilling keeps activity numbers from an earlier trial from piling up.
        this.activityNos.clear()
        this@setupBestCouponParams.activityNos?.also { activityNos.addAll(it) }
        this.packingAmt = this@setupBestCouponParams.packageFee.amount
        this.useVoucherCoupon = this@setupBestCouponParams.useVoucherCoupon

        // 商户专属活动（商户满减，首单活动）
        activityDiscountAmount.remove("STORE_FIRST_ORDER")
        // These keys are removed first so a promotion missing from this trial doesn't leave a
        // stale entry behind.
        activityDiscountAmount.remove("STORE_FULL_REDUCTION")
        activityMap.remove("STORE_FIRST_ORDER")
        activityMap.remove("STORE_FULL_REDUCTION")
        // Marketing types "18" and "21" both write the STORE_FULL_REDUCTION key, so a later
        // promotion in the list overwrites an earlier one.
        for (i in this@setupBestCouponParams.promotions) {
            when (i.marketingType) {
                "20" -> {
                    this.activityDiscountAmount["STORE_FIRST_ORDER"] =
                        i.discountAmount.obj2Double()
                    this.activityMap["STORE_FIRST_ORDER"] = i.activityNo
                }

                // 商户满减活动
                "18", "21" -> {
                    this.activityDiscountAmount["STORE_FULL_REDUCTION"] =
                        i.discountAmount.obj2Double()
                    this.activityMap["STORE_FULL_REDUCTION"] = i.activityNo
                }

                else -> {}
            }
        }

        // Cleared before summing so each call totals only this trial's products.
        activityDiscountAmount.remove("SOP")
        activityDiscountAmount.remove("STORE_PRODUCT")
        // 无门槛增加购活动（SOP），商户/区域指定商品优惠，
        for (product in this@setupBestCouponParams.products) {
            val productMoney = product.freeProductPromotionAmount?.amount.obj2Double()

            if (product.productPromotion?.activityType == "8") {
                val originMoney = this.activityDiscountAmount["SOP"] ?: 0.0
                this.activityDiscountAmount["SOP"] = NumCalculateUtils.add(productMoney, originMoney)
            }

            if (product.productPromotion?.activityType == "2") {
                val originMoney = this.activityDiscountAmount["STORE_PRODUCT"] ?: 0.0
                this.activityDiscountAmount["STORE_PRODUCT"] =
                    NumCalculateUtils.add(productMoney, originMoney)
            }
        }

        // 总优惠金额
        val disTmpDiscount = NumCalculateUtils.add(
            this@setupBestCouponParams.freeDiscountAmount.amount.obj2Double(),
            this@setupBestCouponParams.freeFullReductionAmount.amount.obj2Double(),
            this@setupBestCouponParams.freeProductDiscountAmount?.amount.obj2Double(),
            this@setupBestCouponParams.freeBestSaleDiscountAmount?.amount.obj2Double(),
            this@setupBestCouponParams.freeFirstOrderAmount?.amount.obj2Double(),
        )

        // 参与优惠金额
        val disAmount = NumCalculateUtils.sub(
            NumCalculateUtils.add(amountNum, this@setupBestCouponParams.packageFee.amount.obj2Double()),
            disTmpDiscount
        )

        // Example: amountNum 40, packing fee 2 and total discounts 7 give totalOriginPrice 42 and
        // amount 35.
        this.totalOriginPrice =
            NumCalculateUtils.add(amountNum, this@setupBestCouponParams.packageFee.amount.obj2Double())
                .toString()
        this.amount = disAmount.toString()
    }
}

/**
 * Last choice 1 and current choice 2 gives true. Last choice 0 gives false, so the first choice
 * ever recorded never shows a toast.
 */
private fun shouldShowToast(lastChoice: Int, currentChoice: Int): Boolean {
    // Only show toast when:
    // 1. There is actually a choice (not 0)
    // 2. It's different from the last choice
    // 3. We have a valid previous choice (not 0)
    return currentChoice != 0 && 
           lastChoice != 0 && 
           currentChoice != lastChoice
}
