/*
 * Renders a coupon list of three row kinds: claimable store coupons, section titles and order-cart
 * coupons with selection, usable or unavailable state and an expiry countdown. The owner supplies
 * the selected coupon, order amount and validation result through setters and receives taps
 * through two listener interfaces. Setters only store values, so rows show them on their next
 * bind. The companion timer posts a message every second on the main looper that calls
 * updateVisibleItems. That method triggers a payload bind, and onBindViewHolder then rewrites only
 * the countdown text of visible cart rows.
 */
package com.chaos.superapp.home.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.widget.ReadMoreTextView
import com.chaos.module_common_business.adapter.OrderCommonListAdapter
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.EffectiveTypeEnum
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.module_common_business.model.formatDollarAmount
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.obj2Int
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.model.StoreCouponMultiBean
import com.chaos.superapp.order.model.ValidateCouponBean
import com.jakewharton.rxbinding3.view.clicks
import com.elrania.keyboard.library.DensityUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference

/**
 * 代金券适配器
 */
@NBSInstrumented
class StoreCouponAdapter(
    data: List<StoreCouponMultiBean> = emptyList(),
    var listener: IStoreCouponListener? = null
) :
    BaseMultiItemQuickAdapter<StoreCouponMultiBean, BaseViewHolder>(
        data,
    ) {
    /**
     * Coupon the owner has marked as chosen; cart rows compare it by couponCode to set the
     * selected state of their buttons. Set through selectCoupon.
     */
    private var mSelectCoupon: CouponBean? = null

    /**
     * Only read when building the unavailable-reason text for code MK4033.
     */
    private var mValidateCouponBean: ValidateCouponBean? = null

    // 用于存储每个条目的展开状态，默认为收起状态
    private val expandedStatusArray = SparseBooleanArray()

    /**
     * Row types are taken from each item's itemType; a type with no layout registered here has no
     * view to bind.
     */
    init {
        // 0: 门店优惠券 1: 标题 2: 购物车优惠券
        addItemType(0, R.layout.item_store_coupon)
        addItemType(1, R.layout.item_store_coupon_title)
        addItemType(2, R.layout.item_store_cart_coupon)
    }

    /**
     * Views are recycled, so each branch sets every visibility, text and background it depends on
     * instead of relying on the layout's defaults.
     */
    override fun convert(holder: BaseViewHolder, item: StoreCouponMultiBean) {
        when (holder.itemViewType) {
            0 -> {
                val couponData = item.mStoreCouponBean
                val data = couponData.coupon
                // Face value is shown by default with the dollar sign visible and the percent sign
                // gone; in this holder API, true passed to setGone means visible and false means
                // gone.
                holder.setText(R.id.tv_item_coupon_facevalue, data.faceValue.toString())
                holder.setGone(R.id.tv_usd, true)
                holder.setGone(R.id.tv_percent, false)
                // For discount type "11" with a ratio, the ratio replaces the face value, rounded
                // to a whole number (15.0 shows "15"), and the percent sign replaces the dollar
                // sign.
                if ("11" == data.discountType?.code) { // 折扣
                    if (data.discountRatio != null) {
                        holder.setText(
                            R.id.tv_item_coupon_facevalue,
                            String.format("%.0f", data.discountRatio.obj2Double())
                        )
                        holder.setGone(R.id.tv_usd, false)
                        holder.setGone(R.id.tv_percent, true)
                    }
                }
                // A threshold of exactly 0.0 shows the no-threshold text; any other value goes
                // into the threshold-amount format after formatDollarAmount.
                if (data.threshold == 0.0) {
                    holder.setText(
                        R.id.tv_item_coupon_threshold,
                        mContext.resources.getString(R.string.coupon_no_threshold)
                    )
                } else {
                    holder.setText(
                        R.id.tv_item_coupon_threshold,
                        String.format(
                            mContext.getString(R.string.coupon_threshold_amount),
                            data.threshold.toString().formatDollarAmount()
                        )
                    )
                }
                holder.setText(R.id.tv_item_coupon_title, data.title)
                // The get button hands the whole store-coupon bean to the listener; once the owner
                // has claimed it, updateStoreCoupon marks it received and rebinds this row.
                holder.getView<View>(R.id.tv_get).clicks().subscribe {
                    listener?.get(item.mStoreCouponBean)
                }
                holder.getView<View>(R.id.tv_use).clicks().subscribe {
                    listener?.use()
                }

                // 有效期
                if (data.effectiveType.code == EffectiveTypeEnum.FIXED_DATE.code) {
                    holder.setText(
                        R.id.tv_item_coupon_period,
                        mContext.getString(R.string.coupon_item_date) + ":" + data.effectDate + "-" + data.expireDate
                    )
                } else if (data.effectiveType.code == EffectiveTypeEnum.FIXED_DURATION.code) {
                    holder.setText(
                        R.id.tv_item_coupon_period,
                        mContext.getString(R.string.coupon_item_date) + ":" + String.format(
                            mContext.getString(R.string.valid_for_day_after_get_coupon_wm),
                            data.afterExpire
                        )
                    )
                }
                // In stock: normal background, no overlay or out-of-stock image, and the use
                // button only when the coupon is both received and over, otherwise the get button.
                // Out of stock: never a get button. A received coupon keeps the normal background
                // and the use button, and an unreceived one gets the expired background, overlay
                // and out-of-stock image.
                if (!data.isStockOut) {
                    holder.setBackgroundRes(R.id.cl_content, R.mipmap.ic_store_coupon_use_bg)
                    holder.setGone(R.id.view_alpha_fg, false)
                    holder.setGone(R.id.iv_out, false)
                    if (data.isReceived && data.isOver) {
                        holder.setVisible(R.id.tv_use, true)
                        holder.setVisible(R.id.iv_use, true)
                        holder.setGone(R.id.tv_get, false)
                    } else {
                        holder.setVisible(R.id.tv_get, true)
                        holder.setGone(R.id.tv_use, false)
                        holder.setGone(R.id.iv_use, false)
                    }
                } else {
                    holder.setGone(R.id.tv_get, false)
                    if (data.isReceived) {
                        holder.setBackgroundRes(R.id.cl_content, R.mipmap.ic_store_coupon_use_bg)
                        holder.setVisible(R.id.tv_use, true)
                        holder.setGone(R.id.view_alpha_fg, false)
                        holder.setGone(R.id.iv_out, false)
                    } else {
                        holder.setBackgroundRes(R.id.cl_content, R.mipmap.ic_store_coupon_expird_bg)
                        holder.setGone(R.id.tv_use, false)
                        holder.setVisible(R.id.view_alpha_fg, true)
                        holder.setVisible(R.id.iv_out, true)
                    }
                    holder.setGone(R.id.iv_use, false)
                    // The out-of-stock image follows the app language: Chinese and Khmer have
                    // their own image, and every other language falls back to the English one.
                    var imageRes = R.mipmap.ic_store_coupon_expird_en_fg
                    if (GlobalVarUtils.getLang() == mContext.getString(R.string.language_zh)) {
                        imageRes = R.mipmap.ic_store_coupon_expird_zh_fg
                    } else if (GlobalVarUtils.getLang() == mContext.getString(R.string.language_khmer)) {
                        imageRes = R.mipmap.ic_store_coupon_expird_km_fg
                    }
                    holder.setImageResource(R.id.iv_out, imageRes)
                }
            }

            1 -> {
                val layoutParams =
                    holder.getView<TextView>(R.id.tv_coupon_title).layoutParams as ConstraintLayout.LayoutParams
                // Every title row except the first on screen gets a 20dp top margin to separate
                // sections.
                layoutParams.setMargins(0, if (holder.layoutPosition != 0) DensityUtil.dip2px(mContext, 20f) else 0, 0, 0)
                holder.getView<TextView>(R.id.tv_coupon_title).layoutParams = layoutParams
                holder.setText(R.id.tv_coupon_title, item.mCouponTitle)
            }

            2 -> {
                val data = item.mStoreCartCouponBean
                // Cart coupon rows begin like store rows: face value, then the discount ratio with
                // a percent sign for type "11".
                holder.setText(R.id.tv_item_coupon_facevalue, data.couponMoney.amount)
                holder.setGone(R.id.tv_usd, true)
                holder.setGone(R.id.tv_percent, false)
                if ("11" == data.discountType?.code) { // 折扣
                    if (data.discountRatio != null) {
                        holder.setText(
                            R.id.tv_item_coupon_facevalue,
                            String.format("%.0f", data.discountRatio.obj2Double())
                        )
                        holder.setGone(R.id.tv_usd, false)
                        holder.setGone(R.id.tv_percent, true)
                    }
                }
                val prefer = data.preferLimitUsd?.amount
                val currency = data.preferLimitUsd?.currency
                // Only the cap's currency picks the symbol; codes other than USD, KHR and CNY get
                // no symbol.
                val currencySymbol = when (currency) {
                    "USD" -> { "$" }
                    "KHR" -> { "៛" }
                    "CNY" -> { "￥" }
                    else -> ""
                }
                // Four threshold/cap cases. Zero threshold and zero cap give the no-threshold
                // text. Zero threshold with cap "5" in USD gives "$5" in the no-limit format.
                // Threshold 10 with no cap gives "$10.0", since the double is appended as is. Both
                // set pass "$10.0" and "$5" to the limit format. The threshold always uses "$"
                // whatever the cap's currency is.
                if (data.thresholdMoney.amount.obj2Double() == 0.0) { // 无门槛
                    if (prefer.obj2Double() == 0.0) { // 无优惠上限
                        holder.setText(R.id.tv_item_coupon_threshold, mContext.resources.getString(R.string.coupon_no_threshold))
                    } else { // 有优惠上限
                        val preferRangeText = currencySymbol + prefer
                        holder.setText(R.id.tv_item_coupon_threshold, mContext.resources.getString(R.string.coupon_list_item_prefer_no_limit,
                            preferRangeText
                        ))
                    }
                } else if (prefer.obj2Double() == 0.0) { // 有门槛 无优惠上限
                    val thresholdText = "$" + data.thresholdMoney.amount.obj2Double()
                    holder.setText(R.id.tv_item_coupon_threshold, mContext.resources.getString(R.string.coupon_threshold_amount,
                        thresholdText
                    ))
                } else { // 有门槛 有优惠上限
                    val thresholdText = "$" + data.thresholdMoney.amount.obj2Double()
                    val preferText = currencySymbol + prefer
                    holder.setText(R.id.tv_item_coupon_threshold, mContext.resources.getString(R.string.coupon_list_item_prefer_limit,
                        thresholdText, preferText))
                }

                holder.setText(R.id.tv_item_coupon_title, data.title)

                // 卡券使用日期
                val tvPeriodContinue = holder.getView<TextView>(R.id.tv_item_coupon_period)
                val tvPeriodEnd = holder.getView<TextView>(R.id.tv_item_coupon_period_end)

                // When expiry is between 1 ms and 24 h away, the countdown line replaces the date
                // range. The date TextView goes INVISIBLE, not GONE, so it still holds its space.
                if (isNeedCheckExpireDate(data)) {
                    tvPeriodEnd.visibility = View.VISIBLE
                    tvPeriodContinue.visibility = View.INVISIBLE
                    data.couponExpireDate?.let { expireTime ->
                        try {
                            // If the expiry string cannot be parsed, the catch block falls back to
                            // the plain date range.
                            val expireTimeMillis = chang2Long(expireTime)
                            val countDown = OrderCommonListAdapter.showCountDown(mContext, expireTimeMillis)
                            tvPeriodEnd.text = String.format(mContext.getString(R.string.delivery_order_coupon_ending), countDown)
                            // Once expiry has passed by the time the text is built, the owner is
                            // asked to refresh; the countdown path in onBindViewHolder repeats
                            // this check every tick.
                            if (expireTimeMillis - System.currentTimeMillis() <= 0) {
                                mSelectCallBack?.onRefresh()
                            }
                        } catch(e: Exception) {
                            tvPeriodEnd.visibility = View.GONE
                            tvPeriodContinue.visibility = View.VISIBLE
                            tvPeriodContinue.text = mContext.getString(R.string.coupon_item_date) + ":" + data.effectiveDate + "-" + data.expireDate
                        }
                    }
                } else {
                    tvPeriodEnd.visibility = View.GONE
                    tvPeriodContinue.visibility = View.VISIBLE
                    tvPeriodContinue.text = mContext.getString(R.string.coupon_item_date) + ":" + data.effectiveDate + "-" + data.expireDate
                }

                // The symbol beside the face value follows the coupon amount's currency; for
                // currencies other than USD and KHR the view keeps whatever text it already had.
                if (data.couponAmount.currency == "USD") {
                    holder.setText(R.id.tv_usd, "$")
                } else if (data.couponAmount.currency == "KHR") {
                    holder.setText(R.id.tv_usd, "៛")
                }
                val tvCouponType = holder.getView<TextView>(R.id.tv_coupon_type)
                val ivCouponType = holder.getView<ImageView>(R.id.iv_coupon_type)
                ivCouponType.visibility = View.GONE
                tvCouponType.visibility = View.VISIBLE
                // For coupon types other than "34", activity subject "11" labels a store voucher
                // and any other subject a platform voucher.
                if (data.couponType != "34") {
                    if (data.activitySubject == "11") {
                        tvCouponType.text = mContext.getString(R.string.delivery_store_voucher)//店铺券
                    } else {
                        tvCouponType.text = mContext.getString(R.string.delivery_platform_voucher)//平台券
                    }
                }
                // Reset the super-coupon decorations to their defaults first, so a recycled view
                // from a super-coupon row does not carry its multi background, count or margin
                // into a plain row.
                holder.setBackgroundRes(R.id.cl_content, R.mipmap.ic_store_super_single_bg)
                holder.setGone(R.id.tv_super_coupon_count, false)//多张同类型超级券
                holder.setGone(R.id.tv_item_coupon_line, false)//直接使用、量力而行/分割线
                holder.setGone(R.id.view_cover_line, false)//直接使用、量力而行/遮挡线
                holder.setGone(R.id.tv_item_coupon_use_directly, false)//直接使用
                holder.setGone(R.id.tv_swell, false)//量力而行
                holder.setGone(R.id.iv_swell, false)//量力而行
                val llCouponType = holder.getView<LinearLayout>(R.id.ll_coupon_type)
                val couponTypeLp = llCouponType.layoutParams as ConstraintLayout.LayoutParams
                couponTypeLp.topMargin = 0
                llCouponType.layoutParams = couponTypeLp
                // Super coupons, meaning god coupons, marketing type "42" or mage-discount
                // coupons, swap the text label for the type image.
                if (data.godCoupon || data.marketingType == "42" || data.mageDiscount) {
                    tvCouponType.visibility = View.GONE
                    ivCouponType.visibility = View.VISIBLE
                    // More than one coupon of the same kind shows the count and pushes the type
                    // row down 15dp; on a 3.0-density screen that is 45 px.
                    if (data.superCouponCount.obj2Int() > 1) {
                        holder.setBackgroundRes(R.id.cl_content, R.mipmap.ic_store_super_multi_bg)
                        holder.setGone(R.id.tv_super_coupon_count, true)//多张同类型超级券
                        holder.setText(R.id.tv_super_coupon_count, String.format(mContext.getString(R.string.delivery_coupon_count), data.superCouponCount))
                        val topMarginDp = 15
                        val topMarginPx = (topMarginDp * mContext.resources.displayMetrics.density).toInt()
                        couponTypeLp.topMargin = topMarginPx
                        llCouponType.layoutParams = couponTypeLp
                    }
                    // The direct-use and swell controls appear only for mage-discount coupons
                    // whose threshold the order amount meets; for example, an order of 12 against
                    // a threshold of 10 shows them.
                    if (data.mageDiscount && mOrderAmount.obj2Double() >= data.minCouponThreshold.obj2Double()) {
                        // 量力而行
                        holder.setGone(R.id.tv_item_coupon_line, true)//直接使用、量力而行分割线
                        holder.setGone(R.id.view_cover_line, true)//直接使用、量力而行遮挡线
                        holder.setGone(R.id.tv_item_coupon_use_directly, true)//直接使用
                        holder.setGone(R.id.tv_swell, true)//量力而行
                        holder.setGone(R.id.iv_swell, true)//量力而行
                    }
                }
                // A missing or empty remark hides the whole remark block.
                val mageDiscountRemark = data.mageDiscountRemark
                if (mageDiscountRemark.isNullOrEmpty()) {
                    holder.setGone(R.id.mage_remark_layout, false)
                } else {
                    // 获取当前项的展开状态
                    var isExpanded = expandedStatusArray.get(holder.layoutPosition, true)
                    val mageDiscountRemarkTv = holder.getView<ReadMoreTextView>(R.id.tv_item_coupon_mage_remark)
                    val mageDiscountRemarkTvSingle = holder.getView<TextView>(R.id.tv_item_coupon_mage_remark_single)
                    mageDiscountRemarkTv.text = data.mageDiscountRemark
                    // 设置展开状态
                    mageDiscountRemarkTv.collapseState = isExpanded

                    if (isExpanded) {
                        mageDiscountRemarkTv.visibility = View.GONE
                        mageDiscountRemarkTvSingle.visibility = View.VISIBLE
                    } else {
                        mageDiscountRemarkTv.visibility = View.VISIBLE
                        mageDiscountRemarkTvSingle.visibility = View.GONE
                    }

                    // 提取公用的展开/收缩逻辑
                    val toggleExpandCollapse = {
                        // 切换展开状态
                        isExpanded = !mageDiscountRemarkTv.collapseState

                        // 保存展开状态
                        expandedStatusArray.put(holder.layoutPosition, isExpanded)
                        mageDiscountRemarkTv.collapseState = isExpanded
                        // 展开/收起文本
                        if (isExpanded) {
                            mageDiscountRemarkTvSingle.visibility = View.VISIBLE
                            mageDiscountRemarkTv.visibility = View.GONE
                            // Arrow image: down while the single line shows, up while the full
                            // remark shows. The initial bind above leaves the arrow as the layout
                            // has it.
                            holder.setImageResource(R.id.exten_icon, R.mipmap.down)
                        } else {
                            mageDiscountRemarkTvSingle.visibility = View.GONE
                            mageDiscountRemarkTv.visibility = View.VISIBLE
                            holder.setImageResource(R.id.exten_icon, R.mipmap.up)
                        }
                    }

                    // 为mageDiscountRemarkTv设置点击监听器
                    mageDiscountRemarkTv.clicks().subscribe {
                        toggleExpandCollapse()
                    }


                    // 为mageDiscountRemarkTvSingle设置点击监听器
                    mageDiscountRemarkTvSingle.text = data.mageDiscountRemark
                    mageDiscountRemarkTvSingle.clicks().subscribe {
                        toggleExpandCollapse()
                    }


                    // 为mage_remark_layout设置点击监听器
                    val mageRemarkLayout = holder.getView<ConstraintLayout>(R.id.mage_remark_layout)
                    holder.setGone(R.id.mage_remark_layout, true)
                    mageRemarkLayout.clicks().subscribe {
                        toggleExpandCollapse()
                    }
                }

                // The selected flag is set from the current selection. With none, it is cleared.
                val isCouponSelected = mSelectCoupon?.let { it.couponCode == data.couponCode } ?: false
                holder.getView<TextView>(R.id.tv_selected).isSelected = isCouponSelected
                holder.getView<TextView>(R.id.tv_item_coupon_use_directly).isSelected = isCouponSelected
                // Only use code "10" counts as usable; that enables the select, swell and
                // direct-use buttons and hides the overlay and reason panel.
                if ("10" == data.use) {
                    holder.setGone(R.id.view_alpha_fg, false)
                    holder.setGone(R.id.view_alpha_unable, false)
                    holder.setGone(R.id.cl_available_reason, false)
                    holder.getView<TextView>(R.id.tv_selected).isEnabled = true// 可使用
                    holder.getView<TextView>(R.id.tv_swell).isEnabled = true// 量力而行
                    holder.getView<TextView>(R.id.tv_item_coupon_use_directly).isEnabled = true// 直接使用
                } else {
                    // Any other use code disables the three buttons, shows the overlay and puts
                    // the same reason text in both the short and the detail view of the reason
                    // panel.
                    holder.getView<TextView>(R.id.tv_selected).isEnabled = false// 不可使用
                    holder.getView<TextView>(R.id.tv_swell).isEnabled = false// 量力而行不可点击
                    holder.getView<TextView>(R.id.tv_item_coupon_use_directly).isEnabled = false// 直接使用不可点击
                    holder.setVisible(R.id.view_alpha_fg, true)// 不可使用蒙层
                    holder.setVisible(R.id.view_alpha_unable, true)
                    holder.setVisible(R.id.cl_available_reason, true)
                    //设置unAvaliableResonStr
                    val unAvaliableResonStr = getUnAvaliableResonStr(mContext, data)
                    holder.setText(R.id.tv_available_name, unAvaliableResonStr)
                    holder.setText(R.id.tv_available_detail, unAvaliableResonStr)
                    // 点击展开不可用原因
                    val existView = holder.getView<ConstraintLayout>(R.id.cl_available_reason)
                    // Tapping the reason panel switches between the short and the detail view,
                    // judged by whether the detail view is currently gone, and flips the arrow to
                    // match.
                    existView.setOnClickListener {
                        val tvDetailView = holder.getView<View>(R.id.tv_available_detail)
                        if (tvDetailView.visibility == View.GONE) {
                            holder.setGone(R.id.tv_available_name, false)
                            holder.setVisible(R.id.tv_available_detail, true)
                            holder.setImageResource(R.id.iv_exten_icon, R.drawable.ic_store_coupon_up)
                        } else {
                            holder.setVisible(R.id.tv_available_name, true)
                            holder.setGone(R.id.tv_available_detail, false)
                            holder.setImageResource(R.id.iv_exten_icon, R.drawable.ic_store_coupon_down)
                        }
                    }
                }
                // Selection fires only for a usable coupon that is not already selected. The
                // String? equals extension is true only when both codes are null, so with nothing
                // selected any coupon with a code fires onSelect.
                val selectListener = View.OnClickListener {
                    if ("10" == data.use) { // 可使用
                        if (!mSelectCoupon?.couponCode.equals(data.couponCode)) {
                            mSelectCallBack?.onSelect(data)
                        }
                    }
                }
                holder.getView<TextView>(R.id.tv_selected).setOnClickListener(selectListener)
                holder.getView<TextView>(R.id.tv_item_coupon_use_directly).setOnClickListener(selectListener)
                // The whole row, the select button and the direct-use button share this listener,
                // so a tap anywhere on a cart row can select it.
                holder.itemView.setOnClickListener(selectListener)
                // Swell fires for any usable coupon, whether or not it is already selected.
                holder.getView<TextView>(R.id.tv_swell).setOnClickListener {
                    if ("10" == data.use) { // 可使用
                        mSelectCallBack?.onSwell(data)
                    }
                }
            }
        }
    }

    /**
     * Callbacks for store coupon rows: get is passed the tapped coupon bean, and use is called
     * with no arguments.
     */
    interface IStoreCouponListener {
        fun get(couponBean: WMStoreCouponCustomerBean?)
        fun use()
    }

    /***
     * 获取优惠券不可用原因文案
     */
    private fun getUnAvaliableResonStr(context: Context, data: CouponBean): String {
        // Each known reason code maps to its own string, and MK4042 and MK4043 share one that
        // includes the coupon title. Codes not listed fall back to the language-specific
        // other-reason text.
        return when (data.unavaliableReson) {
            "MK4041" -> context.getString(R.string.delivery_order_coupon_mk4041)
            "MK4038" -> context.getString(R.string.delivery_order_coupon_mk4038)
            "MK4039" -> context.getString(R.string.delivery_order_coupon_mk4039)
            "MK4042","MK4043" -> String.format(context.getString(R.string.delivery_order_coupon_mk4042), data.title)
            "MK4040" -> context.getString(R.string.delivery_order_coupon_mk4040)
            "MK4037" -> context.getString(R.string.delivery_order_coupon_mk4037)
            "MK20027" -> context.getString(R.string.delivery_order_coupon_mk20027)
            "MK20029" -> context.getString(R.string.delivery_order_coupon_mk20029)
            "MK20028" -> context.getString(R.string.delivery_order_coupon_mk20028)
            "MK4033" -> {
                // For MK4033 the shortfall is the threshold minus the validated amount, for
                // example threshold 20 minus 15 leaves 5. Without a validation result the amount
                // is formatted in as an empty string.
                val amount = mValidateCouponBean?.let {
                    NumCalculateUtils.sub(data.thresholdMoney.amount, it.amount).toString()
                } ?: ""
                String.format(context.getString(R.string.delivery_order_coupon_mk4033), amount)
            }

            else -> FuncUtils.getLanguageNameUp(context, data.unavaliableOtherReson)
        }
    }

    /**
     * A null couponExpireDate means no countdown. A string that fails to parse returns false.
     */
    private fun isNeedCheckExpireDate(item: CouponBean): Boolean {
        // Returns true only when the expiry is still ahead and at most 24 hours away, so coupons
        // with no expiry and coupons already expired get no countdown.
        val expireTime = item.couponExpireDate
        expireTime?.let {
            return isLessThan24Hours(chang2Long(it))
        }
        return false
    }


    private fun isLessThan24Hours(timestamp: Long): Boolean {
        val diff = timestamp - System.currentTimeMillis()
        // 86400000 ms is 24 hours. Two hours ahead gives 7200000 and true, while a diff of 0 or
        // below (already expired) or above 24 h gives false.
        return diff in 1..86400000
    }

    /**
     * Expiry strings are read in the pattern "yyyy-MM-dd HH:mm:ss".
     */
    private fun chang2Long(couponExpireDate: String): Long {
        return DateFormatUtils.getTimeStamp(couponExpireDate, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * 更新可见项倒计时
     */
    fun updateVisibleItems() {
        // Only a LinearLayoutManager, or a subclass of it, can report visible positions; any other
        // layout manager skips the update.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Both positions are -1 when nothing is visible, so an empty or unlaid-out list does
        // nothing.
        if (firstVisible < 0 || lastVisible < 0 || firstVisible > lastVisible) return

        // 只更新可见项的倒计时部分
        for (i in firstVisible..lastVisible) {
            // The payload makes onBindViewHolder update only the countdown text, which avoids a
            // full convert and its listener setup every second.
            notifyItemChanged(i, PAYLOAD_COUNTDOWN)
        }
    }

    /**
     * An empty payload list means a normal full bind through convert. Otherwise each countdown
     * payload rewrites only the end-time text, using position directly as the index into data
     * after a bounds check.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 处理部分更新（负载更新）
            for (payload in payloads) {
                if (payload == PAYLOAD_COUNTDOWN && position >= 0 && position < data.size) {
                    val item = data[position]
                    // Only cart coupon rows have a countdown; title and store rows ignore the
                    // payload.
                    if (item.itemType == 2) {
                        val cartData = item.mStoreCartCouponBean
                        val tvPeriodEnd = holder.getView<TextView>(R.id.tv_item_coupon_period_end)

                        // A row that has left the 24-hour window keeps its last countdown text
                        // until its next full bind.
                        if (isNeedCheckExpireDate(cartData)) {
                            cartData.couponExpireDate?.let { expireTime ->
                                try {
                                    val expireTimeMillis = chang2Long(expireTime)
                                    val countDown = OrderCommonListAdapter.showCountDown(mContext, expireTimeMillis)
                                    tvPeriodEnd.text = String.format(mContext.getString(R.string.delivery_order_coupon_ending), countDown)

                                    if (expireTimeMillis - System.currentTimeMillis() <= 0) {
                                        mSelectCallBack?.onRefresh()
                                    }
                                } catch (e: Exception) {
                                    // 时间解析失败时忽略
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 选择/刷新回调
    private var mSelectCallBack: SelectCallBack? = null

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setSelectCallBack(callBack: SelectCallBack) {
        mSelectCallBack = callBack
    }

    /**
     * onSelect and onSwell come from taps on usable cart coupons, and onRefresh comes when a
     * countdown finds the expiry time reached.
     */
    interface SelectCallBack {
        fun onSelect(data: CouponBean)
        fun onSwell(data: CouponBean)
        fun onRefresh()
    }

    /**
     * 选择优惠券
     */
    fun selectCoupon(coupon: CouponBean?) {
        // The selection is only stored; the owner must notify the adapter so that rows rebind with
        // the new selected state.
        this.mSelectCoupon = coupon
    }

    fun setValidateCoupon(obj: ValidateCouponBean) {
        mValidateCouponBean = obj
    }

    /**
     * Order total compared with a mage-discount coupon's minimum threshold; it stays null until
     * setOrderAmount is called.
     */
    private var mOrderAmount: String? = null

    // 接收订单金额
    fun setOrderAmount(orderAmount: String) {
        this.mOrderAmount = orderAmount
    }

    fun updateStoreCoupon(data: WMStoreCouponCustomerBean?) {
        data?.let {
            // The bean's pos is used as the row index both for reading mData and for the change
            // notification. Setting received and over makes the store-row branch show the use
            // button in place of get.
            val couponBean = mData[it.pos].mStoreCouponBean
            couponBean.coupon.isReceived = true
            couponBean.coupon.isOver = true
            notifyItemChanged(it.pos)
        }
    }

    /**
     * The timer state lives in the companion object, so one loop and one running flag are shared
     * by every adapter instance.
     */
    companion object {
        // 负载更新标识
        private const val PAYLOAD_COUNTDOWN = "payload_countdown"


        /**
         * Runs on the main looper, so updateVisibleItems always touches views on the UI thread.
         */
        private class CountdownHandler(looper: Looper) : Handler(looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_COUNTDOWN) {
                    // 获取关联的适配器实例
                    val adapterRef = msg.obj as? WeakReference<StoreCouponAdapter>
                    adapterRef?.get()?.updateVisibleItems()

                    // 重新发送消息，保持定时器循环
                    if (isTimerRunning) {
                        // The same weak reference is sent again every 1000 ms for as long as the
                        // flag is set. The loop keeps running until stopTimer, even after the
                        // adapter is gone.
                        sendMessageDelayed(obtainMessage(MSG_COUNTDOWN, msg.obj), 1000)
                    }
                }
            }
        }

        private const val MSG_COUNTDOWN = 1
        private var isTimerRunning = false
        private val countdownHandler = CountdownHandler(Looper.getMainLooper())

        /**
         * A second call while the loop runs is ignored, so a second adapter does not replace the
         * one the loop already drives. Stop the timer first to drive a different adapter.
         */
        fun startTimer(adapterInstance: StoreCouponAdapter) {
            if (!isTimerRunning) {
                isTimerRunning = true
                val adapterRef = WeakReference(adapterInstance)
                countdownHandler.sendMessage(countdownHandler.obtainMessage(MSG_COUNTDOWN, adapterRef))
            }
        }

        /**
         * Clearing the flag stops re-posting, and removing pending messages cancels the tick
         * already queued.
         */
        fun stopTimer() {
            isTimerRunning = false
            countdownHandler.removeMessages(MSG_COUNTDOWN)
        }
    }
}
