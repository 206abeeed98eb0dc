package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.dialog.FullFillDescriptionBottomPopView
import com.chaos.superapp.home.fragment.merchant.adapter.GiftsAdapter
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPercent
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.obj2Long
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.text.SimpleDateFormat

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var productAdapter: CartSubmitAdapter? = null

    private var productDiscountAmount: Double = 0.0


    private var packFeestr: String? = null
    private var tatalAmountWithFee: String? = null //包含包装费的总价格
    private var mASAPTime: String? = null
    private var traild: String? = null

    var mTempTotalAmount: String? = null
    var mTempTotalDisAmount: String? = null
    private var mSlowPayMark: Boolean = false
    private var mGifts: List<GiftResps>? = null
    lateinit var cartBean: CartBean
    private var mSpeedDelivery: Boolean = false
    private var tatalSaleAmount: Double = 0.0
    private var isGoodExpand = false
    private lateinit var mTotalTrial: com.chaos.module_common_business.model.Price
    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    private var totalSalePriceAmount: Double = 0.0
    @JvmField
    var deliveryProm: Boolean = false
    private lateinit var deliveryBean: DeliveryBean
    private var specialMarketingTypes: IntArray? = null
    private var freeBestSaleDiscountAmount: Double = 0.0
    private var freeProductDiscountAmount: Double = 0.0
    private var vatBean: Price? = null
    var deliveryDiscountAmt: String? = null
    private val packageFeeDetailList = mutableListOf<Price?>()

    //解析满赠信息
    private fun aynalisyFullGiftInfo(fullGiftBean: FullGiftBean?) {
        // A null result means there is no full-gift activity: the gift list is dropped and the
        // whole block is hidden.
        if (fullGiftBean?.result == null) {
            mGifts = null
            getMBinding()?.fullGiftLayout?.visibility = View.GONE
            return
        }
        //直接使用列表
        mGifts = fullGiftBean.giftListResps
        getMBinding()?.fullGiftLayout?.visibility = View.VISIBLE
        // A true result means the threshold is met and the gifts are listed; false shows the "not
        // reached" title, which opens the rule description.
        if (fullGiftBean.result!!) {
            getMBinding()?.run {
                reachedLayout.visibility = View.VISIBLE
                unreachedTitle.visibility = View.GONE
                giftList.run {
                    layoutManager = LinearLayoutManager(getMActivity())
                    val adapterGift = GiftsAdapter()
                    adapterGift.setNewData(fullGiftBean.giftListResps)
                    adapter = adapterGift

                }
            }
        } else {
            getMBinding()?.reachedLayout?.visibility = View.GONE
            getMBinding()?.unreachedTitle?.visibility = View.VISIBLE
            // A new click subscription is added on every call and none is disposed, so repeated
            // trials can stack popups.
            getMBinding()?.unreachedTitle?.clicks()?.subscribe {
                XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromBottom)//显示和弹出的动画,默认为PopupAnimation.TranslateFromBottom
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)//是否启用弹窗拖拽功能，默认为true
                    .asCustom(
                        FullFillDescriptionBottomPopView(
                            getMActivity(),
                            fullGiftBean
                        )
                    ).show()
            }
        }

    }

    //解析userTrial信息
    private fun aynalisyUserTrial(trial: ComposeBean) {
        getMBinding()?.run {
            // Both discount amounts are reset first, so a trial without delivery info or discounts
            // does not carry over old values.
            freeBestSaleDiscountAmount = 0.0
            freeProductDiscountAmount = 0.0
            trial.deliveryInfo?.let {
                // 配送费
                deliveryValue.text = it.deliverFee.formatPrice()
                deliveryValueDiscount.visibility = View.GONE
                // Operator precedence makes this read as `amount ?: (0.0 <= 0.0)`, not a
                // comparison of the fee against zero.
                if (it.getSpecialAreaDeliveryFee()?.amount?.obj2Double() ?: 0.0 <= 0.0) {
                    deliveryExplainTv.visibility = View.GONE
                }
                deliveryValue.paint.flags = 0
                context?.let {
                    deliveryValue.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.color_333333
                        )
                    )
                }
                // With delivery promotion on, the full delivery fee is recorded as the discount
                // amount.
                if (deliveryProm) {
                    deliveryDiscountAmt = it.deliverFee.amount
                }
                // The ASAP label shows the estimated arrival time as HH:mm in the device's default
                // time zone; it is read from deliveryBean, which must be initialised before this
                // runs.
                mASAPTime = SimpleDateFormat("HH:mm").format(deliveryBean.estimatedArrivalTime.obj2Long())
                // Speed delivery counts only once a real address is chosen; while the field still
                // shows the "delivery to" placeholder, the flag stays off even if the trial offers
                // it.
                if (it.speedDelivery == true && addressSelect.text.toString() != getString(R.string.delivery_to)) {
                    mSpeedDelivery = true
                    speedFlag?.visibility = View.VISIBLE
                } else {
                    speedFlag?.visibility = View.GONE
                    mSpeedDelivery = false
                }
            }
            // SLOW PAY 按需设置开关
            if (trial.yumNowTrial.slowPayMark == true && isTakeaway()) {
                getMBinding()?.cart?.tvLateToPay?.visibility = View.VISIBLE
                getMBinding()?.cart?.ivLateToPay?.visibility = View.VISIBLE
                mSlowPayMark = true
            } else {
                getMBinding()?.cart?.tvLateToPay?.visibility = View.GONE
                getMBinding()?.cart?.ivLateToPay?.visibility = View.GONE
                mSlowPayMark = false
            }
            freeBestSaleDiscountAmount =
                trial.yumNowTrial.freeBestSaleDiscountAmount?.amount.obj2Double()
            if (freeBestSaleDiscountAmount > 0.0) {
                // 下单的时候把被折扣的商品价格改为改价之后的价格
                trial.yumNowTrial.products.forEach { productCartRespVO ->
                    cartBean.shopCartItemDTOS?.forEachIndexed { index, goodsInfoDtoListBean ->
                        // 匹配购物车中的同一商品
                        if (goodsInfoDtoListBean.goodsId == productCartRespVO.productId && goodsInfoDtoListBean.goodsSkuId == productCartRespVO.specId && FuncUtils.isPropertiesSame2(
                                goodsInfoDtoListBean.properties,
                                productCartRespVO.properties
                            ) && goodsInfoDtoListBean.isSplitByLocal == false
                        ) {
                            cartBean.shopCartItemDTOS?.get(index)?.totalDiscountAmount =
                                productCartRespVO.freeProductPromotionAmount
                        }
                    }
                }
                // The list is redrawn only when a best-sale discount exists, so the rewritten
                // prices appear; lines with a zero quantity stay hidden.
                productAdapter?.setNewDataC(
                    cartBean.shopCartItemDTOS?.filter {
                        it.purchaseQuantity.obj2Int() > 0
                    },
                    isGoodExpand
                )
            }
            freeProductDiscountAmount =
                trial.yumNowTrial.freeProductDiscountAmount?.amount.obj2Double()
            // Both amounts are force-unwrapped, so the trial must carry freeProductDiscountAmount
            // and freeBestSaleDiscountAmount; if either is null this throws. The two fields above
            // are only read with a 0.0 fallback.
            productDiscountAmount = NumCalculateUtils.add(
                trial.yumNowTrial.freeProductDiscountAmount?.amount!!,
                trial.yumNowTrial.freeBestSaleDiscountAmount?.amount!!
            )
            // Marketing type 23 is sent only when either free-product or best-sale discount is
            // non-zero; with no such discount the field stays null.
            specialMarketingTypes =
                if (freeBestSaleDiscountAmount == 0.0 && freeProductDiscountAmount == 0.0) null else intArrayOf(
                    23
                )
            //设置subTotalValue Price
            val packageFeeStr = if (trial.yumNowTrial.packageFee != null) {
                packFeestr = trial.yumNowTrial.packageFee?.amount
                // A zero package fee is treated like a missing one: the subtotal is just the sale
                // total minus product discounts, and the package-fee row is not shown.
                if (packFeestr.obj2Double() == 0.0) {//判断包装费是否为0
                    NumCalculateUtils.sub(totalSalePriceAmount, productDiscountAmount).toString()
                } else {
                    packFeeLayout.visibility = View.VISIBLE
                    packFeeValue.text = trial.yumNowTrial.packageFee.formatPrice()
                    // The detail list is cleared first so repeated trials do not pile up entries.
                    // It holds packing fee, box fee, then the package-fee total, in that order.
                    packageFeeDetailList.clear()
                    packageFeeDetailList.add(trial.yumNowTrial.packingFee)
                    packageFeeDetailList.add(trial.yumNowTrial.boxFee)
                    packageFeeDetailList.add(trial.yumNowTrial.packageFee)
                    //总金额+包装费
                    NumCalculateUtils.sub(
                        NumCalculateUtils.add(totalSalePriceAmount, packFeestr.obj2Double()),
                        productDiscountAmount
                    ).toString()
                }
            } else {
                NumCalculateUtils.sub(totalSalePriceAmount, productDiscountAmount).toString()
            }
            subtotalValue.setTextStr(FuncUtils.formatDollarAmount(packageFeeStr))
            // tatalSaleAmount keeps the discounted subtotal including package fee, as a number for
            // later rate or total use.
            tatalSaleAmount = packageFeeStr.obj2Double()
            if (productDiscountAmount > 0) {
                origSubtotalValue.visibility = View.VISIBLE
                // The struck-through original subtotal is the sale total plus package fee before
                // discounts, e.g. 10.00 + 0.50 = 10.50 next to 9.30.
                origSubtotalValue.text =
                    FuncUtils.formatDollarAmount(
                        NumCalculateUtils.add(
                            totalSalePriceAmount.toString(), packFeestr
                        ).toString()
                    )
                origSubtotalValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                origSubtotalValue.visibility = View.GONE
            }
            setupSubtotalRate()
            if (trial.yumNowTrial.vat != null) {
                vatBean = trial.yumNowTrial.vat
                // The VAT row appears only for a non-empty, non-zero amount. It is never hidden
                // here, so a row shown by an earlier trial stays visible.
                if (vatBean?.amount.isNullOrEmpty().not() && vatBean?.amount.obj2Double() != 0.0) {
                    vatLayout.visibility = View.VISIBLE
                    vatValue.text = FuncUtils.formatDollarAmount(vatBean?.amount)
                    vatTv.text = "${getString(R.string.vat)}${
                        trial.yumNowTrial.vatRate.formatPercent()
                    }"
                }
            }
            val yumTrial = trial.trial
            // The total, trial id and promotion query are refreshed only when the trial has a
            // payable amount; otherwise the previous values remain.
            if (yumTrial != null && yumTrial.payableMoney != null) {
                totalDisAmount.setTextStr(FuncUtils.formatDollarAmount(yumTrial.totalTrialPrice.amount))
                setupTotalRate()
                traild = if (yumTrial.trialId.isNullOrEmpty()) "" else yumTrial.trialId
                // Submit is enabled only once an address is chosen. This path never disables it.
                if (addressSelect.text.toString() != getString(R.string.delivery_to)) {
                    tvSubmitOrder.isEnabled = true
                }
                tatalAmountWithFee = if (yumTrial.totalTrialPrice != null) {
                    yumTrial.totalTrialPrice.amount.toString()
                } else ""
                mTempTotalDisAmount = yumTrial.totalTrialPrice.amount
                mTempTotalAmount = yumTrial.payableMoney.amount
                // mTotalTrial is overwritten field by field rather than replaced. It is lateinit,
                // so it must be created before the first trial arrives.
                mTotalTrial.amount = yumTrial.totalTrialPrice.amount
                mTotalTrial.cent = yumTrial.totalTrialPrice.cent
                mTotalTrial.centFactor = yumTrial.totalTrialPrice.centFactor
                mTotalTrial.currency = yumTrial.totalTrialPrice.currency
                // Any chosen payment promotion is cleared, because its rules depended on the old
                // total; the promotion list is then fetched again for the new one.
                mPayPromotionRuleSelect = null
                getMViewModel().promotionList(
                    mTotalTrial,
                    "YumNow",
                    merchantNo = cartBean.merchantNo
                )
            }

        }
    }
}
