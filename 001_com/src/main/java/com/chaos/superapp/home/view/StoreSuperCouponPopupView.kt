/*
 * Shows a store's coupons in a bottom popup, in one of three modes chosen by the constructor
 * arguments. With a result bean it skips loading and only plays a scale, lottie and number-rolling
 * animation of that bean. With mSwell set it fetches mega coupons into a vertical list whose item
 * clicks send the swell request; otherwise it fetches the store's coupon packages into a
 * horizontal list with a highlighted promotion title. A successful swell request dismisses the
 * current popup and opens a fresh instance in result mode, so the two stages never share view
 * state. highLight turns "(%...)" markers in server text into red spans.
 */
package com.chaos.superapp.home.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.MegaSuperCouponBean
import com.chaos.module_common_business.model.SuperCouponMultiBean
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.chaos.superapp.home.adapter.SuperCouponAdapter
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.view.NumberRollingTextView
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

/**
 * mStoreNo is passed to every request; a non-null onlyShowSwellBean switches the popup into
 * result-only mode, and autoDismiss is read only in that mode, to close the popup after the
 * glitter animation.
 */
class StoreSuperCouponPopupView(
    var mContext: Context,
    val mStoreNo: String,
    val mSwell: Boolean,
    val onlyShowSwellBean: MegaSuperCouponBean? = null,
    val autoDismiss: Boolean = false
) : BottomPopupView(mContext) {

    /**
     * Gap of 15dp in pixels before each item of the non-swell horizontal list.
     */
    private val mSpace: Int
    /**
     * 8dp in pixels, used for two corner radii of the card and for the vertical gap between swell
     * list items.
     */
    private val mSpace_8: Float

    init {
        mSpace = UIUtil.dp2px(context, 15f)
        mSpace_8 = UIUtil.dp2px(context, 8f).toFloat()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_store_super_coupon_pop_view

    /**
     * Result mode keeps the base class height limit; the list modes are capped at 65% of the
     * screen, so a 2000px tall screen gives 1300px.
     */
    override fun getMaxHeight(): Int = if (null != onlyShowSwellBean) {
        super.getMaxHeight()
    } else {
        (context.resources.displayMetrics.heightPixels * .65f).toInt()
    }

    /**
     * Both show methods differ only in the entrance animation; each closes on an outside touch and
     * disables drag.
     */
    fun showFromBottom() {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(this)
            .show()
    }

    /**
     * getSwellCoupon opens the result popup through this method, with no popup animation, so the
     * scale step in couponSwellAnimation is the only visible entrance.
     */
    fun showFromCenter() {
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(this)
            .show()
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        val clRoot = getConstraintLayout(R.id.cl_root)!!
        val clDialogRoot = getConstraintLayout(R.id.cl_dialog_root)!!
        val closeIcon = getImageView(R.id.iv_close)
        val title = getTextView(R.id.tv_title)
        val promotionTitle = getTextView(R.id.tv_promotion_title)
        val promotionSubTitle = getTextView(R.id.tv_promotion_subtitle)
        val swellRule = getTextView(R.id.tv_swell_rule)
        val recyclerView = getRecycleView(R.id.recyclerView)
        val loading = findViewById<LottieAnimationView>(R.id.loading)
        // Taps on the outer root close the popup just like the close icon.
        clRoot!!.clicks().subscribe {
            dismiss()
        }
        closeIcon!!.clicks().subscribe {
            dismiss()
        }
        // Result mode hides the list card as INVISIBLE rather than GONE, so it still takes its
        // layout space, then returns before the loading animation or any request starts.
        onlyShowSwellBean?.run {
            clDialogRoot.visibility = View.INVISIBLE
            couponSwellAnimation(this, autoDismiss)
            return
        }
        // The lottie spinner runs until the request of either branch succeeds or fails.
        loading.playAnimation()
        if (mSwell) {
            // bg
            val drawableRoot = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, mSpace_8, mSpace_8)
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_F3F4FA))
                .build()
            // Grey card with corner radii of 0, 0, 8dp and 8dp.
            clDialogRoot.background = drawableRoot
            // data
            promotionTitle.visibility = View.GONE
            promotionSubTitle.visibility = View.GONE
            // Only this branch sets an item listener, so only swell coupons react to taps.
            val adapter = SuperCouponAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    mSpace_8.toInt(),
                    SpacesItemDecoration.BOTTOM_SPACE
                )
            )
            // The clicked row's bean carries the coupon number and code that getSwellCoupon sends.
            adapter.listener = com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val superSwellCouponMultiBean =
                    adapter.data[position] as SuperCouponMultiBean
                getSwellCoupon(superSwellCouponMultiBean, clDialogRoot!!)
            }
            DataLoader.getInstance().queryStoreMegaSuperCoupon(mStoreNo).subscribe({
                it.data?.let { swell ->
                    title.text = swell.title
                    // The three-line rule text is shown only when the server sends a threshold;
                    // the first line formats that threshold into its string.
                    swell.minCouponThreshold?.let { minCouponThreshold ->
                        minCouponThreshold.run {
                            val swellRuleText = StringBuilder("")
                            swellRuleText.append(
                                String.format(
                                    mContext.getString(R.string.delivery_coupon_swell_rule_1),
                                    minCouponThreshold
                                )
                            ).append("\n")
                            swellRuleText.append(
                                mContext.getString(
                                    R.string.delivery_coupon_swell_rule_2
                                )
                            ).append("\n")
                            swellRuleText.append(
                                mContext.getString(
                                    R.string.delivery_coupon_swell_rule_3
                                )
                            )
                            swellRule.text = swellRuleText.toString()
                            swellRule.visibility = View.VISIBLE
                        }
                    }
                    // A missing threshold is passed to each item as an empty string.
                    val divideAmount = swell.minCouponThreshold ?: ""
                    val multiBeanList = mutableListOf<SuperCouponMultiBean>()
                    swell.itemList?.forEach { item ->
                        multiBeanList.add(SuperCouponMultiBean().apply {
                            this.buildSwellCoupon(item, divideAmount)
                        })
                    }
                    // When the list is not empty, the first row is repeated at the end, so items
                    // A, B, C become A, B, C, A.
                    if (multiBeanList.isNotEmpty()) {
                        // 将第一条数据再追加到末尾
                        val tail = multiBeanList[0]
                        multiBeanList.add(tail)
                    }
                    adapter.setNewData(multiBeanList, true)
                }
                // The spinner is hidden even when the response carries no data, leaving the card
                // with an empty title and list.
                loading.cancelAnimation()
                loading.visibility = View.GONE
            }, {
                // On failure the popup shows the error message, or a generic network message when
                // there is none, and closes itself.
                ToastUtil.showToast(it.message ?: mContext.getString(R.string.net_exception))
                loading.cancelAnimation()
                dismiss()
            })
        } else {
            // bg
            val drawableRoot = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, mSpace_8, mSpace_8)
                .setSolidColor(ContextCompat.getColor(mContext, R.color.white))
                .build()
            clDialogRoot.background = drawableRoot
            // data
            val adapter = SuperCouponAdapter()
            // Horizontal list with a 15dp gap on the left of each item.
            recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    mSpace,
                    SpacesItemDecoration.LEFT_SPACE
                )
            )
            DataLoader.getInstance().queryStoreSuperCoupon(mStoreNo).subscribe({
                it.data?.let { pop ->
                    val multiBeanList = mutableListOf<SuperCouponMultiBean>()
                    pop.couponPackageList?.forEach { item ->
                        multiBeanList.add(SuperCouponMultiBean().apply {
                            this.buildCoupon(item)
                        })
                    }
                    adapter.setNewData(multiBeanList, true)
                    title.text = pop.titleName
                    // Server text marks highlighted parts with "(%...)"; highLight strips the
                    // markers and colours those parts.
                    promotionTitle.text = highLight(mContext, pop.maxReductionTitleName)
                    // The subtitle stays hidden unless a maximum discount amount is present; only
                    // its presence is checked here, not its value.
                    pop.maxMegaDiscountAmount?.run {
                        promotionSubTitle.visibility = View.VISIBLE
                    }
                }
                loading.cancelAnimation()
                loading.visibility = View.GONE
            }, {
                ToastUtil.showToast(it.message ?: mContext.getString(R.string.net_exception))
                loading.cancelAnimation()
                dismiss()
            })
        }
    }

    /**
     * Animates a swell result in three timed steps. The card scales 0.5 to 1.2 to 1 over 1000ms.
     * When that ends the lotties start, and 500ms later the amount rolls from the original to the
     * mega value over 2000ms. 2500ms after the scale ends, the glitter fades in and out over
     * 1000ms, so the whole run lasts about 4500ms, after which autoDismiss may close the popup.
     */
    private fun couponSwellAnimation(bean: MegaSuperCouponBean, autoDismiss: Boolean) {
        val clRoot = getConstraintLayout(R.id.cl_root_swell)!!
        val lottieBgView = findViewById<LottieAnimationView>(R.id.lottie_bg_view)
        val lottieFgView = findViewById<LottieAnimationView>(R.id.lottie_fg_view)
        val tvAmount = findViewById<NumberRollingTextView>(R.id.tv_amount_swell)
        val ivGlitter = getImageView(R.id.iv_amount_glitter)
        val tvCouponName = getTextView(R.id.tv_coupon_name_swell)
        val tvExpireTime = getTextView(R.id.tv_expire_time_swell)
        val tvCouponDivide = getTextView(R.id.tv_threshold_swell)
        clRoot.visibility = View.VISIBLE
        tvCouponName.text = bean.megaCouponName
        tvExpireTime.text =
            mContext.getString(R.string.coupon_item_valid_util) + ": " + bean.expireDate
        tvCouponDivide.text = String.format(
            mContext.getString(R.string.delivery_coupon_swell_valid_for_order_over),
            bean.megaCouponThreshold.toString()
        )
        // A missing or non-numeric amount becomes 0, so "12.5" gives 12.5f and "abc" gives 0f.
        val originalAmount = bean.originalCouponAmount?.amount?.toFloatOrNull() ?: 0f
        // Shows the pre-swell amount first; the later setValue call with true moves it to the mega
        // amount.
        tvAmount.setValue(originalAmount, false)

        // 第一阶段动画（从0.5倍放大到1.2倍）
        val scaleUpX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 0.5f),   // 从0.5开始
            Keyframe.ofFloat(0.5f, 1.2f), // 0.5时放大到1.2倍
            Keyframe.ofFloat(1f, 1f)   // 结束回到1，无负数，平滑过渡
        )
        val scaleUpY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 0.5f),
            Keyframe.ofFloat(0.5f, 1.2f),
            Keyframe.ofFloat(1f, 1f)
        )
        // Keyframes at fractions 0, 0.5 and 1 scale both axes together, so the card overshoots to
        // 1.2 at 500ms and settles at normal size at 1000ms.
        val scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(clRoot, scaleUpX, scaleUpY).apply {
            duration = 1000  // 第一阶段持续时间
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // Every later step is timed from the end of the scale step, not from popup
                // creation.
                override fun onAnimationEnd(animation: Animator) {
                    // 第一阶段结束后立即开始第二阶段动画
                    lottieBgView.visibility = View.VISIBLE
                    lottieFgView.visibility = View.VISIBLE
                    lottieBgView.playAnimation()
                    lottieFgView.playAnimation()
                    tvAmount.setAnimationDuration(2000)
                    val megaAmount = bean.megaCouponDiscount?.toFloatOrNull() ?: 0f
                    // Rolls to the mega discount 500ms after the lotties start; a missing or
                    // non-numeric discount rolls to 0.
                    tvAmount.postDelayed({ tvAmount.setValue(megaAmount, true) }, 500)
                    // The 2500ms delay equals the 500ms wait plus the 2000ms duration set above,
                    // so the glitter starts as the roll is set to finish.
                    tvAmount.postDelayed(Runnable {
                        // Alpha goes from 0 to 1 and back to 0, so the glitter is fully visible at
                        // the midpoint and hidden again at the end.
                        ValueAnimator.ofFloat(0f, 1f, 0f).apply {
                            duration = 1000
                            interpolator = AccelerateDecelerateInterpolator()
                            addUpdateListener { animator ->
                                val value = animator.animatedValue as Float
                                ivGlitter.alpha = value
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // Only result popups built with autoDismiss close themselves;
                                    // the one opened by getSwellCoupon uses the default false and
                                    // stays open until it is tapped.
                                    if (autoDismiss) {
                                        dismiss()
                                    }
                                }
                            })
                            start()
                        }
                    }, 2500)
                }
            })
        }
        scaleUpAnimator.start()
    }

    /**
     * Stops both lottie views before the base dismissal runs.
     */
    override fun onDismiss() {
        val lottieBgView = findViewById<LottieAnimationView>(R.id.lottie_bg_view)
        val lottieFgView = findViewById<LottieAnimationView>(R.id.lottie_fg_view)
        lottieBgView.cancelAnimation()
        lottieFgView.cancelAnimation()
        super.onDismiss()
    }

    /**
     * Sends the tapped coupon's number and code to the swell request, with an empty string for
     * either one when it is null.
     */
    private fun getSwellCoupon(bean: SuperCouponMultiBean, clDialogRoot: ConstraintLayout) {
        val swellCoupon = bean.superSwellCoupon
        DataLoader.getInstance()
            .megaStoreSuperCoupon(
                mStoreNo,
                swellCoupon.couponNo ?: "",
                swellCoupon.couponCode ?: "",
                "10", ""
            )
            .subscribe({
                // A response without data, or without a mega coupon number, counts as a failure:
                // only a toast is shown and this popup stays open.
                if (null == it.data || it.data!!.megaCouponNo.isNullOrEmpty()) {
                    ToastUtil.showToast(mContext.getString(R.string.net_exception))
                    return@subscribe
                }
                // Copies the tapped coupon's money into the result, so the result popup starts its
                // rolling number from the pre-swell amount.
                it.data?.originalCouponAmount = swellCoupon.couponMoney
                dismiss()
                // A new instance in result mode replaces this popup; mSwell is true but has no
                // effect there, because onCreate returns early.
                StoreSuperCouponPopupView(
                    context,
                    mStoreNo,
                    true,
                    it.data
                ).showFromCenter()
            }, {
                // On a request error only a toast is shown and the list stays open.
                ToastUtil.showToast(it.message ?: mContext.getString(R.string.net_exception))
            })
    }

    companion object {
        /**
         * Returns content with every "(%" and ")" removed and up to two parts coloured red. For
         * example, "Up to (%5) off (%10)" becomes "Up to 5 off 10": indexStart 6 and indexStart2 7
         * colour "5", and the second marker at 15 minus 3 gives 12 while the ")" search gives 14,
         * which colours "10". A null content gives an empty string.
         */
        fun highLight(context: Context, content: String?): SpannableString {
            if (content == null) {
                return SpannableString("")
            }
            // indexEnd searches after the first marker; with no marker at all, both indexes are -1
            // and no span is set.
            var indexStart = content.indexOf("(%")
            var indexEnd = content.indexOf("(%", indexStart + 1)
            val indexContent = content.replace("(%", "")
            // The "(%" pairs are already gone here, so when no ")" comes earlier, the first ")"
            // index is also the exclusive end of the first part in the final text.
            val indexStart2 = indexContent.indexOf(")")
            // The search starts near the second marker, shifted by 2 for the removed first "(%",
            // and the result drops 1 for the first ")" removed next, so 15 becomes 14.
            var indexEnd2 = indexContent.indexOf(")", indexEnd - 2) - 1
            val indexContentDst = indexContent.replace(")", "")
            val spannableString = SpannableString(indexContentDst)
            //如果只要第一个，就可以不传startIndex
            if (indexStart != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.color_FC2040)
                    ), indexStart, indexStart2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            //传了第二个就一定要传第一个
            if (indexEnd != -1) {
                // Shifts the second marker's index left by 3, two characters for the first "(%"
                // and one for the first ")", so 15 becomes 12.
                indexEnd -= 3
                // The end of the second span is limited to the length of the stripped text.
                indexEnd2 = if (indexEnd2 > indexContentDst.length) {
                    indexContentDst.length
                } else {
                    indexEnd2
                }
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.color_FC2040)
                    ), indexEnd, indexEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }
}
