/*
 * Binds two kinds of super-coupon rows into a tracked multi-type list. View type 0 shows a coupon
 * package card: price, struck-through face value, a computed discount label and a throttled tap
 * that resolves a share route. View type 1 shows one stacked coupon with its background, quantity,
 * threshold and validity text. Each bind reads bean.superCoupon or bean.superSwellCoupon by the
 * holder's view type, so an item's type decides which nested bean is read. Type-1 binds reset
 * margins and visibility on every pass because holders are recycled, and type-1 taps are forwarded
 * through the public listener field.
 */
package com.chaos.superapp.home.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.SuperCouponBean
import com.chaos.module_common_business.model.SuperCouponMultiBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.tracker.track.BaseMultiItemQuickTrackAdapter
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks

import java.util.concurrent.TimeUnit

/**
 * The item type values 0 and 1 registered here must match the branches in convert, or a row
 * inflates a layout whose view ids that branch does not look up.
 */
class SuperCouponAdapter(data: List<SuperCouponMultiBean> = emptyList()) : BaseMultiItemQuickTrackAdapter<SuperCouponMultiBean, BaseViewHolder>(data.toMutableList()) {
    init {
        addItemType(0, R.layout.item_store_super_coupon)
        addItemType(1, R.layout.item_store_super_coupon_swell)
    }

    /**
     * Only type-1 rows that are not in the last position report taps here, from their tv_swell
     * view.
     */
    var listener: BaseQuickAdapter.OnItemClickListener? = null

    @SuppressLint("DefaultLocale","CheckResult")
    override fun convert(helper: BaseViewHolder, bean: SuperCouponMultiBean) {
        when (helper.itemViewType) {
            0 -> {
                val bean = bean.superCoupon
                val tvPiece = helper.getView<AppCompatTextView>(R.id.tv_piece)
                // When every item shares one face value, e.g. faces [5, 5, 5] with couponCount
                // "3", the label reads "$5 x 3"; otherwise it shows couponCount alone. A null or
                // empty list counts as all-same.
                if (isAllOutCouponFaceValueSame(bean.itemList)) {
                    tvPiece.text = "$${bean.itemList?.firstOrNull()?.faceValue} x ${bean.couponCount}"
                } else {
                    tvPiece.text = bean.couponCount
                }
                tvPiece.typeface = Typeface.createFromAsset(
                        mContext.getAssets(), "fonts/DIN-Bold.otf")
                // 套餐叠减 显示 最高优惠 金额，否则显示 最高立减金额
                if (bean.packageType == "20") {
                    helper.setText(R.id.tv_max_amount, String.format(mContext.getString(R.string.delivery_swell_up_to_off), bean.maxMegaDiscountAmount))
                } else {
                    helper.setText(R.id.tv_max_amount, String.format(mContext.getString(R.string.delivery_up_to_off), bean.maxReductionAmount))
                }

                val tvAmount = helper.getView<AppCompatTextView>(R.id.tv_amount)
                tvAmount.text = bean.price
                tvAmount.typeface = Typeface.createFromAsset(
                        mContext.getAssets(), "fonts/DIN-Bold.otf")

                val tvOriginalAmount = helper.getView<AppCompatTextView>(R.id.tv_original_amount)
                tvOriginalAmount.text = "$" + bean.totalFaceValue
                // OR-ing keeps the paint's existing flags and only adds the strike-through.
                tvOriginalAmount.paint.flags = tvOriginalAmount.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                val tvLimitDiscount = helper.getView<AppCompatTextView>(R.id.tv_limit_discount)
                if (!bean.price.isNullOrEmpty() && !bean.totalFaceValue.isNullOrEmpty()) {
                    tvLimitDiscount.visibility = View.VISIBLE
                    // Both values are scaled by 100 before dividing, so price "8" and total "10"
                    // give rate 0.8. In Chinese this becomes "8.0" (rate times 10); otherwise it
                    // becomes "20%" (100 minus rate times 100, truncated to an int).
                    val rate = NumCalculateUtils.div(bean.price.obj2Double() * 100, bean.totalFaceValue.obj2Double() * 100)
                    val discount = if (StoreCommonConvert.isZh(tvLimitDiscount.context)) "${NumCalculateUtils.mul(rate, 10.0)}" else "${NumCalculateUtils.sub(100.0, NumCalculateUtils.mul(rate, 100.0)).toInt()}%"

                    tvLimitDiscount.text = String.format(tvLimitDiscount.context.getString(R.string.delivery_limit_time_discount), discount)
                } else {
                    tvLimitDiscount.visibility = View.GONE
                }

                val root = helper.getView<View>(R.id.root)
                // throttleFirst lets the first tap through and drops any further taps within the
                // next 2 seconds.
                root.clicks().throttleFirst(2000L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // The UAT environment uses a fixed host. Other environments read the
                            // host from the remote config key "user_super_coupon_share_host_url".
                            // Both append the package code as the code query parameter.
                            if (GlobalVarUtils.enviroment == "UAT") {
                                RouteUtil.getValidRoute(
                                        "https://www-uat.superapp.example/app/superCoupon?code=${bean.packageCode}"
                                )
                            } else {
                                RouteUtil.getValidRoute(
                                        "${FirebaseHelper.getInstance().getValue("user_super_coupon_share_host_url").asString()}?code=${bean.packageCode}"
                                )
                            }
                        }
            }
            1 -> {
                val bean = bean.superSwellCoupon

                // A couponQuantity above 1 selects the multi background and a 10 dp top margin for
                // the name block; at density 3.0 that is 30 px.
                if (bean.couponQuantity.obj2Int() > 1) {
                    //多套餐券背景
                    helper.getView<ConstraintLayout>(R.id.cl_swell).background = ContextCompat.getDrawable(mContext, R.mipmap.ic_store_super_multi_bg)
                    helper.getView<LinearLayout>(R.id.ll_coupon_name).apply {
                        // The cast requires ll_coupon_name's parent to be a ConstraintLayout; a
                        // different parent would throw here.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        val topMargin = (10 * mContext.resources.displayMetrics.density).toInt()
                        params.topMargin = topMargin
                        layoutParams = params
                    }
                } else {
                    //单套餐券背景
                    helper.getView<ConstraintLayout>(R.id.cl_swell).background = ContextCompat.getDrawable(mContext, R.mipmap.ic_store_super_single_bg)
                    helper.getView<LinearLayout>(R.id.ll_coupon_name).apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        // The margin is set back to 0 explicitly because a recycled holder may
                        // still carry the 10 dp margin from a multi-coupon bind.
                        params.topMargin = 0
                        layoutParams = params
                    }
                }
                if (bean.couponQuantity.obj2Int() > 1) {
                    // In this holder API, setGone with true makes the view VISIBLE and false makes
                    // it GONE, so the count shows only for quantities above 1.
                    helper.setGone(R.id.tv_super_coupon_count, true)
                    helper.setText(R.id.tv_super_coupon_count, String.format(mContext.getString(R.string.delivery_coupon_count), bean.couponQuantity))
                } else {
                    helper.setGone(R.id.tv_super_coupon_count, false)
                }
                helper.setText(R.id.tv_coupon_price, bean.couponMoney?.amount)
                // Only an amount that parses to exactly 0.0 shows the no-threshold text; a missing
                // thresholdMoney falls to the formatted threshold branch.
                if (bean.thresholdMoney?.amount?.obj2Double() == 0.0) {
                    helper.setText(R.id.tv_coupon_thresh, mContext.getString(R.string.coupon_no_threshold))
                } else {
                    helper.setText(R.id.tv_coupon_thresh, String.format(mContext.getString(R.string.coupon_threshold_amount), bean.thresholdMoney?.amount))
                }
                helper.setText(R.id.tv_coupon_name, bean.title)
                helper.setText(R.id.tv_expire_time, mContext.getString(R.string.coupon_item_date) + ": " + bean.effectiveDate + " - " + bean.expireDate)
                // The card and placeholder are reset first so a recycled holder does not keep the
                // last-row state.
                helper.setVisible(R.id.cl_swell, true)
                helper.setGone(R.id.place_holder, false)
                // The row in the last position is not a normal coupon. With more than 3 items the
                // card is made INVISIBLE and keeps its space; otherwise the card is removed and
                // the placeholder shown. Neither case subscribes a tap.
                if (helper.layoutPosition == data.size - 1) {
                    if (data.size > 3) {
                        helper.setVisible(R.id.cl_swell, false)
                    } else {
                        helper.setGone(R.id.cl_swell, false)
                        helper.setVisible(R.id.place_holder, true)
                    }
                } else {
                    helper.getView<View>(R.id.tv_swell).clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // The position is read when the tap happens, not when the row is
                            // bound, so it follows later moves of the holder.
                            listener?.onItemClick(this@SuperCouponAdapter, helper.itemView, helper.layoutPosition)
                        }
                }
            }
        }
    }

    /**
     * Compares every item's faceValue with the first item's by equality; returns true for a null
     * or empty list.
     */
    private fun isAllOutCouponFaceValueSame(itemList: List<SuperCouponBean.CouponItemBean>?): Boolean {
        if (itemList.isNullOrEmpty()) {
            return true
        }

        val first = itemList[0].faceValue

        return itemList.all { it.faceValue == first }
    }

    private fun formatDiscount(discount: Double): String {
        val twoFormat = String.format("%.2f", discount)
        val oneFormat = String.format("%.1f", discount)

        val lastDigit = twoFormat.substring(twoFormat.length - 1)

        return if (lastDigit == "0") oneFormat else twoFormat
    }
}
