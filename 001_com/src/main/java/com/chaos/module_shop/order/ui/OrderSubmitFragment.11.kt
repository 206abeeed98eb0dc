package com.chaos.module_shop.order.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.home.model.getSpiltKhrString
import com.chaos.module_shop.home.model.DeliveryTimeDTOList
import com.chaos.module_shop.home.model.MarketingReqDTOShop
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.Price
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList
import java.util.Locale

class OrderSubmitFragment :
    BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {

    private var submitOrderShopBean = SubmitOrderShopBean()


    private var rightSelectTimePo = 0
    private var leftSelectTimePo = 0
    private var calculateBean: CalculateBean? = null
    @JvmField
    var cartBean = CartBean()
    private var totalAmount = 0.0
    private var deliveryTimeTxt: String? = ""
    private var mAdditionalFreight: Price? = null
    private var freightPriceChina: Price? = null
    private var isPromotionCode: Boolean = false
    private var isPlatformCoupon: Boolean = false
    private var deliveryAmountToPay: Double = 0.toDouble()
    private var deliveryTimePopupView: BasePopupView? = null
    private var isDeliveryOutTime: Boolean = false
    private var mDeliveryTimeList: ArrayList<DeliveryTimeDTOList>? = null
    private var selectedCoupon: CouponBean? = null

    private fun updateCalculateUI(calculate: CalculateBean?) {
        // A null result zeroes only the fee to pay; the rest of the screen and the submit bean
        // keep their last values.
        if (calculate == null){
            deliveryAmountToPay = 0.0
            return
        }

        submitOrderShopBean.discountAmount = calculate.promotionDiscount?.amount
        submitOrderShopBean.totalCommodityPrice = calculate.amount?.amount
        submitOrderShopBean.totalDiscountAmount = calculate.amountPayable
        submitOrderShopBean.totalTrialPrice = calculate.amountPayable?.amount
        submitOrderShopBean.tradeAmount = calculate.amountPayable?.amount
        freightPriceChina = calculate?.freightPriceChina
        // The currency is fixed to USD whatever the calculation returns; the KHR figures are
        // display only.
        submitOrderShopBean.currency = "USD"
        // The overseas and domestic layouts use different views for the exchange rate, so only the
        // matching one is updated.
        if (isOverSea()) {
            mBinding?.layoutRate?.visibility =
                if (calculate.khrExchangeRate.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvRate?.text = "1:${calculate.khrExchangeRate}"
        } else {
            mBinding?.root?.run {
                getConstraintLayout(R.id.layout_rate_fee)?.visibility =
                    if (calculate.khrExchangeRate.isNullOrEmpty()) View.GONE else View.VISIBLE
                getTextView(R.id.tv_rate_fee)?.text = "1:${calculate.khrExchangeRate}"
            }
        }
        if (!calculate.cartItemDTOS.isNullOrEmpty()) {

            // Sku prices are matched by id across every cart group, so the same sku id in several
            // groups gets the same server price.
            calculate.cartItemDTOS?.forEach { calSku ->
                cartBean?.shopCartGoodsItemRspDTOS?.forEach { goodsItem ->
                    goodsItem?.shopCartItemDTOS?.forEach { sku ->
                        if (calSku.skuId.equals(sku.goodsSkuId)) {
                            sku.salePrice = calSku.skuPrice
                        }
                    }
                }
            }
        }

        // All invalid flags are cleared before the server's invalid list is applied, so a product
        // that became valid again does not keep a stale message.
        cartBean?.shopCartGoodsItemRspDTOS?.forEach { goodsItem ->
            goodsItem.isInvalidProduct = false
            goodsItem?.shopCartItemDTOS?.forEach { sku ->
                sku.invalidMsg = ""
                sku.isInvalidSku = null
            }
        }

        // The guard checks the previously stored calculateBean, but the loop walks the incoming
        // calculate, so the result depends on both.
        if (ValidateUtils.isValidate(calculateBean?.invalidProducts)) {
            calculate.invalidProducts?.forEach { goodsItem ->
                cartBean?.shopCartGoodsItemRspDTOS?.forEach { cartSpu ->
                    if (goodsItem.productId.equals(cartSpu.goodsId)) {
                        cartSpu.isInvalidProduct = false
                        cartSpu?.shopCartItemDTOS?.forEach { skuItem ->
                            goodsItem.invalidSkus?.forEach { itemSku ->
                                if (itemSku?.skuId.equals(skuItem.goodsSkuId)) {
                                    skuItem.invalidMsg = itemSku.invalidMsg
                                    skuItem.isInvalidSku = false
                                }
                            }
                        }
                    }

                }
            }
        }

        updateCartUI()

        if (calculate.verificationPromotions != null) {
            submitOrderShopBean.marketingReqDTO =
                MarketingReqDTOShop(calculate.verificationPromotions)
        }

        val deliveryList = calculate.deliveryTimeDTOList
        if (!deliveryList.isNullOrEmpty()) {
            mBinding?.root?.getConstraintLayout(R.id.layout_delivery_time)?.visibility =
                View.VISIBLE
            // A time the user already picked survives recalculation. Only when none is set is the
            // selection reset to the first day with no slot (-1) and the server default shown.
            if (!deliveryTimeTxt.isNullOrEmpty()) {
                mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                    deliveryTimeTxt
            } else {
                leftSelectTimePo = 0
                rightSelectTimePo = -1
                val formatString = context?.getString(R.string.delivered_at) ?: ""
                // soonDelivery takes priority over the formatted deliveryTime whenever it is
                // non-null.
                when (calculate.soonDelivery) {
                    null -> {
                        val str1 = String.format(
                            formatString,
                            calculate.deliveryTime,
                        )
                        mBinding?.root?.getTextView(R.id.tv_delivery)?.text = str1
                    }
                    else -> {
                        mBinding?.root?.getTextView(R.id.tv_delivery)?.text =
                            calculate?.soonDelivery
                    }
                }
            }

            // The immediate-delivery entry is appended to the server list after the slot selection
            // was reset. It carries empty strings and false, so it is always the last entry in
            // mDeliveryTimeList.
            calculate?.immediateDeliveryResp?.let {
                calculate.deliveryTimeDTOList.add(
                    DeliveryTimeDTOList(
                        false,
                        "",
                        "",
                        "",
                        immediateDeliveryResp = it
                    )
                )
            }

            // Dropping the cached popup forces it to be rebuilt from the new list, so it never
            // shows slots from an earlier calculation.
            deliveryTimePopupView = null
            mDeliveryTimeList = calculate.deliveryTimeDTOList
            // A pending request to open the time picker runs once with the fresh list, then the
            // flag is cleared so later recalculations do not reopen it.
            if (isDeliveryOutTime) {
                showTimeSelectPopView()
                isDeliveryOutTime = false
            }
        }

        mAdditionalFreight = calculate.addtionalFreight

        initDeliveryPopView(calculate, mAdditionalFreight)

        if (calculate.freightPriceChina == null) {
            mBinding?.layoutFreightChina?.visibility =
                View.GONE
        } else {
            mBinding?.layoutFreightChina?.visibility =
                View.VISIBLE
        }

        calculate?.freightPriceChina?.let {
            mBinding?.tvFreightChina?.text =
                it.formatPrice()
        }

        mBinding?.apply {
            var deliveryFeeAfterDisc: String
            // When overSeaFreightPrice is present, the domestic fee fields are not touched, so
            // deliveryAmountToPay keeps its value from the previous calculation.
            if (calculate.overSeaFreightPrice == null) {
                // With a freight discount, the original fee is shown beside the net fee. For
                // example, freight 3.00 with a 1.00 discount shows 3.00 and "$2.00", and 2.0
                // becomes deliveryAmountToPay.
                if (calculate.freightDiscount?.getPriceDouble() ?: 0.0 > 0.0) {
                    root.getTextView(R.id.delivery_amount_first)?.visibility = View.VISIBLE
                    root.getTextView(R.id.delivery_amount_first)?.text =
                        calculate.freight?.formatPrice()
                    deliveryFeeAfterDisc = String.format(
                        Locale.US,
                        "%.2f",
                        (calculate.freight?.getPriceDouble() ?: 0.0) - (calculate.freightDiscount?.getPriceDouble()
                            ?: 0.0)
                    )
                    root.getTextView(R.id.delivery_amount).text = "$$deliveryFeeAfterDisc"
                    deliveryAmountToPay =
                        (calculate.freight?.getPriceDouble() ?: 0.0) - (calculate.freightDiscount?.getPriceDouble()
                            ?: 0.0)
                } else {
                    root.getTextView(R.id.delivery_amount_first)?.visibility = View.GONE
                    // freight.amount is force-unwrapped here, so a calculation with no freight
                    // throws when there is no freight discount. A zero or negative fee hides the
                    // amount only overseas.
                    if (calculate.freight?.amount!!.toDouble() <= 0 && isOverSea()) {
                        root.getTextView(R.id.delivery_amount)?.visibility = View.GONE
                    }

                    root.getTextView(R.id.delivery_amount)?.text =
                        calculate.freight?.formatPrice()

                    deliveryAmountToPay = calculate.freight?.getPriceDouble() ?: 0.0
                }
                if (!isOverSea()) {
                    if (!calculate.freightPromotionTxt.isNullOrEmpty()) {
                        root.getTextView(R.id.tv_full_reduction)?.visibility = View.VISIBLE
                        root.getTextView(R.id.tv_full_reduction)?.text =
                            calculate.freightPromotionTxt
                    }
                }

            } else {
                // 国际运费
                root.getTextView(R.id.international_free_freight).text =
                    calculate.freightMessageLocales?.getName()
            }

            // The displayed total and the KHR string come from the stored calculateBean, while
            // totalAmount and visibility come from calculate. They differ until the caller stores
            // the new bean.
            amount.text = calculateBean?.amountPayable?.formatPrice()

            // The force-unwrap throws if amountPayable or its amount is null, so the submit button
            // below is never enabled in that case.
            totalAmount = calculate.amountPayable?.amount!!.toDouble()

            mBinding?.tvTotalKhr?.isVisible =
                !calculate.khrAmount.isNullOrEmpty()
            mBinding?.tvTotalKhr?.text = calculateBean?.getSpiltKhrString()
            mBinding?.tvSubmit?.isEnabled = true
        }

        BusinessGlobal.payWayTinhNowlist

        if (calculate.canUsePromotionCode == true) {
            mBinding?.promotionCodeResultLayout?.visibility = View.VISIBLE

            if (!calculate.promotionCode.isNullOrEmpty()) {
                mBinding?.promotionCodeValue?.visibility = View.VISIBLE
                mBinding?.promotionCodeValue?.text =
                    "(${getString(R.string.promotion_code)}:${calculate.promotionCode})"
            }
            // A discount whose amount string is exactly "0" leaves the previous text in place;
            // "0.00" would still be shown as a deduction.
            if (calculate.promotionCodeDiscount != null && calculate.promotionCodeDiscount?.amount != "0") {
                mBinding?.promotionCodeAmount?.text =
                    "-${calculate.promotionCodeDiscount?.formatPrice()}"
            }
        } else {
            mBinding?.promotionCodeResultLayout?.visibility = View.GONE
        }

        // 15：优惠券 34：运费券
        if (isPromotionCode && isPlatformCoupon) {
            // Only a voucher coupon (type "15") blocked by voucherCouponLimit, or a shipping
            // coupon (type "34") blocked by shippingCouponLimit, conflicts with the promo code;
            // any other coupon type keeps both.
            if (selectedCoupon?.marketingType == "15" && calculate.voucherCouponLimit == true ||
                selectedCoupon?.marketingType == "34" && calculate.shippingCouponLimit == true
            ) {
                getCommonConfirmDialog(
                    mActivity as Context,
                    "",
                    getString(R.string.code_and_coupon),
                    "",
                    getString(R.string.i_know),
                    {},
                    {},
                    true,
                ).show()

                // Keeps whichever discount is larger: a tie goes to the coupon and unchecks the
                // promo code, while a missing promo discount counts as 0.0. If the coupon amount
                // is null nothing is unchecked, though the dialog has still shown.
                selectedCoupon?.discountAmount?.amount?.toDouble()?.let { couponDiscount ->
                    if (couponDiscount >= (calculate.promotionCodeDiscount?.amount?.toDouble()
                            ?: 0.0)
                    ) {
                        // 优惠券最优不用promo code
                        mBinding?.cbCouponsCode?.isChecked = false
                    } else {
                        // promo code 最优
                        mBinding?.cbPlatformCoupons?.isChecked = false
                    }
                }
            }
        }

    }
}
