package com.chaos.superapp.home.fragment.merchant.detail

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.ValidateCouponBean
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.toInt
import com.noober.background.drawable.DrawableCreator

// 代金券
private const val COUPON_TYPE_VOUCHINA = 0

/**
 * 配送券
 */
private const val COUPON_TYPE_DELIVERY = 1

class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    /**
     * 商品优惠金额
     */
    private var productDiscountAmount = 0.0

    /**
     * 活动优惠
     */
    private var discountActivity = 0.0

    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null

    private var isGetBestCoupon = false

    private var mLimitMarketTypes: MutableList<Int>? = null

    /**
     * 销售合计
     */
    private var tatalSaleAmount: Double = 0.0

    /**
     * 销售合计
     */
    private var totalSalePriceAmount: Double = 0.0

    /**
     * 获取默认券时 选中的券外层主键
     */
    private var mSelectDeliveryCouponNo: String? = ""

    private var mPromoCode: String = ""

    lateinit var cartBean: CartBean

    /**
     * 我的地址
     */
    var mAddessSelctted: AddressBean? = AddressBean()

    /**
     * 打包费
     */
    private var packFeestr: String? = null

    private lateinit var deliveryBean: DeliveryBean

    /**
     * 增值税
     */
    private lateinit var vatBean: Price

    /**
     * 选择的配送券金额
     */
    var deliveryDiscountAmt: String? = null

    private var deliveryDiscountAmtActivity: String? = null

    /**
     * 要使用的券
     */
    private var mSelectCouponNo: String? = null

    /**
     * voucherCouponNo
     */
    private var mVoucherCouponNo: String? = null

    /**
     * 使用配送券
     */
    private var mUseDeliveryCoupon: Boolean = false

    /**
     * 使用是聚合券
     */
    private var mUseCoupon: Boolean = false

    /**
     * 参数 promotion
     */
    private lateinit var mPromotionParams: SparseArray<java.util.ArrayList<VerificationDiscount>>

    /**
     * Shows the delivery-coupon row state from the offered coupons. With no usable coupon it falls
     * through to the "no delivery coupon" text; every branch that handles a usable coupon returns
     * early.
     */
    private fun aynalistDeliveryCoupon(datas: List<CouponBean>?) {

        if (!datas.isNullOrEmpty()) {
            var selectCoupon: CouponBean? = null

            // Defaults to the first coupon. A later coupon whose couponCode equals
            // mSelectDeliveryCouponNo replaces it, and if several match, the last one wins.
            selectCoupon = datas[0]
            datas.forEach {
                if (it.couponCode == mSelectDeliveryCouponNo) {
                    selectCoupon = it
                }
            }

            val couponSize = datas.size
            selectCoupon?.let {
                val discountAmount = it.discountAmount
                // A coupon whose use is "11", or which has no discountAmount, is treated as if no
                // coupon existed.
                if (it.use != "11" && discountAmount != null) {
                    if (!discountAmount?.amount.isNullOrEmpty()) {
                        //选了配送券且大于0 展示配送券金额
                        if (mUseDeliveryCoupon && discountAmount.amount.obj2Double() > 0) {
                            // Remembers the applied code, so the next call finds this same coupon
                            // again instead of the first one in the list.
                            mSelectDeliveryCouponNo = it.couponCode ?: ""
                            //订单优惠
                            val verificationDiscount = VerificationDiscount()
                            verificationDiscount.discountNo = it.couponCode
                            verificationDiscount.businessType = it.businessType
                            verificationDiscount.currencyType = "USD"
                            verificationDiscount.deliveryAmt = deliveryBean.deliverFee.amount
                            verificationDiscount.storeNo = cartBean.storeNo
                            verificationDiscount.userPhone = GlobalVarUtils.getLoginName()
                            verificationDiscount.packingAmt = packFeestr
                            verificationDiscount.merchantNo = cartBean.merchantNo ?: ""
                            verificationDiscount.vatAmt = vatBean.amount
                            verificationDiscount.amt = tatalSaleAmount.toString()
                            verificationDiscount.dedicatedDeliveryFee =
                                exclusiveDeliveryBean?.dedicatedDeliveryFee ?: ""
                            //聚合券参数
                            val map = java.util.ArrayList<VerificationDiscount>()
                            map?.add(verificationDiscount)
                            // Key 7 in mPromotionParams holds the delivery-coupon entry. put
                            // replaces whatever an earlier call stored there, so the entry never
                            // piles up.
                            mPromotionParams.put(7, map)
                            // The delivery discount is the coupon amount plus any activity
                            // delivery discount. For example, a coupon of 1.5 and an activity
                            // value of 0.5 give "2.0". With no activity value, it is the coupon
                            // amount alone.
                            deliveryDiscountAmt = when {

                                discountAmount?.amount == null -> deliveryDiscountAmtActivity
                                !TextUtils.isEmpty(
                                    deliveryDiscountAmtActivity
                                )
                                ->
                                    NumCalculateUtils.add(
                                        discountAmount?.amount,
                                        deliveryDiscountAmtActivity
                                    ).toString()

                                else -> discountAmount?.amount

                            }
                            mBinding?.deliveryCouponValue?.apply {
                                if (mUseDeliveryCoupon) {
                                    text = "-" + FuncUtils.formatDollarAmount(discountAmount.amount)
                                    highLightBg(this, false, true)
                                } else {
                                    text =
                                        String.format(
                                            getString(R.string.coupon_delivery_avaliable_tips),
                                            couponSize.toString()
                                        )
                                    highLightBg(this, true)
                                }
                            }
                            return
                        } else {
                            mBinding?.deliveryCouponValue?.apply {
                                // When the discounts already cover the whole delivery fee, no
                                // coupon is offered. For example, a fee of 2 with a discount of 2
                                // shows "not use". A null deliveryDiscountAmt goes through
                                // obj2Double on both sides.
                                if (deliveryBean.deliverFee.amount.obj2Double() <= deliveryDiscountAmt.obj2Double()) {
                                    text =
                                        getString(R.string.not_use_delivery_coupon)

                                    highLightBg(mBinding?.deliveryCouponValue!!, false)
                                } else {
                                    text =
                                        String.format(
                                            getString(R.string.coupon_delivery_avaliable_tips),
                                            couponSize.toString()
                                        )
                                    highLightBg(this, true)
                                }

                            }
                            return
                        }

                    }
                }
            }

        }

        mBinding?.deliveryCouponValue?.text = getString(R.string.no_delivery_coupon)
        // The force unwrap throws if the binding is gone, for example after the view has been
        // destroyed.
        highLightBg(mBinding?.deliveryCouponValue!!, false)
    }

    /**
     * 高亮时显示渐变背景并隐藏右侧箭头，否则恢复白底并显示箭头
     */
    private fun highLightBg(txt: TextView, highLight: Boolean, isCouponValue: Boolean = false) {
        if (highLight) {
            val drawable =
                DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(context, 12.0f).toFloat())
                    .setGradientColor(
                        resources.getColor(R.color.color_FC2040),
                        resources.getColor(R.color.color_FFFE4374)
                    )    //设置渐变色
                    .setGradientAngle(180)
                    .build()
            txt.background = drawable
            context?.resources?.getColor(R.color.white)?.let { txt.setTextColor(it) }
            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_small_white, 0);

            //优惠券
            if (txt.id == R.id.coupon_value) {
                mBinding?.iconCouponRight?.apply { visibility = View.GONE }
            } else {
                mBinding?.iconDeliveryRight?.apply { visibility = View.GONE }
            }

        } else {
            context?.resources?.getColor(R.color.white)?.let { txt.setBackgroundColor(it) }
            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            //优惠券
            if (isCouponValue) {
                txt.setTextColor(resources.getColor(R.color.color_FC2040))
            } else {
                txt.setTextColor(resources.getColor(R.color.color_999999))
            }
            // In the normal branch, only the two known ids restore an arrow.
            if (txt.id == R.id.coupon_value) {
                mBinding?.iconCouponRight?.apply { visibility = View.VISIBLE }
            } else if (txt.id == R.id.delivery_coupon_value) {
                mBinding?.iconDeliveryRight?.apply { visibility = View.VISIBLE }
            }
        }
    }

    /**
     * 默认使用最优券的信息
     */
    private fun useBestCoupon(trialTimes: Int) {
        // An empty couponNo means no coupon, so mUseCoupon is false.
        val couponNo = MerchantDetailFragment.bestCouponBody.couponNo ?: ""
        mSelectCouponNo = couponNo // 保留原有的最优券
        mUseCoupon = couponNo.isNotEmpty()
        mLimitMarketTypes = MerchantDetailFragment.bestCouponBody.limitMarketTypes
        isGetBestCoupon = mUseCoupon //下单按钮是否可用--使用默认最优券时为true
        if (trialTimes > 1) { //当前不是首次试算
            isGetBestCoupon = true
        }
    }

    /**
     * Copies the latest trial totals into the shared best-coupon request so it can be recomputed
     * against current prices.
     */
    private fun setupBestCouponValue(composeBean: ComposeBean?) {
        composeBean?.apply {
            yumNowTrial?.let {
                MerchantDetailFragment.bestCouponBody.apply {
                    storeNo = cartBean.storeNo
                    merchantNo = it.merchantNo
                    totalOriginPrice = it.totalAmount.amount
                    // The amount is read back from the subtotal text with its "$" stripped, so it
                    // must be set before this runs.
                    amount = mBinding?.subtotalValue?.text?.toString()?.trim('$').toString()
                    packingAmt = it.packageFee.amount
                    // activityNos is only replaced when the trial returns some. An empty or null
                    // list keeps the previous values.
                    if (it.activityNos != null && it.activityNos.size > 0) {
                        activityNos.clear()
                        activityNos.addAll(it.activityNos)
                    }
                    // Both maps are copies, so later clears of the view model maps don't change
                    // the request.
                    activityMap = ArrayMap(mViewModel.activityMap)
                    activityDiscountAmount = ArrayMap(mViewModel.activityDiscountAmount)
                    useVoucherCoupon = it.useVoucherCoupon
                }
                // One cart item that uses the platform voucher is enough to set the flag to 1 and
                // hide the super coupon. The loop stops there. Otherwise the flag stays 0.
                for (item in storeShoppingCart) {
                    if (item.usePlatformVoucherCoupon) {
                        mViewModel.checkUsePlatformVoucherCoupon = 1
                        mViewModel.goneSuperCoupon()
                        return@let
                    } else {
                        mViewModel.checkUsePlatformVoucherCoupon = 0
                    }
                }

            }
        }
    }

    /**
     * Requests the order coupon list. getVoucher selects voucher coupons (true) or delivery
     * coupons (false).
     */
    private fun getTrustCouponList(
        yumnowTrial: TrialBean?,
        it: List<CouponBean>?,
        getVoucher: Boolean
    ) {

        val addressID = mAddessSelctted?.addressNo ?: ""


        //有用折扣券才做记录
        if (getVoucher) {
            // The activity map is rebuilt only for voucher requests. Marketing type "21" maps to
            // the store full-reduction activity and "20" to the first-order activity. When several
            // items have the same type, the later one overwrites the earlier.
            it?.apply {
                mViewModel.activityMap.clear()
                forEach {
                    if ("21" == it.marketingType) {
                        mViewModel.activityMap.put("STORE_FULL_REDUCTION", it.activityNo)
                    }
                    if ("20" == it.marketingType) {
                        mViewModel.activityMap.put("STORE_FIRST_ORDER", it.activityNo)
                    }
                }

            }
        }

        mViewModel.getOrderCouponsData(
            getValidateBean(yumnowTrial, getVoucher),
            addressID,
            yumnowTrial?.activityNos ?: ArrayList(),
            mVoucherCouponNo,
            true,
            cartBean.storeNo
        )

    }

    /**
     * 点击跳转到券列表
     */
    private fun skipToCouponList(yumnowTrial: TrialBean?, getVoucher: Boolean) {
        // The preselected id follows the coupon kind: the voucher code for vouchers, and the
        // delivery code otherwise.
        val addressID = mAddessSelctted?.addressNo ?: ""
        RouterUtil.navigateTo(
            mRouter.build("/discover/order_coupon")
                .withParcelable(
                        "bean_param",
                    getValidateBean(
                        yumnowTrial,
                        getVoucher
                    ))
                .withString(
                    "id", if (getVoucher)
                        mSelectCouponNo
                    else mSelectDeliveryCouponNo
                )
                .withString("voucher_coupon_no", mVoucherCouponNo)
                .withString("addressNo", addressID)
                .withStringArrayList("activityNo", yumnowTrial?.activityNos ?: ArrayList())
        )

    }

    /**
     * Builds the coupon-validation request from the current amounts.
     */
    private fun getValidateBean(yumnowTrial: TrialBean?, getVoucher: Boolean): ValidateCouponBean {
        // salesPrice is the goods total plus packing, minus the activity and product discounts.
        // For example, 10 + 1 - (2 + 0.5) gives "8.5". A null packing fee goes through obj2Double.
        val salesPrice =
            NumCalculateUtils.sub(
                NumCalculateUtils.add(
                    totalSalePriceAmount,
                    packFeestr.obj2Double()
                ),
                NumCalculateUtils.add(
                    discountActivity.toString(),
                    productDiscountAmount.toString()
                )
            )
                .toString()
        val merchantNo = cartBean.merchantNo ?: ""
        return ValidateCouponBean(
            currencyType = "USD",
            salesPrice = salesPrice/*商品总价含打包*/,
            storeNo = cartBean.storeNo,
            merchantNo = merchantNo,
            deliveryAmt = NumCalculateUtils.sub(
                deliveryBean.deliverFee.amount.obj2Double().toString(),
                deliveryDiscountAmtActivity.obj2Double().toString()
            ).toString(),
            packingAmt = yumnowTrial?.packageFee?.amount ?: "",
            activityNos = mPromoCode,
            couponType = if (TextUtils.isEmpty(mSelectDeliveryCouponNo)) COUPON_TYPE_VOUCHINA else COUPON_TYPE_DELIVERY,
            goodsType = getVoucher.toInt(),
            method = !isTakeaway()
        )
    }

}
