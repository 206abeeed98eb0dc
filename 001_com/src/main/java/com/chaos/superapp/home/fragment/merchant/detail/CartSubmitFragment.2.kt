package com.chaos.superapp.home.fragment.merchant.detail

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartBeanString
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.NumCalculateUtils.add
import com.chaos.lib_common.utils.NumCalculateUtils.sub
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.checkCouponSelectDefault
import com.chaos.module_common_business.util.extension.getDiscount
import com.chaos.module_common_business.util.extension.getMoneyOff
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.fragment.merchant.adapter.GiftsAdapter
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.CalculateBean
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.home.model.GiftResps
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPercent
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.getWholeName
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.obj2Long
import com.chaos.superapp.zcommon.util.toCartString
import com.jakewharton.rxbinding3.view.clicks

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus

/**
 * Order confirmation screen for one store's cart. Server results arrive through a chain of
 * observers: the trial calculation queries marketing activities, the activity result queries
 * coupons, and the coupon result moves on to delivery coupons. Each step then asks for a fresh
 * amount calculation. Most fields here hold the latest value from one of those steps, so the order
 * in which the observers fire decides what gets submitted.
 */
class CartSubmitFragment : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {


    private var mASAPTime = ""

    private var mPrepareTimes: List<AvailableTime> = mutableListOf()
    private var mMethods: List<String> = mutableListOf()

    // 营销优惠挂载到下单参数
    var mPromotionParams = SparseArray<ArrayList<VerificationDiscount>>()

    //配送日期
    var deliveryTimeInMills = ""
    /**
     * "10" is the as-soon-as-possible type used by the available times list. It becomes "20" when
     * the store only offers scheduled slots.
     */
    var deliveryTimelinessType = "10"
    var mSpeedDelivery = false //是否极速配送
    var tatalAmountWithFee = ""
    private var mTotalTrialPrice = ""
    private var mPayableMoneyAmount = ""

    // 支付方式
    var mPayThod = ""


    private var orderNo = ""


    var promotionCodeDiscountAmount = 0.0 //优惠码折扣

    var totalSalePriceAmount = 0.0 //原价
    private var tatalSaleAmount = 0.0 //商品实际售价（不包含优惠）
    var deliveryProm = false

    /**
     * Either null or holding only 23. It is set to 23 whenever a free-product or best-sale-free
     * discount is in effect.
     */
    var specialMarketingTypes: IntArray? = null //特殊营销
    private var freeProductDiscountAmount = 0.0 //全免优惠
    var freeBestSaleDiscountAmount = 0.0
    private var mCouponCount = 0 //优惠券
    private var mDeliveryCouponCount = 0 //优惠券

    var productDiscountAmount = 0.0

    var reductionAmountBusi = 0.0//商品满减
    private var discountActivity = 0.0//活动折扣
    var discountAmountBusi = 0.0//商品直降

    var promotionAmount = ""
    var deliveryDiscountAmt = ""//活动免邮
    var couponAount = ""//优惠券

    var mSelectCouponNo = ""
    var mSelectDeliveryCouponNo = ""
    private var promotionTitleStr = ""
    private var promotionCodeVerificationDiscount = VerificationDiscount()

    var deliveryBean = DeliveryBean()

    var traild = ""

    //包装费
    var packFeestr = ""
    private var vatBean = Price()

    //选中的地址
    var mAddessSelctted = AddressBean()

    var submitOrderBean = SubmitOrderBean()
    var cartBean = CartBean()
    var mEventName = ""
    var mEventLabel = ""
    var mEventParams = ""
    private lateinit var productAdapter: CartSubmitAdapter
    private var mGifts: List<GiftResps>? = mutableListOf()

    override fun initViewObservable() {

        Log.d("initViewObservable","mEventName="+mEventName+"---mEventLabel="+mEventLabel+"----mEventParams="+mEventParams)

        // Full-gift result. A null payload hides the whole gift block and clears mGifts.
        mViewModel.liveDataFullGift?.observe(this) {

            val data = it.data as FullGiftBean?
            if (data == null) {
                mGifts = null
                mBinding?.fullGiftLayout?.visibility = View.GONE
                return@observe
            }
            mGifts = data.giftListResps
            mBinding?.fullGiftLayout?.visibility = View.VISIBLE
            // result is forced non-null. True means the gift threshold is reached and the gifts
            // are listed. False shows the unreached title, which opens the rule page.
            val result = data.result!!

            if (result) {
                //赠品
                mBinding?.reachedLayout?.visibility = View.VISIBLE
                mBinding?.unreachedTitle?.visibility = View.GONE

                mBinding?.apply {
                    giftList.layoutManager = LinearLayoutManager(mActivity)
                    val adapter = GiftsAdapter()
                    adapter.setNewData(data.giftListResps)
                    giftList.adapter = adapter
                }

            } else {
                mBinding?.reachedLayout?.visibility = View.GONE
                mBinding?.unreachedTitle?.visibility = View.VISIBLE
                // A new click subscription is added on every emission, so one tap can start the
                // rule page once per earlier result.
                mBinding?.unreachedTitle?.clicks()?.subscribe {

                    //进入商品详情页有礼活动
                    val bundle = Bundle().apply {
                        putSerializable("giftRuleResps", data.giftRuleResps)
                        putString("storeNo", cartBean.storeNo)
                    }
                    val intent = Intent(context, GiftRuleActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }


        //查询购物车
        mViewModel.liveDataQueryCart?.observe(this) {
            // The server cart is reduced to the items that were brought into this screen. An item
            // matches only when both the SKU id and the chosen properties are equal. This keeps
            // the same SKU with different options as separate lines.
            val mCartProducts = mutableListOf<DataLoader.Prod>()
            var mCartBean = CartBean()
            val products = ArrayList<CartProductBean>()

            val cartResponse = (it.data as CartResponse)
            if (cartResponse.merchantCartDTOS == null) {
                return@observe
            }

            // Only this store's entry is used. If none matches, mCartBean stays an empty CartBean
            // and replaces cartBean below.
            cartResponse.merchantCartDTOS.filter { it.storeNo == (cartBean.storeNo) }
                .forEach {
                    mCartBean = it
                    it.shopCartItemDTOS?.forEach { s ->
                        cartBean.shopCartItemDTOS?.forEach { p ->
                            val propsIds = mutableListOf<String>()
                            if (p.goodsSkuId == s.goodsSkuId && FuncUtils.isPropertiesSame(p.properties, s.properties)) {
                                products.add(s)
                                p.properties?.forEach { m ->
                                    propsIds.add(m.id)
                                }

                                mCartProducts.add(
                                    DataLoader.Prod(
                                        p.goodsId,
                                        p.goodsSkuId,
                                        p.purchaseQuantity,
                                        propsIds
                                    )
                                )
                            }
                        }
                    }
                    // Keeps only the matched items, dropping anything in the server cart that was
                    // not part of this order.
                    it.shopCartItemDTOS = products
                }

            val cartBeans = arrayListOf<CartBeanString>()
            cartBeans.add(mCartBean.toCartString())
            cartBean = mCartBean

            // Lines with zero quantity are hidden but stay in cartBean.
            productAdapter.setNewData(mCartBean.shopCartItemDTOS?.filter { cartGood ->
                cartGood.purchaseQuantity.obj2Int() > 0
            })

            // Coordinate priority is the address picked on this screen, then the globally selected
            // address, then the current location. Empty strings count as absent at every level.
            val lat = (if (!GlobalVarUtils.getSelecttedAddressLat().isNullOrEmpty()) {
                GlobalVarUtils.getSelecttedAddressLat()
            } else {
                GlobalVarUtils.currentLat
            }).obj2Double()

            val lng = (if (!GlobalVarUtils.getSelecttedAddressLont().isNullOrEmpty()) {
                GlobalVarUtils.getSelecttedAddressLont()
            } else {
                GlobalVarUtils.currentLont
            }).obj2Double()

            mViewModel.calculateAmount(
                (if (!mAddessSelctted.latitude.isNullOrEmpty()) {
                    mAddessSelctted.latitude.obj2Double()
                } else {
                    lat
                }), (if (!mAddessSelctted.longitude.isNullOrEmpty()) {
                    mAddessSelctted.longitude.obj2Double()
                } else {
                    lng
                }), mCartBean.storeNo, mCartProducts,
                CalculateBean(
                    vatBean.amount,
                    couponAount,
                    "",
                    "",
                    cartBeans,
                    "USD", promotionAmount, deliveryDiscountAmt,
                    promotionCodeDiscountAmount.toString()
                )

            )


        }

        // Address list refresh. The submit button is enabled only when the address chosen here is
        // still in the list. The address is then checked against the new data.
        mViewModel.liveData?.observe(this) {

            if ((it.data) != null) {
                (it.data).let {
                    for (it in it) {
                        if (it.addressNo == mAddessSelctted.addressNo) {
                            mBinding?.addressSelect?.paint?.isFakeBoldText = false
                            mBinding?.addressSelect?.text = getSpannableAddressText()
                            mBinding?.tvSubmitOrder?.isEnabled = true

                            checkAddressInfo(it)

                            break
                        }
                    }
                }
            }


        }

        //订单异常拦截
        mViewModel.getRpcErrorWithCode?.observe(this) {
            // Loading state is cleared first so the dialog is not covered by a spinner.
            clearStatus()
            // T0406 and T0501 close the screen, and T0501 also carries the store number. MK4026
            // reloads the cart and restarts the whole amount chain. TO024 clears the chosen
            // address and blocks submission until a new one is picked. Other codes only clear the
            // loading state.
            if (it.code == "T0406") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    EventBus.getDefault().post(SubmitFailedEvent())
                    pop()
                }, {}, true).show()
            } else if (it.code == "T0501") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    EventBus.getDefault().post(SubmitFailedWithEndEvent(cartBean.storeNo))
                    pop()
                }, {}, true).show()
            } else if (it.code == "MK4026") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    showLoadingView()
                    mViewModel.queryCartList()
                }, {}, true).show()
            } else if (it.code == "TO024") {
                getCommonConfirmDialog(context!!, "", it.msg, "", getString(R.string.confirm), {
                    //清空选择地址
                    mAddessSelctted = AddressBean()
                    mBinding?.addressSelect?.text = ""
                    mBinding?.tvSubmitOrder?.isEnabled = false

                }, {}, true).show()
            }
        }

        //订单信息
        mViewModel.liveDataOrderInfo?.observe(this) {

            val timeList = (it.data as OrderInfoBean).availableTime
            mPrepareTimes = timeList


            // If the list is empty, or any slot is an ASAP slot (type "10"), the estimated arrival
            // time is used. Otherwise the first scheduled slot is taken and the timeliness type
            // becomes "20".
            if (timeList.isNullOrEmpty() || timeList.filter { it.type == "10" }.size != 0) {
                deliveryTimeInMills = deliveryBean.estimatedArrivalTime
                mBinding?.deliveryTime?.text = getString(R.string.asap_time)


            } else {
                deliveryTimelinessType = "20"
                mBinding?.deliveryTime?.text =
                    context!!.getWholeName(timeList[0].date)
                deliveryTimeInMills = timeList[0].date
            }


            mMethods = (it.data as OrderInfoBean).paymentMethods


            // With exactly one method it is selected automatically and the expand arrow is hidden.
            // With several methods mPayThod stays unchanged until the user picks one.
            if (mMethods.size == 1) {
                when ((it.data as OrderInfoBean).paymentMethods[0]) {

                    ("CASH_ON_DELIVERY") -> {
                        mPayThod = "1"
                        mBinding?.methodValue?.text =
                            getString(R.string.cash_on_delivery)
                    }

                    ("ONLINE_PAYMENT") -> {
                        mPayThod = "0"
                        mBinding?.methodValue?.text =
                            getString(R.string.pay_online)
                    }
                }
                mBinding?.methodExpandIv?.visibility = View.GONE
            } else {
                mBinding?.methodExpandIv?.visibility = View.VISIBLE
            }

            if (mBinding != null) {
                // With fewer than two methods the drawables are removed so the row does not look
                // selectable.
                if (mMethods.size < 2) {
                    mBinding!!.methodValue.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    mBinding!!.methodExpandIv.visibility = View.VISIBLE
                }
            }

        }

        // 营销活动
        mViewModel.validateActivity()?.observe(this) {
            // Every activity result rebuilds the discounts from scratch. Earlier activity entries,
            // the coupon selections and the delivery discount are dropped here, and coupons are
            // queried again further down.
            if (mBinding != null) {
                mBinding!!.promotionFirstLayout.visibility = View.GONE
                mBinding!!.promotionOffProdLayout.visibility = View.GONE
                mBinding!!.promotionLayout.visibility = View.GONE
                mPromotionParams.clear()
                deliveryDiscountAmt = ""
                promotionAmount = ""

                mSelectCouponNo = "" //选择的优惠券
                mSelectDeliveryCouponNo = "" //选择的免邮券
                couponAount = "" //优惠抵扣
            }
            reductionAmountBusi = 0.0//商品满减
            discountAmountBusi = 0.0//商品直降
            discountActivity = 0.0

            // The promotion code sits outside the activity result. It is put back at key 6 after
            // the clear so a verified code survives a recalculation.
            if (promotionCodeVerificationDiscount?.marketingType.isNullOrEmpty().not()) {
                mPromotionParams.put(
                    6,
                    arrayListOf(promotionCodeVerificationDiscount)
                )
            }
            // No activities: only the free-product discounts count as promotion.
            if (it.isEmpty()) {
                //没有活动查询可用券
                promotionAmount = (productDiscountAmount).toString()
                // Price left for coupons is the sale total plus packing minus promotion. For
                // example, 20.00 + 1.00 - 3.00 = 18.00. Coupons are queried only when this is
                // above zero. Otherwise the flow goes straight to delivery coupons.
                val price =
                    sub(
                        add(totalSalePriceAmount, packFeestr.obj2Double()),
                        promotionAmount.obj2Double()
                    ).toString()

                if (price.obj2Double() > 0) {
                    var addressNo = mAddessSelctted?.addressNo ?: ""
                    // Reset before the query so the count reflects only the new coupon list.
                    mCouponCount = 0
                    mViewModel.queryCoupon(
                        packFeestr,
                        deliveryBean.deliverFee.amount, cartBean.storeNo,
                        "USD",
                        price, addressNo
                    )
                } else {
                    handlerDeliveryCouponQuery()
                }
                return@observe

            }
            //查询营销活动结构
            val couponBeans = ArrayList<VerificationDiscount>()
            val couponAmountBusi = ArrayList<VerificationDiscount>()
            val busiPromotionFreeArray = ArrayList<VerificationDiscount>()
            // 本次活动优惠合计
            var activityDiscount = 0.0


            for (coupon in it) {
                // Type 19 is a delivery-fee activity. It is stored at key 2, and its amount
                // becomes the delivery discount.
                if ("19" == coupon.marketingType) {
                    var discount = VerificationDiscount()
                    //选中的优惠券
                    discount.apply {
                        discountNo = coupon.activityNo
                        businessType = coupon.businessType
                        currencyType = coupon.currencyType
                        deliveryAmt = deliveryBean.deliverFee.amount
                        storeNo = cartBean.storeNo
                        userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                        packingAmt = packFeestr
                        merchantNo = cartBean.merchantNo ?: ""
                        vatAmt = vatBean.amount
                        amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
                    }
                    mPromotionParams.put(
                        2,
                        arrayListOf(discount)
                    )

                    deliveryDiscountAmt = if (coupon.discountAmount.amount == null) {
                        ""
                    } else {
                        coupon.discountAmount.amount!!
                    }
                    promotionTitleStr = if (coupon.title == null) {
                        ""
                    } else {
                        coupon.title!!
                    }
                    mBinding?.apply {

                        // With a zero or negative fee there is nothing to strike through, so the
                        // paint flags are reset. Otherwise the original fee is struck through and
                        // the discounted fee shows "$0.00".
                        if (deliveryBean.deliverFee.amount.obj2Double() <= 0) {
                            deliveryValueDiscount.visibility = View.GONE
                            deliveryValue.paint.flags = 0
                            deliveryValueDiscount.text = "$0.00"
                            deliveryValue.invalidate()
                        } else {
                            deliveryValueDiscount.visibility = View.VISIBLE
                            deliveryValueDiscount.text = "$0.00"

                            deliveryValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                            deliveryValue.text =
                                deliveryBean.deliverFee.formatPrice()
                        }
                    }

                } else {
                    var discount = VerificationDiscount()
                    //选中的优惠券
                    discount.apply {
                        discountNo = coupon.activityNo
                        businessType = coupon.businessType
                        currencyType = coupon.currencyType
                        deliveryAmt = deliveryBean.deliverFee.amount
                        storeNo = cartBean.storeNo
                        userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                        packingAmt = packFeestr
                        merchantNo = cartBean.merchantNo ?: ""
                        vatAmt = vatBean.amount
                        amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
                    }
                    // The regular activity branch applies only when neither free discount is
                    // active. In that case activities add to the activity discount, and each type
                    // is filed under its own key.
                    if (freeBestSaleDiscountAmount == 0.0 && freeProductDiscountAmount == 0.0) {
                        specialMarketingTypes = null
                        discountActivity = add(
                            discountActivity,
                            coupon.discountAmount.amount.obj2Double()
                        )
                        activityDiscount = add(
                            activityDiscount,
                            coupon.discountAmount.amount.obj2Double()
                        )
                        promotionTitleStr = if (coupon.title == null) {
                            ""
                        } else {
                            coupon.title!!
                        }

                        if (mBinding != null) {
                            // Activities with an empty or non-positive amount are skipped
                            // entirely, both in the totals shown and in the parameters.
                            if (coupon.discountAmount.amount.isNullOrEmpty().not()
                                && coupon.discountAmount.amount.obj2Double() > 0
                            ) {
                                mBinding!!.line4.visibility = View.VISIBLE
                                when (coupon.marketingType) {
                                    ("20") -> {
                                        mPromotionParams.put(
                                            4,
                                            arrayListOf(discount)
                                        )
                                        mBinding!!.promotionFirstLayout.visibility = View.VISIBLE
                                        mBinding!!.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionFirstTv.text = String.format(
                                            context?.getString(R.string.first_order_discount)!!,
                                            coupon.discountAmount.amount
                                        )
                                    }

                                    ("18"), ("21") -> {
                                        //商品满减
                                        reductionAmountBusi = add(
                                            reductionAmountBusi.toString(),
                                            coupon.discountAmount.amount
                                        )

                                        couponBeans.add(discount)
                                        mBinding!!.promotionOffProdLayout.visibility = View.VISIBLE
                                        mBinding!!.promotionOffProdValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionOffProdTv.text = context
                                            ?.getMoneyOff(
                                                coupon.activityLadderFullReductionRespDTOList[0].discountAmt.amount,
                                                coupon.activityLadderFullReductionRespDTOList[0].thresholdAmt.amount
                                            )

                                    }

                                    ("11") -> {

                                        //商品直降
                                        discountAmountBusi = add(
                                            discountAmountBusi.toString(),
                                            coupon.discountAmount.amount
                                        )

                                        couponAmountBusi.add(discount)

                                        mBinding!!.promotionLayout.visibility = View.VISIBLE

                                        mBinding!!.promotionValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionTv.text = context
                                            .getDiscount(
                                                (coupon.discountRatio.obj2Double())
                                            )

                                    }
                                }
                            }
                        }

                    } else {
                        // A best-sale-free discount is off but a free-product discount is on. Only
                        // the first-order activity (type 20) still counts, and every activity is
                        // marked with special type 23.
                        if (freeBestSaleDiscountAmount == 0.0) {

                            specialMarketingTypes = intArrayOf(23)


                            if (mBinding != null) {
                                if (coupon.discountAmount.amount.isNullOrEmpty().not()
                                    && coupon.discountAmount.amount.obj2Double() > 0
                                ) {
                                    mBinding!!.line4.visibility = View.VISIBLE
                                    if (coupon.marketingType == "20") {
                                        discountActivity = add(
                                            discountActivity,
                                            coupon.discountAmount.amount.obj2Double()
                                        )
                                        activityDiscount = add(
                                            activityDiscount,
                                            coupon.discountAmount.amount.obj2Double()
                                        )
                                        promotionTitleStr = if (coupon.title == null) {
                                            ""
                                        } else {
                                            coupon.title!!
                                        }

                                        mPromotionParams.put(
                                            4,
                                            arrayListOf(discount)
                                        )
                                        mBinding!!.promotionFirstLayout.visibility = View.VISIBLE
                                        mBinding!!.promotionFirstValue.text =
                                            "-" + FuncUtils.formatDollarAmount(coupon.discountAmount.amount)
                                        mBinding!!.promotionFirstTv.text = String.format(
                                            context?.getString(R.string.first_order_discount)!!,
                                            coupon.discountAmount.amount
                                        )
                                    }


                                }
                            }
                        } else {
                            specialMarketingTypes = intArrayOf(23)
                        }
                    }

                    // Type 23 activities are collected only while some free discount is present.
                    // Otherwise they go through the regular branch above.
                    if (coupon.marketingType == "23" && (freeBestSaleDiscountAmount != 0.0 || freeProductDiscountAmount != 0.0)) {
                        //全免
                        busiPromotionFreeArray.add(discount)
                        specialMarketingTypes = intArrayOf(23)

                    }


                }
            }
            // Keys 0, 3 and 5 are always written, possibly with empty lists. Keys 2 and 4 appear
            // only when matching activities came back.
            mPromotionParams.put(
                0,
                couponBeans
            )
            mPromotionParams.put(
                3,
                couponAmountBusi
            )
            mPromotionParams.put(
                5,
                busiPromotionFreeArray
            )

            // Total promotion is the free discounts plus this round's activity discount. For
            // example, 2.00 + 1.50 = 3.50.
            promotionAmount = (add(productDiscountAmount, activityDiscount)).toString()

            if (mBinding != null) {
                // Each of the three promotion rows opens the same page listing every activity
                // title from this result. Missing titles are shown as empty strings.
                mBinding!!.promotionOffProdLayout.clicks().subscribe { _ ->

                    val intent = Intent(context, ActivityDiscountActivity::class.java)
                    val bundle = Bundle()
                    var list = ArrayList<String>()

                    it.forEach { coupon ->
                        list.add(coupon.title ?: "")
                    }
                    bundle.putStringArrayList("discount_activitys", list)
                    intent.putExtras(bundle)
                    startActivity(intent)


                }
                mBinding!!.promotionLayout.clicks().subscribe { _ ->
                    val intent = Intent(context, ActivityDiscountActivity::class.java)
                    val bundle = Bundle()
                    var list = ArrayList<String>()

                    it.forEach { coupon ->
                        list.add(coupon.title ?: "")
                    }
                    bundle.putStringArrayList("discount_activitys", list)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                mBinding!!.promotionFirstLayout.clicks().subscribe { _ ->
                    val intent = Intent(context, ActivityDiscountActivity::class.java)
                    val bundle = Bundle()
                    var list = ArrayList<String>()

                    it.forEach { coupon ->
                        list.add(coupon.title ?: "")
                    }
                    bundle.putStringArrayList("discount_activitys", list)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            // Same rule as the no-activity path: sale total plus packing minus promotion, and
            // coupons only when positive.
            val price =
                sub(add(totalSalePriceAmount, packFeestr.obj2Double()), promotionAmount.obj2Double()).toString()

            if (price.obj2Double() > 0) {
                //有商品的活动
                val addressNo = mAddessSelctted?.addressNo ?: ""
                mCouponCount = 0
                mViewModel.queryCoupon(
                    packFeestr,
                    deliveryBean.deliverFee.amount, cartBean.storeNo,
                    "USD",
                    price, addressNo
                )
            } else {
                handlerDeliveryCouponQuery()
            }
        }

        //优惠券选中结果
        mViewModel.selectCoupon()?.observe(this) {
            var couponCode = it.couponCode
            // An empty code means the user removed the coupon. Key 1 and the coupon amount are
            // cleared, and the row goes back to the available-count text.
            if ("" == couponCode) {
                //移出
                mSelectCouponNo = ""
                mPromotionParams.remove(1)
                couponAount = ""
                if (mBinding != null) {
                    if (mCouponCount != 0) {
                        mBinding!!.couponValue.text =
                            String.format(
                                getString(R.string.coupon_avaliable_tips),
                                mCouponCount.toString()
                            )
                    } else {
                        mBinding!!.couponValue.setText(R.string.avaliable_coupon)
                    }
                }
                // A promotion code still in the input is verified again, because its discount can
                // depend on the coupon just changed.
                if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                    if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                        getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                    }
                }
                startCalculate()
                return@observe
            }

            mSelectCouponNo = it.couponCode ?: ""
            var discount = VerificationDiscount()
            //选中的优惠券
            discount.apply {
                discountNo = it.couponCode
                businessType = it.businessType
                currencyType = it.currencyType
                deliveryAmt = deliveryBean.deliverFee.amount
                storeNo = cartBean.storeNo
                userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                packingAmt = packFeestr
                merchantNo = cartBean.merchantNo ?: ""
                vatAmt = vatBean.amount
                amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
            }

            // Key 1 holds at most one coupon. A new selection replaces the previous one.
            mPromotionParams.put(1, arrayListOf(discount))

            couponAount = it.discountAmount.amount ?: ""

            mBinding?.apply {
                couponValue.text =
                    "-" + FuncUtils.formatDollarAmount(it.discountAmount.amount)
            }
            if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                    getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                }
            }

            startCalculate()
        }

        mViewModel.selectDeliveryCoupon()?.observe(this) {

            var couponCode = it.couponCode
            // Same removal handling as for regular coupons, but for the delivery coupon at key 7.
            if ("" == couponCode) {
                //移出
                mSelectDeliveryCouponNo = ""
                mPromotionParams.remove(7)
                deliveryDiscountAmt = ""
                if (mBinding != null) {
                    if (mDeliveryCouponCount != 0) {
                        mBinding!!.deliveryCouponValue.text =
                            String.format(
                                getString(R.string.coupon_delivery_avaliable_tips),
                                mDeliveryCouponCount.toString()
                            )
                    } else {
                        mBinding!!.deliveryCouponValue.setText(R.string.avaliable_coupon)
                    }
                }
                if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                    if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                        getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                    }
                }
                startCalculate()
                return@observe
            }

            mSelectDeliveryCouponNo = it.couponCode ?: ""
            var discount = VerificationDiscount()
            //选中的优惠券
            discount.apply {
                discountNo = it.couponCode
                businessType = it.businessType
                currencyType = it.currencyType
                deliveryAmt = deliveryBean.deliverFee.amount
                storeNo = cartBean.storeNo
                userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                packingAmt = packFeestr
                merchantNo = cartBean.merchantNo ?: ""
                vatAmt = vatBean.amount
                amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
            }

            mPromotionParams.put(7, arrayListOf(discount))

            // A chosen delivery coupon overwrites any delivery discount set by a type 19 activity.
            deliveryDiscountAmt = it.discountAmount.amount ?: ""
            mBinding?.apply {
                deliveryCouponValue.text =
                    "-" + FuncUtils.formatDollarAmount(deliveryDiscountAmt)
            }
            if (mBinding != null && mBinding!!.promotionCodeInputValue.visibility == View.VISIBLE) {
                if (mBinding?.promotionCodeInputValue?.text.toString().isNullOrEmpty().not()) {
                    getPromotionCodeDiscount(mBinding?.promotionCodeInputValue?.text.toString())
                }
            }

            startCalculate()
        }

        mViewModel.liveDataCoupon?.observe(this) {
            if (mBinding != null) {
                // The coupon row appears only when the first listed coupon meets every check in
                // this condition. In every other case the row is hidden and the count reset.
                if (!it.list.isNullOrEmpty() && it.list[0] != null && (it.list[0]).use != "11" && (it.list[0]).discountAmount != null && (it.list[0]).discountAmount.amount != null && (it.list[0]).discountAmount.amount.isNullOrEmpty()
                        .not() && it.list[0].discountAmount.obj2Double() == 0.0
                ) {
                    mCouponCount = it.list.size

                    mBinding!!.couponLayout.visibility = View.VISIBLE
                    mBinding?.line4?.visibility = View.VISIBLE
                    //是否默认选中优惠券
                    if (checkCouponSelectDefault()) {

                        var couponBean = it.list[0]
                        mSelectCouponNo = couponBean.couponCode ?: ""
                        var discount = VerificationDiscount()
                        //选中的优惠券
                        discount.apply {
                            discountNo = couponBean.couponCode
                            businessType = couponBean.businessType
                            currencyType = couponBean.currencyType
                            deliveryAmt = deliveryBean.deliverFee.amount
                            storeNo = cartBean.storeNo
                            userPhone = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
                            packingAmt = packFeestr
                            merchantNo = cartBean.merchantNo ?: ""
                            vatAmt = vatBean.amount
                            amt = (add(tatalSaleAmount, packFeestr.obj2Double()).toString())
                        }

                        mPromotionParams.put(
                            1,
                            arrayListOf(discount)
                        )

                        couponAount = couponBean.discountAmount.amount ?: ""

                        mBinding?.couponValue?.text =
                            "-" + FuncUtils.formatDollarAmount(couponBean.discountAmount.amount)
                    } else {
                        mBinding?.couponValue?.text =
                            String.format(
                                getString(R.string.coupon_avaliable_tips),
                                mCouponCount.toString()
                            )
                    }


                    // The coupon page receives the current selection and the same coordinate
                    // priority as the amount calculation, with the chosen address winning.
                    mBinding!!.couponLayout.clicks().subscribe {

                        //抵扣券
                        var bundle = Bundle()
                        var intent = Intent(activity, CouponActivity::class.java)
                        bundle.apply {
                            putString("selectedCouponCode", mSelectCouponNo)
                            var couponLat = GlobalVarUtils.currentLat
                            var couponLng = GlobalVarUtils.currentLont
                            //选中的地址
                            if (!GlobalVarUtils.getSelecttedAddressLat().isNullOrEmpty()) {
                                couponLat = GlobalVarUtils.getSelecttedAddressLat()
                            }
                            if (!GlobalVarUtils.getSelecttedAddressLont().isNullOrEmpty()) {
                                couponLng = GlobalVarUtils.getSelecttedAddressLont()
                            }
                            if (!mAddessSelctted?.latitude.isNullOrEmpty()) {
                                couponLat = mAddessSelctted?.latitude ?: ""
                            }
                            if (!mAddessSelctted?.longitude.isNullOrEmpty()) {
                                couponLng = mAddessSelctted?.longitude ?: ""
                            }


                            putString("mAddressNo", mAddessSelctted.addressNo ?: "")
                            putString("mLatitude", couponLat ?: "")
                            putString("mLongitude", couponLng ?: "")
                            putString("StoreNo", cartBean.storeNo)
                            putString("MerchantNo", cartBean.merchantNo ?: "")
                        }
                        intent.putExtras(bundle)
                        startActivity(intent)

                    }
                } else {
                    mBinding!!.couponLayout.visibility = View.GONE
                    mCouponCount = 0
                }
                // Delivery coupons are queried after regular coupons in both branches, so the
                // chain always continues.
                handlerDeliveryCouponQuery()

            }
        }


        //试算结果
        mViewModel.liveDataCalculate?.observe(this) {
            if (mBinding != null) {
                // Trial result. The trial id stored here is what a later submission refers to.
                clearStatus()
                val data = it.data as traild?
                if (data != null) {
                    mBinding!!.totalDisAmount.text =
                        FuncUtils.formatDollarAmount(data.totalTrialPrice.amount)
                    mTotalTrialPrice = data.totalTrialPrice.amount
                    traild = data.trialId

                    // Submission stays disabled while the address row still shows the choose
                    // prompt.
                    if (mBinding?.addressSelect?.text.toString() != getString(R.string.choose_tips)) {
                        mBinding!!.tvSubmitOrder.isEnabled = true
                    }
                    tatalAmountWithFee = data.totalTrialPrice.amount.toString()

                    mBinding!!.totalAmoutt.text =
                        FuncUtils.formatDollarAmount(data.payableMoney.amount)
                    mPayableMoneyAmount = data.payableMoney.amount

                    mBinding!!.totalAmoutt.paint?.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG

                    // The struck-through payable amount is shown only when it is above the trial
                    // total, as the original price next to the discounted one.
                    if (data.payableMoney.amount.obj2Double() <= tatalAmountWithFee.obj2Double()) {
                        mBinding!!.totalAmoutt.visibility =
                            View.GONE
                    } else {
                        mBinding!!.totalAmoutt.visibility =
                            View.VISIBLE
                    }
                }
            }
        }


        //活动运费折扣查询
        mViewModel.liveDataCalculate2?.observe(this) {

            // Store order info, meaning time slots and payment methods, is requested again on
            // every trial emission.
            mViewModel.getStoreOrderInfo(cartBean.storeNo)

            if (mBinding != null) {

                // Free amounts are reset first. The activity branches read them, and a stale value
                // would route activities the wrong way.
                freeBestSaleDiscountAmount = 0.0
                freeProductDiscountAmount = 0.0

                if (it.deliveryBean != null) {
                    // 运费
                    mBinding!!.deliveryValue.text = it.deliveryBean?.deliverFee.formatPrice()
                    deliveryBean = it.deliveryBean!!


                    // With deliveryProm set, the whole delivery fee counts as the delivery
                    // discount.
                    if (deliveryProm) {
                        deliveryDiscountAmt = it.deliveryBean!!.deliverFee.amount
                    }
                    // Estimated arrival is read as epoch milliseconds and shown as hours and
                    // minutes in the device time zone.
                    mASAPTime = SimpleDateFormat("HH:mm").format(deliveryBean.estimatedArrivalTime.obj2Long())
                    // The speed badge appears only when the server allows speed delivery and a
                    // real address is chosen.
                    if (it.deliveryBean?.speedDelivery == true && mBinding?.addressSelect?.text.toString() != getString(R.string.choose_tips)) {
                        mSpeedDelivery = true
                        mBinding?.speedFlag?.visibility = View.VISIBLE
                    } else {
                        mBinding?.speedFlag?.visibility = View.GONE
                        mSpeedDelivery = false
                    }
                }

                it.freeBestSaleDiscountAmount?.amount.obj2Double().run {
                    freeBestSaleDiscountAmount = this
                }

                // Per-line free amounts are copied only when a best-sale-free discount exists.
                // Lines are matched by goods id, SKU and properties.
                if (freeBestSaleDiscountAmount > 0) {
                    //赋值商品的免费优惠数据
                    it.trailProducts?.forEach { s ->
                        // 匹配商品是否存在规格属性
                        cartBean.shopCartItemDTOS?.forEachIndexed { i, p ->
                            if (p.goodsId == s.productId && p.goodsSkuId == s.specId && FuncUtils.isPropertiesSame2(
                                    p.properties, s.properties
                                )
                            ) {
                                cartBean.shopCartItemDTOS?.get(i)?.totalDiscountAmount =
                                    s.freeProductPromotionAmount
                            }
                        }
                    }

                    productAdapter.setNewData(cartBean.shopCartItemDTOS?.filter {
                        it.purchaseQuantity.obj2Int() > 0
                    })

                }
                freeProductDiscountAmount = it.freeProductDiscountAmount?.amount.obj2Double()
                // Product discount is the sum of both free discounts. For example, 1.00 + 0.50 =
                // 1.50.
                productDiscountAmount = (add(
                    it.freeProductDiscountAmount?.amount.obj2Double(),
                    it.freeBestSaleDiscountAmount?.amount.obj2Double()
                ))

                // 包装费
                if (it.packFee != null) {
                    // A present packFee is expected to carry a total amount, because the !! fails
                    // otherwise.
                    packFeestr = it.packFee?.packingChargesTotalPrice?.amount!!
                    if (it.packFee?.packingChargesTotalPrice?.amount?.obj2Double() != 0.0) {
                        // 显示包装信息
                        mBinding!!.packFeeLayout.visibility =
                            View.VISIBLE
                        // 包装数据
                        mBinding!!.packFeeValue.text =
                            it.packFee?.packingChargesTotalPrice.formatPrice()
                        // Subtotal is the sale total plus packing minus product discount. For
                        // example, 20.00 + 1.00 - 1.50 = 19.50. When there is no packing fee, or
                        // it is zero, the packing part is left out.
                        mBinding!!.subtotalValue.text =
                            FuncUtils.formatDollarAmount(
                                (sub(
                                    add(
                                        totalSalePriceAmount,
                                        it.packFee?.packingChargesTotalPrice?.amount.obj2Double()
                                    ),
                                    productDiscountAmount
                                )).toString()
                            )

                    } else {
                        mBinding!!.subtotalValue.text =
                            FuncUtils.formatDollarAmount(
                                (sub(totalSalePriceAmount, productDiscountAmount)).toString()
                            )
                    }
                } else {
                    mBinding!!.subtotalValue.text =
                        FuncUtils.formatDollarAmount(
                            (sub(totalSalePriceAmount, productDiscountAmount)).toString()
                        )
                }


                //vat
                if (it.vatAmout != null) {
                    vatBean = it.vatAmout!!
                    // VAT shows only when its amount is non-empty and non-zero. The bean is stored
                    // either way and goes into later calculations.
                    if (!vatBean.amount.isNullOrEmpty() && vatBean.amount.obj2Double() != 0.0) {
                        mBinding!!.vatLayout.visibility = View.VISIBLE
                        mBinding!!.vatValue.text = FuncUtils.formatDollarAmount(it.vatAmout?.amount)
                        mBinding!!.vatTv.text = getString(R.string.vat) + it.vatRate.formatPercent()
                    }
                }

                if (it.calculate != null) {

                    // payableMoney amount and trialId are both forced non-null whenever calculate
                    // is present.
                    val isAll = it.calculate?.payableMoney?.amount?.obj2Double()!!
                    mBinding!!.totalAmoutt.text = FuncUtils.formatDollarAmount(isAll.toString())

                    mBinding!!.totalDisAmount.text =
                        FuncUtils.formatDollarAmount(it.calculate?.totalTrialPrice?.amount)

                    traild = it.calculate?.trialId!!

                    if (mBinding?.addressSelect?.text.toString() != getString(R.string.choose_tips)) {
                        mBinding!!.tvSubmitOrder.isEnabled = true
                    }
                    tatalAmountWithFee =
                        it.calculate?.totalTrialPrice?.amount.toString()

                    mBinding!!.totalAmoutt.paint?.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG

                    // The payable amount is hidden here when it is not above the trial total. This
                    // branch never makes it visible again.
                    if (isAll <= tatalAmountWithFee.obj2Double()) {
                        mBinding!!.totalAmoutt.visibility =
                            View.GONE
                    }
                }

                // 查询营销活动
                mViewModel.queryValidetaActivity(
                    packFeestr,
                    deliveryBean.deliverFee.amount, cartBean.storeNo,
                    cartBean.merchantNo ?: "",
                    "USD",
                    add(
                        tatalSaleAmount,
                        it.packFee?.packingChargesTotalPrice?.amount.obj2Double()
                    ).toString(), if (freeBestSaleDiscountAmount != 0.0 || freeProductDiscountAmount != 0.0) intArrayOf(23) else null
                )


            }

        }


        //提交订单
        mViewModel.liveDateSubmitOrder?.observe(this) {

            clearStatus()

            orderNo = it.data.orderNo
            // Only a positive total goes to the payment page. A free or cash order goes straight
            // to the success page.
            if (mPayThod == "0" && tatalAmountWithFee.obj2Double() > 0) {
                //在线支付
                var payInfo = OrderPaymentBean().apply {
                    amount = submitOrderBean.tradeAmount
                    // A submission is expected to carry at least one store entry with a localized
                    // name.
                    storeName = submitOrderBean.merchantCartDTOS[0].storeNameI18n!!
                }

                // The amount is sent both as a decimal string and in hundredths. For example,
                // 12.50 becomes "1250.0" with the scale "100".
                val price = com.chaos.module_common_business.model.Price(
                    tatalAmountWithFee,
                    (tatalAmountWithFee.obj2Double() * 100).toString(), "100", "USD"
                )

                var cashBusiness = CashBusinessBean(
                    outTradeNo = (if (it.data.outPayOrderNo.isNullOrEmpty()) "" else it.data.outPayOrderNo)!!,
                    totalAmount = price,
                    orderId = it.data.orderNo
                )

                ARouter.getInstance().build("/lin/payActivity")
                    .withObject("CashBusiness", cashBusiness).navigation()

            } else {
                // The note is cleared only on the non-online path.
                GlobalVarUtils.setNote("")

                // 订单提交成功
                if (mEventParams.isNullOrEmpty().not())
                    // The analytics event is best effort. Parse or submit errors are swallowed so
                    // the success page still opens.
                    try {
                        var orderSubmitData = GsonUtils.fromJson(mEventParams, AdsBean::class.java)
                        orderSubmitData?.let {
                            it.orderNo = orderNo
                            it.storeNo = submitOrderBean?.storeNo
                            it.orderAmount = mPayableMoneyAmount
                            it.payAmount = mTotalTrialPrice
                            it.submitTime = System.currentTimeMillis().toString()

                            AdsContentBean.submit(
                                AdsContentBean.eventName_orderSubmit,
                                AdsContentBean.eventLabel_yn_orderSubmit, it
                            )
                        }

                    } catch (e: Exception) {

                    }

                //跳转到成功页面
                val paySuccResult = mRouter.build("/pay/PaySuccResult")
                    .withString("orderNo", it.data.orderNo)
                    .withString("Order_Amount", submitOrderBean.totalTrialPrice)
                RouterUtil.navigateTo(paySuccResult)
            }

        }


        //配送费查询
        mViewModel.liveDataDelieryFee?.observe(this) {

            // Delivery fee result. The speed badge follows the same address rule as the trial
            // result.
            clearStatus()

            if (it.data.speedDelivery == true && mBinding?.addressSelect?.text.toString() != getString(
                    R.string.choose_tips
                )
            ) {
                mSpeedDelivery = true
                mBinding?.speedFlag?.visibility = View.VISIBLE
            } else {
                mBinding?.speedFlag?.visibility = View.GONE
                mSpeedDelivery = false
            }

            mBinding?.deliveryValue?.text =
                (it.data as DeliveryBean).deliverFee.formatPrice()

            val cartBeans = arrayListOf<CartBeanString>()
            cartBeans.add(cartBean.toCartString())

            // Unlike the cart-query calculation, this one passes the new delivery fee and the
            // packing fee explicitly, without coordinates.
            mViewModel.calculateAmount(
                CalculateBean(
                    vatBean.amount,
                    couponAount,
                    (it.data as DeliveryBean).deliverFee.amount,
                    packFeestr,
                    cartBeans,
                    "USD", promotionAmount, deliveryDiscountAmt,
                    promotionCodeDiscountAmount.toString()

                )
            )

        }

    }

}
