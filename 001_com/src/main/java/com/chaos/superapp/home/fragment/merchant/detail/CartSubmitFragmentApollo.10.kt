package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Paint
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPrice
import com.jakewharton.rxbinding3.view.clicks

class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    lateinit var cartBean: CartBean

    /**
     * 优惠活动金额
     */
    private lateinit var promotionAmount: String

    /**
     * 优惠券金额
     */
    private lateinit var couponAount: String

    /**
     * 打包费
     */
    private lateinit var packFeestr: String

    /**
     * 配送费 - 优惠活动减免
     */
    lateinit var deliveryDiscountAmt: String

    private lateinit var deliveryDiscountAmtActivity: String

    /**
     * 订单减免金额标题
     */
    private var promotionTitleStr = ""


    private var discountActivity = 0.0 //优惠活动减免金额
    private var discountAmountBusi = 0.0 //优惠折扣金额
    private var reductionAmountBusi = 0.0 //满立减
    private var freeProductDiscountAmount = 0.0 //商品免费优惠金额，对应 marketingType "23"
    private var freeBestSaleDiscountAmount = 0.0 //免最畅销商品优惠金额
    private var productDiscountAmount = 0.0
    private var tatalSaleAmount = 0.0

    // 专送信息
    private var exclusiveDeliveryBean: ComposeBean.DedicatedDeliveryInfo? = null

    // 使用配送费优惠
    private var useDeliveryFeeReduce = false
    private lateinit var deliveryBean: DeliveryBean
    private lateinit var vatBean: Price
    private var promotionCodeVerificationDiscount: VerificationDiscount? = null
    private var mPromotionParams = SparseArray<ArrayList<VerificationDiscount>>()


    /**
     * Rebuilds the promotion request parameters and the promotion rows from couponList. The
     * parameters and the running totals are cleared first, so a repeated call with a new list
     * replaces the previous result instead of adding to it. The cart, delivery and VAT fields, the
     * pack fee string and the product discount must already be set, or the lateinit reads below
     * throw.
     */
    private fun aynalisyPromotionActivity(couponList: List<CouponBean>?) {
        mBinding?.let { binding ->
            binding.promotionFirstLayout.setVisibility(View.GONE)
            binding.promotionOffProdLayout.setVisibility(View.GONE)
            binding.promotionLayout.setVisibility(View.GONE)

            // Keys in mPromotionParams are fixed slots: 0 full reduction, 2 delivery discount, 3
            // full discount, 4 store first order, 5 free product, 6 promotion code. A slot put
            // later replaces the earlier list for the same key.
            mPromotionParams.clear()


            deliveryDiscountAmt = ""
            deliveryDiscountAmtActivity = ""

            promotionAmount = ""
            couponAount = ""
        }
        // These totals are reset outside mBinding?.let, so they restart at zero even when the view
        // binding is gone.
        reductionAmountBusi = 0.0 //满立减
        discountAmountBusi = 0.0 //优惠折扣金额
        discountActivity = 0.0

        // The promotion code entry goes into slot 6 only when its marketingType is non-empty, and
        // this happens even when couponList is empty.
        promotionCodeVerificationDiscount?.let {
            if (!it.marketingType.isNullOrEmpty()) {
                mPromotionParams.put(6, arrayListOf(promotionCodeVerificationDiscount!!))
            }
        }
        if (!couponList.isNullOrEmpty()) {
            val activityFullReductionVerificationDiscount = ArrayList<VerificationDiscount>()
            val activityFullDiscountVerificationDiscount = ArrayList<VerificationDiscount>()
            val freeProductDiscount = ArrayList<VerificationDiscount>()
            couponList.forEach {


                // Type "19" is the delivery fee activity. It is skipped when useDeliveryFeeReduce
                // is set, and in that case it falls through to the generic branch below.
                if ("19" == it.marketingType && !useDeliveryFeeReduce) {

                    val deliveryDiscountVerificationDiscount = VerificationDiscount()
                    deliveryDiscountVerificationDiscount.discountNo =
                        it.activityNo
                    deliveryDiscountVerificationDiscount.businessType =
                        "13"
                    deliveryDiscountVerificationDiscount.currencyType =
                        "USD"
                    deliveryDiscountVerificationDiscount.deliveryAmt =
                        deliveryBean.deliverFee.amount
                    deliveryDiscountVerificationDiscount.storeNo =
                        cartBean.storeNo
                    deliveryDiscountVerificationDiscount.userPhone =
                        GlobalVarUtils.getLoginName()
                    deliveryDiscountVerificationDiscount.packingAmt = packFeestr
                    deliveryDiscountVerificationDiscount.merchantNo =
                        cartBean!!.merchantNo ?: ""
                    deliveryDiscountVerificationDiscount.vatAmt =
                        vatBean.amount
                    deliveryDiscountVerificationDiscount.amt =
                        tatalSaleAmount.toString()
                    deliveryDiscountVerificationDiscount.dedicatedDeliveryFee =
                        exclusiveDeliveryBean?.dedicatedDeliveryFee ?: ""
                    // Only one delivery discount entry is kept. If several "19" coupons arrive,
                    // the last one wins slot 2, and it also sets the displayed amount and the
                    // title.
                    mPromotionParams.put(2, arrayListOf(deliveryDiscountVerificationDiscount))

                    val deliveryDiscountAmt = it.discountAmount?.amount ?: ""
                    this.deliveryDiscountAmt = deliveryDiscountAmt

                    this.deliveryDiscountAmtActivity = deliveryDiscountAmt
                    promotionTitleStr = it.title ?: ""

                    mBinding?.let { binding ->
                        if (obj2Double(deliveryBean.deliverFee.amount) > 0.0) {

                            binding.deliveryValueDiscount.setVisibility(View.INVISIBLE)

                            binding.deliveryExplainTv.setVisibility(View.VISIBLE)

                            // Shows the fee after the discount. For example, a fee of 3.00 with a
                            // discount of 1.00 shows "$2.00", subject to how NumCalculateUtils.sub
                            // formats the result. The row is set INVISIBLE above, so this text is
                            // prepared without being shown.
                            binding.deliveryValueDiscount.text = "$" + NumCalculateUtils.sub(
                                obj2Double(deliveryBean.deliverFee.amount).toString(),
                                deliveryDiscountAmt!!
                            )

                            this@CartSubmitFragmentApollo.context?.let { context ->
                                binding.deliveryValueDiscount.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_333333
                                    )
                                )
                            }

                            binding.deliveryValue.getPaint()
                                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                            binding.deliveryValue.text =
                                formatPrice(deliveryBean.deliverFee)

                            this@CartSubmitFragmentApollo.context?.let { context ->
                                binding.deliveryValue.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_999999
                                    )
                                )
                            }


                            var specialAreaFee =
                                deliveryBean.specialAreaDeliveryFee?.amount?.let { amount ->
                                    obj2Double(amount)
                                } ?: 0.0

                            // A positive special area fee is appended to the explanation after a
                            // comma. Otherwise only the deducted amount is shown.
                            if (specialAreaFee > 0) {
                                binding.deliveryExplainTv.text = String.format(
                                    mActivity.getString(R.string.delivery_promotion_deduct_delivery_fee),
                                    deliveryDiscountAmt
                                ) + "," + String.format(
                                    mActivity.getString(R.string.delivery_spec_delivery_fee),
                                    specialAreaFee
                                )
                            } else {
                                binding.deliveryExplainTv.text = String.format(
                                    mActivity.getString(R.string.delivery_promotion_deduct_delivery_fee),
                                    deliveryDiscountAmt!!
                                )
                            }
                        } else {
                            binding.deliveryValueDiscount.setVisibility(View.GONE)
                            binding.deliveryExplainTv.setVisibility(View.GONE)
                            // Resetting the paint flags to 0 removes the strike-through and also
                            // any other paint flags. invalidate() then redraws the view with the
                            // cleared flags.
                            binding.deliveryValue.getPaint().flags = 0
                            binding.deliveryValueDiscount.text = "$0.00"

                            binding.deliveryValue.invalidate()
                        }
                    }
                } else {
                    val discountAmountAllVerificationDiscount = VerificationDiscount()
                    discountAmountAllVerificationDiscount.discountNo =
                        it.activityNo
                    discountAmountAllVerificationDiscount.businessType =
                        "13"
                    discountAmountAllVerificationDiscount.currencyType =
                        "USD"
                    discountAmountAllVerificationDiscount.deliveryAmt =
                        deliveryBean.deliverFee.amount
                    discountAmountAllVerificationDiscount.storeNo = cartBean.storeNo
                    discountAmountAllVerificationDiscount.userPhone =
                        GlobalVarUtils.getLoginName()
                    discountAmountAllVerificationDiscount.packingAmt = packFeestr
                    discountAmountAllVerificationDiscount.merchantNo =
                        cartBean!!.merchantNo ?: ""
                    discountAmountAllVerificationDiscount.vatAmt =
                        vatBean.amount
                    discountAmountAllVerificationDiscount.amt =
                        tatalSaleAmount.toString()

                    // While neither a free best-selling product discount nor a free product
                    // discount is present, every non-delivery activity adds to discountActivity.
                    // Once either is present, only a store first order activity ("20") is counted,
                    // and only when the best-selling discount is zero.
                    if (freeBestSaleDiscountAmount == 0.0 && freeProductDiscountAmount == 0.0) {
                        // The amount is added to discountActivity before the positive-amount check
                        // and before the type switch, so unknown types and zero amounts are still
                        // added to the total.
                        discountActivity = NumCalculateUtils.add(
                            discountActivity,
                            obj2Double(it.discountAmount?.amount)
                        )
                        promotionTitleStr = it.title ?: ""
                        mBinding?.let { binding ->
                            if (!it.discountAmount?.amount.isNullOrEmpty() && obj2Double(it.discountAmount?.amount) > 0) {
                                when (it.marketingType) {

                                    "20" -> { //店铺首次下单
                                        // Slot 4 holds a single entry, so only the last store
                                        // first order activity is sent.
                                        mPromotionParams.put(4, arrayListOf(discountAmountAllVerificationDiscount!!))
                                        mViewModel.activityDiscountAmount!!["STORE_FIRST_ORDER"] =
                                            obj2Double(it.discountAmount?.amount)

                                        binding.promotionFirstLayout.setVisibility(View.VISIBLE)
                                        binding.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount?.amount)
                                        binding.promotionFirstTv.text =
                                            String.format(
                                                this@CartSubmitFragmentApollo.context?.getString(R.string.first_order_discount)!!,
                                                it.discountAmount?.amount
                                            )
                                    }

                                    "18", "21" -> { //店铺满减
                                        // Full reduction amounts are summed across every "18" or
                                        // "21" coupon. The view model map keeps only the last
                                        // amount under its key, and the row text uses only the
                                        // first ladder tier of the last coupon.
                                        reductionAmountBusi = NumCalculateUtils.add(
                                            reductionAmountBusi.toString(),
                                            it.discountAmount?.amount
                                        )
                                        activityFullReductionVerificationDiscount.add(
                                            discountAmountAllVerificationDiscount!!
                                        )
                                        mViewModel.activityDiscountAmount!!["STORE_FULL_REDUCTION"] =
                                            obj2Double(it.discountAmount?.amount)

                                        binding.promotionOffProdLayout.setVisibility(View.VISIBLE)
                                        binding.promotionOffProdValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount?.amount)
                                        // Uses the first ladder tier of the last such coupon; this
                                        // requires activityLadderFullReductionRespDTOList to be
                                        // non-null.
                                        binding.promotionOffProdTv.text =
                                            context?.getMoneyOff(
                                                it.activityLadderFullReductionRespDTOList!![0].discountAmt.amount,
                                                it.activityLadderFullReductionRespDTOList!![0].thresholdAmt.amount
                                            )
                                    }

                                    "11" -> { //满折
                                        // Full discount amounts accumulate. The label shows the
                                        // ratio of the last "11" coupon.
                                        discountAmountBusi = NumCalculateUtils.add(
                                            discountAmountBusi.toString(),
                                            it.discountAmount?.amount
                                        )
                                        activityFullDiscountVerificationDiscount.add(
                                            discountAmountAllVerificationDiscount!!
                                        )

                                        binding.promotionLayout.setVisibility(View.VISIBLE)
                                        binding.promotionValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount.amount)
                                        binding.promotionTv.text =
                                            context.getDiscount(
                                                obj2Double(it.discountRatio)
                                            )
                                    }

                                    else -> {

                                    }
                                }
                            }
                        }
                    } else { // 存在 免最畅销商品 或者 商品免费优惠
                        if (freeBestSaleDiscountAmount == 0.0){
                            mBinding?.let { binding ->
                                if (!it.discountAmount?.amount.isNullOrEmpty() && obj2Double(it.discountAmount.amount) > 0
                                ) {
                                    if (it.marketingType == "20"
                                    ) {
                                        discountActivity = NumCalculateUtils.add(
                                            discountActivity,
                                            obj2Double(it.discountAmount?.amount)
                                        )
                                        promotionTitleStr = it.title ?: ""

                                        mPromotionParams.put(4, arrayListOf(discountAmountAllVerificationDiscount!!))
                                        mViewModel.activityDiscountAmount!!["STORE_FIRST_ORDER"] =
                                            obj2Double(it.discountAmount?.amount)

                                        binding.promotionFirstLayout.setVisibility(View.VISIBLE)
                                        binding.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(it.discountAmount?.amount)
                                        binding.promotionFirstTv.text =
                                            String.format(
                                                this@CartSubmitFragmentApollo.context?.getString(R.string.first_order_discount)!!,
                                                it.discountAmount?.amount
                                            )
                                    }

                                }
                            }
                        }
                        // Free product ("23") entries are collected only while a free best-selling
                        // product or free product discount is present. These entries go to slot 5.
                        if (it.marketingType == "23" &&
                            (freeBestSaleDiscountAmount != 0.0 || freeProductDiscountAmount != 0.0)
                        ){
                            freeProductDiscount.add(discountAmountAllVerificationDiscount)
                        }
                    }
                }

            }
            // The list slots are written even when they are empty. An empty list for a slot
            // replaces any list that slot held before.
            mPromotionParams.put(3, activityFullDiscountVerificationDiscount)
            mPromotionParams.put(0, activityFullReductionVerificationDiscount)
            mPromotionParams.put(5, freeProductDiscount)

            // The total promotion is the product discount plus the activity discounts. For
            // example, 2.0 + 1.5 gives "3.5". Delivery and coupon amounts are not part of this
            // total.
            promotionAmount =
                NumCalculateUtils.add(productDiscountAmount, discountActivity).toString()

            mBinding?.let { binding ->
                binding.promotionOffProdLayout.clicks().subscribe {
                    showPromotionDialog(couponList)
                }

                binding.promotionLayout.clicks().subscribe {
                    showPromotionDialog(couponList)
                }

                binding.promotionFirstLayout.clicks().subscribe {
                    showPromotionDialog(couponList)
                }
            }
        } else {
            // With no coupons, only the product discount counts, and the activity totals stay at
            // the zeros set above.
            promotionAmount = productDiscountAmount.toString()
        }
    }

}
