package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.adapter.CartSubmitAdapter
import com.chaos.superapp.home.dialog.ExplainBottomPopView
import com.chaos.superapp.home.dialog.PackingFeeBottomPopView
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.PropertyInfo
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.SaveOrderItemBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.toCartString
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Order submit screen for a merchant cart: wires up the views and
 * click handlers and builds the order payload.
 */
@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var tatalSaleAmount = 0.0
    private var totalSalePriceAmount = 0.0
    private lateinit var deliveryBean: DeliveryBean
    private lateinit var vatBean: Price
    private var tatalAmountWithFee: String? = null
    var mPayThod = ""
    private lateinit var mPrepareTimes: List<AvailableTime>
    var mMethods: ArrayList<String>? = null
    private var isGoodExpand = false
    private var productAdapter: CartSubmitAdapter? = null
    @JvmField
    var deliveryProm = false


    lateinit var cartBean: CartBean

    private val packageFeeDetailList = mutableListOf<Price>()

    override fun initView() {
        initBuryingPoint()

        // The remembered pay way is copied only when one was chosen (not -1) and no online method
        // is set yet (still 0). An existing choice is never overwritten.
        if (BusinessGlobal.selectedPayWay != -1) {
            if (GlobalVarUtils.payOnlineMethod == 0) {
                GlobalVarUtils.payOnlineMethod = BusinessGlobal.selectedPayWay
            }
        }
        clearStatus()
        setTitle(R.string.order_submit)
        setBarBackIconRes(R.mipmap.ic_home_back)

        // Returning false lets the scroll view keep handling the touch, while any touch or drag
        // still closes the keyboard.
        mBinding?.scrollView?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> hideSoftInput()
            }
            false
        }
        mBinding?.apply {
            if (deliveryProm) {
                // A delivery fee of zero or less shows no discount and no explanation. Setting
                // flags to 0 clears the strike-through the other branch may have set on the same
                // paint.
                if (obj2Double(deliveryBean.deliverFee.amount) <= 0) {
                    deliveryValueDiscount.visibility = View.GONE
                    deliveryExplainTv.visibility = View.GONE
                    // Clearing all flags here resets the paint used by deliveryValue.
                    deliveryValue.paint.flags = 0
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.invalidate()
                } else {
                    // INVISIBLE rather than GONE keeps the discount view's space in the layout
                    // while the struck-through fee is shown.
                    deliveryValueDiscount.visibility = View.INVISIBLE
                    deliveryExplainTv.visibility = View.VISIBLE
                    deliveryValueDiscount.text = "$0.00"
                    deliveryValue.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    deliveryValue.text = formatPrice(deliveryBean.deliverFee)
                    context?.run {
                        deliveryExplainTv.text = String.format(getString(R.string.delivery_promotion_deduct_delivery_fee), deliveryBean.deliverFee.amount)
                    }
                }
            }

            promotionCodeTv.setOnClickListener {
                ExplainBottomPopView.show(context, R.string.flag_promotion_code, R.string.promotion_code_notice_content)
            }
            packFeeTv.clicks().subscribe {
                XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom) // 将弹窗的出现动画改为从底部移动
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(context?.let { PackingFeeBottomPopView(it, packageFeeDetailList) }).show()
            }

            promotionCodeValue.setOnClickListener { createAndShowPromoCodeInput() }
            promotionCodeEd.setOnClickListener { createAndShowPromoCodeInput() }
        }

        // storeNo!! throws when it is null. The catch swallows that, and the address list is then
        // simply not requested.
        try {
            mViewModel.getOrderAddressList(cartBean.storeNo!!)
        } catch (e: Exception) {
        }

        val prodList = ArrayList<DataLoader.Prod>()
        // Only items with a purchase quantity above zero are sent. The same filter is repeated for
        // display, totals and the order payload, so all four stay in step.
        cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }?.forEach { prod ->
            val propService = ArrayList<String>()
            prod.properties?.forEach { service -> propService.add(service.id) }

            val prodBean =
                DataLoader.Prod(prod.goodsId, prod.goodsSkuId, prod.purchaseQuantity, propService)
            prodList.add(prodBean)
        }


        val selectedGoodIdList: MutableList<String> = ArrayList()
        selectedGoodIdList.add(toCartString(cartBean))

        mBinding?.apply {
            chooseAddress.clicks().subscribe {
                val postcard = mRouter.build("/home/addressCart")
                    .withString("store_no", cartBean.storeNo)
                RouterUtil.navigateTo(postcard)
            }

            deliveryServiceLayout.setOnClickListener {
            }

            // mPrepareTimes is lateinit, so a tap before it is assigned throws. The 300 ms
            // throttle keeps a double tap from opening the picker twice.
            deliveryTimeLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (mPrepareTimes.isNotEmpty()) {
                        initPrepareTimeView(mPrepareTimes)
                    }
                }

            pickupTimeLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                if (mPrepareTimes.isNotEmpty()) {
                    initPrepareTimeView(mPrepareTimes)

                }
            }

            methodLayout.clicks().subscribe({
                // For takeaway without a phone number, the phone must be set first. The pay list
                // then loads from onSetPhoneDone.
                if (checkIsNeedSetPhone() && isTakeaway()) {
                    context?.run {
                        val phoneTips = getString(R.string.login_v_two_phone_guide_tips_yumnow)
                        checkAndStartSetPhone(
                            phoneTips,
                            null,
                            null,
                            "/home/cart_submit_apollo",
                            null,
                            object : BaseFragment.SetPhoneDoneListener {
                                override fun onSetPhoneDone() {
                                    queryInitOnPayList(true)
                                }
                            }
                        )
                    }
                } else {
                    // The method picker opens only when one of the three known methods is offered.
                    if (!mMethods.isNullOrEmpty()) {
                        if (mMethods!!.contains("ONLINE_PAYMENT") || mMethods!!.contains(
                                "CASH_ON_DELIVERY"
                            ) || mMethods!!.contains("CASH_ON_SCAN")
                        ) {
                            // A single method that is not online payment leaves nothing to switch
                            // to, so the tap is ignored.
                            if (mMethods!!.size == 1 && !mMethods!!.contains("ONLINE_PAYMENT")) {
                                return@subscribe
                            }
                            queryInitOnPayList(true)
                        }
                    }
                }


            }, {
            })

            noteLayout.clicks().subscribe {
                // The note page is told whether the order is takeaway before navigating, and
                // receives the current amount and pay type.
                mViewModel.setTakeawayForNotePage(isTakeaway())
                val postcard = mRouter.build("/home/note")
                    .withString("pay_price", tatalAmountWithFee)
                    .withString("pay_type", mPayThod)
                RouterUtil.navigateTo(postcard)
            }

            vatTv.clicks().subscribe {
                ExplainBottomPopView.show(context, R.string.notice, R.string.vat_sub_tips)
            }

            promotionFirstTv.clicks().subscribe {
                ExplainBottomPopView.show(
                    context,
                    R.string.notice,
                    R.string.delivery_first_order_not_deduct_vat
                )
            }

            promotionOffProdTv.clicks().subscribe {
                ExplainBottomPopView.show(
                    context, R.string.notice,
                    R.string.delivery_full_discount_not_deduct_vat
                )
            }

            couponTv.clicks().subscribe {
                ExplainBottomPopView.show(
                    context, R.string.notice,
                    R.string.delivery_coupons_not_deduct_vat
                )
            }

            // 产品信息
            cart.productRecyclerView.run {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                productAdapter = CartSubmitAdapter(R.layout.item_cart_submit)
                productAdapter?.bindToRecyclerView(cart.productRecyclerView)
            }

            // With nested scrolling off, the product list scrolls together with the outer scroll
            // view.
            cart.productRecyclerView.isNestedScrollingEnabled = false
            val tempProductBean =
                cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }
            productAdapter?.setNewDataC(tempProductBean, isGoodExpand)

            tempProductBean?.let {
                // The expand control appears only when more than three items are listed.
                cart.goodExpand.visibility = if (it.size > 3) View.VISIBLE else View.GONE
            }

            cart.store.text = cartBean.storeNameI18n
            cart.check.visibility = View.GONE

            deliveryLayout.visibility = View.VISIBLE

            cart.store.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.store_icon, 0, 0, 0)

            cart.tvLateToPay.clicks().subscribe { }
            cart.ivLateToPay.clicks().subscribe { }


            // totalSalePriceAmount always sums the undiscounted line totals. tatalSaleAmount sums
            // the totals after per-line discounts. Both start at 0.0, so running this block twice
            // would double them.
            cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }?.forEach { bean ->
                totalSalePriceAmount = NumCalculateUtils.add(
                    totalSalePriceAmount,
                    NumCalculateUtils.mul(bean.salePrice.amount, bean.purchaseQuantity)
                )

                // A line counts as discounted when it is a best-sale item and the cart still has
                // best-sale slots left (availableBestSaleCount above 0), or when it has a discount
                // that actually changes its total. The takeIf yields null only when subtracting
                // the discount changes the line total, so a zero discount falls through to the
                // full-price branch.
                if ((bean.bestSale && obj2Int(cartBean.availableBestSaleCount) > 0) ||
                    (bean.totalDiscountAmount != null && NumCalculateUtils.mul(
                        obj2Double(bean.salePrice.amount),
                        obj2Double(bean.purchaseQuantity)
                    ).takeIf {
                        NumCalculateUtils.sub(
                            it, obj2Double(
                                bean.totalDiscountAmount?.amount
                            )
                        ) == it
                    } == null)
                ) {
                    // Discounted lines add line total minus discount. For example, a price of 2.50
                    // with quantity 3 gives 7.50, and a discount of 1.00 adds 6.50 to
                    // tatalSaleAmount.
                    tatalSaleAmount =
                        NumCalculateUtils.add(
                            tatalSaleAmount, NumCalculateUtils.sub(
                                NumCalculateUtils.mul(
                                    obj2Double(bean.salePrice.amount),
                                    obj2Double(bean.purchaseQuantity)
                                ), obj2Double(
                                    bean.totalDiscountAmount?.amount
                                )
                            )
                        )
                } else {
                    // Lines without an effective discount add the plain price times quantity.
                    tatalSaleAmount = NumCalculateUtils.add(
                        tatalSaleAmount,
                        NumCalculateUtils.mul(bean.salePrice.amount, bean.purchaseQuantity)
                    )
                }

            }


            initPayMethod()

            var submitOrders = ArrayList<SaveOrderBean>()
            val orderItems = ArrayList<SaveOrderItemBean>()
            cartBean.shopCartItemDTOS?.filter { obj2Int(it.purchaseQuantity) > 0 }?.forEach { bean ->
                submitOrders.clear()
                val goodsNameI18n = bean.goodsNameI18n
                // Properties are collected into a set, with one PropertyInfo per selected property
                // option.
                val propertyList = hashSetOf<PropertyInfo>()

                bean.properties?.forEach {
                    val info = PropertyInfo()
                    info.propertyId = it.productPropertyId
                    info.propertySelectionId = it.id
                    propertyList.add(info)
                }

                val orderItem = SaveOrderItemBean(
                    bean.itemDisplayNo,
                    bean.salePrice.amount,
                    bean.inEffectVersionId,
                    bean.goodsId,
                    bean.purchaseQuantity,
                    bean.discountPrice.amount,
                    bean.goodsSkuId,
                    goodsNameI18n,
                    bean.picture,
                    propertyList
                )
                orderItems.add(orderItem)
            }

            // The sale total sent here is the undiscounted sum, not tatalSaleAmount. vatBean is
            // lateinit, so it must be assigned before initView runs, or this line throws.
            submitOrders.add(
                SaveOrderBean(
                    cartBean.merchantNo,
                    cartBean.storeNo,
                    cartBean.createTime,
                    cartBean.currency,
                    cartBean.delState,
                    cartBean.id,
                    cartBean.merchantStoreStatus,
                    cartBean.packingFee?.amount,
                    orderItems,
                    cartBean.storeId,
                    cartBean.storeNameI18n,
                    totalSalePriceAmount.toString(),
                    cartBean.updateTime,
                    vatBean.amount,
                    cartBean.version,
                    cartBean.checked,
                    false,
                    cartBean.total?.amount,
                    cartBean.vatRate
                )
            )

            // The 3-second throttle drops repeated taps so one click cannot submit the same order
            // twice. Handling moves to the main thread because the submit path touches views.
            tvSubmitOrder.clicks().throttleFirst(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any exception in the submit path is printed and swallowed, so the click
                    // stream stays subscribed for later taps.
                    try {
                        // Takeaway orders need a phone number. When one is missing, submission
                        // resumes only through onSetPhoneDone once the phone has been set.
                        if (checkIsNeedSetPhone() && isTakeaway()) {
                            context?.run {
                                val phoneTips = getString(R.string.login_v_two_phone_guide_tips_yumnow)
                                checkAndStartSetPhone(
                                    phoneTips,
                                    null,
                                    null,
                                    "/home/cart_submit_apollo",
                                    null,
                                    object : BaseFragment.SetPhoneDoneListener {
                                        override fun onSetPhoneDone() {
                                            submitOrderClick(submitOrders)
                                        }
                                    }
                                )
                            }
                        } else {
                            submitOrderClick(submitOrders)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                })
        }

    }
}
