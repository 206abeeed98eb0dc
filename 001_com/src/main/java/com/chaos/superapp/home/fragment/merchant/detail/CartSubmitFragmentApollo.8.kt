package com.chaos.superapp.home.fragment.merchant.detail

import android.util.Log
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.event.AgeChangeEvent
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.PayMethodSelectBottomPopView2
import com.chaos.superapp.home.events.TrialCompletedEvent
import com.chaos.superapp.home.events.TrialLimitWithPromocodeEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var mTempTotalAmount: String? = null
    private var mTempTotalDisAmount: String? = null
    private var mSelectDeliveryCouponNo: String = ""
    private var mPromoCode: String = ""
    private var mSelectCouponNo: String? = null
    private var submitEnableBeforeTrail: Boolean = false

    lateinit var mMethods: ArrayList<String>
    lateinit var cartBean: CartBean
    private val mContactList: MutableList<AddressBean> = mutableListOf()
    private var mStoreSupportCash: Boolean = false
    private var mPayMethodSelectBottomPopView2: PayMethodSelectBottomPopView2? = null

    private var mTotalTrial: Price = Price()


    private fun queryBalanceData() {
        val queryBalanceSingle = CommonApiLoader.queryBalance()
        queryBalanceSingle
            .subscribe(
                {
                    // The fragment's view may be gone by the time the balance request returns;
                    // skip the update so nothing touches a destroyed binding.
                    if (mBinding?.methodValue == null) {
                        return@subscribe
                    }
                    mBalanceBean = it
                    mBalanceNotAvailable = false
                    // PayWaySelectFragment reads its state from static fields, so the balance is
                    // mirrored there and an open instance is asked to refresh its wallet row.
                    PayWaySelectFragment.mBalanceBean = it
                    PayWaySelectFragment.mBalanceNotAvailable = false
                    PayWaySelectFragment.getInstance()?.updateWallet()
                },
                {
                    // Only the wallet-not-available error code changes state; any other failure
                    // leaves the previous balance flags as they were.
                    if (it is CustException && it.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        mBalanceNotAvailable = true
                        PayWaySelectFragment.mBalanceNotAvailable = true
                    }
                }
            )
    }

    private fun showPayMethodSelectBotomPopUp() {
        this.context?.apply {
            mPayMethodSelectBottomPopView2 = PayMethodSelectBottomPopView2(
                this,
                mMethods,mTotalTrial,
                listPayWayOrder,
                { pos, text -> setCartPayMethod(text) },
                cartBean.merchantNo!!, mBalanceBean,mBalanceNotAvailable
            )
            // When the "PayWayNew" remote flag is on, the popup is not shown here; mReadyShowPop
            // marks it as pending until the promotion list request for mTotalTrial returns.
            if (FirebaseHelper.getInstance().getValue("PayWayNew").asString() == "on") {
                mReadyShowPop = true
                showLoadingView("")
                mViewModel.promotionList(mTotalTrial, "YumNow", merchantNo = cartBean.merchantNo)
            } else {
                // Legacy path shows the popup without a trial amount, so mTotalTrial is reset to
                // "0" before opening it.
                mTotalTrial.amount = "0"
                XPopup.Builder(this@CartSubmitFragmentApollo.context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(mPayMethodSelectBottomPopView2)
                        .show()
            }

        }

    }

    var mWalletNotActivate: Boolean = false
    var mBalanceBean: BaseResponse<BalanceBean>? = null
    var mBalanceNotAvailable: Boolean = false
    var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    fun showPayWayPop() {
        clearStatus()

        // Takeaway orders whose transit does not allow offline payment still list cash on
        // delivery, with a risk message saying it cannot be chosen; a store that supports cash
        // clears the message instead.
        if (mViewModel.deliveryServiceType.isNotEmpty() && isTakeaway()) {
            if (!mViewModel.transitSupportOffLine()) {
                if (!mMethods.contains("CASH_ON_DELIVERY"))
                    mMethods.add("CASH_ON_DELIVERY")
                mViewModel.riskMessage = getString(R.string.this_order_not_support_cod_choose_online_payment)
            } else if (mStoreSupportCash) {
                mViewModel.riskMessage = ""
            }
        }
        // All selector inputs are pushed into PayWaySelectFragment's static fields before
        // navigating, because the routed screen reads them rather than receiving arguments.
        PayWaySelectFragment.mMethods = mMethods
        PayWaySelectFragment.listPayWayOrder = listPayWayOrder
        PayWaySelectFragment.listenerDelivery = object : PayWaySelectFragment.OnSelectList {
            override fun onSelect(
                proRule: PayPromotionRuleBean?,
                pos: Int,
                text: String?,
                payCode: Int,
                hasChangeMethod: Boolean
            ) {
                mPayPromotionRuleSelect = proRule
                setCartPayMethod(text)
                checkPayPromotionPrice()
                // A changed method can change promotions and totals, so the whole order trial is
                // recomputed with the current promo code and coupons.
                if (hasChangeMethod) {
                    showLoadingView()
                    doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
                }
            }
        }
        PayWaySelectFragment.merchantNo = cartBean.merchantNo!!
        PayWaySelectFragment.mBalanceBean = mBalanceBean
        PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
        PayWaySelectFragment.mWalletNotActivate = mWalletNotActivate
        PayWaySelectFragment.mSelectRuleBean = mPayPromotionRuleSelect

        PayWaySelectFragment.isPickUp = !isTakeaway()

        PayWaySelectFragment.offLineMessage = mViewModel.riskMessage

        // A cached balance lets the selector open at once; otherwise the balance is fetched first,
        // and the selector still opens on failure.
        if (mBalanceBean?.data != null) {
            RouterUtil.navigateTo("/payWay/select")
            return
        }


        val queryBalanceSingle = CommonApiLoader.queryBalance()
        queryBalanceSingle
            .subscribe(
                {
                    if (mBinding?.methodValue == null) {
                        return@subscribe
                    }
                    mBalanceBean = it
                    mBalanceNotAvailable = false
                    PayWaySelectFragment.mBalanceBean = mBalanceBean
                    PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                    RouterUtil.navigateTo("/payWay/select")
                },
                {
                    if (it is CustException && it.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                        mBalanceNotAvailable = true
                        PayWaySelectFragment.mBalanceNotAvailable = mBalanceNotAvailable
                    }
                    // Navigation happens on every error, so a failing balance call never blocks
                    // payment method choice.
                    RouterUtil.navigateTo("/payWay/select")
                }
            )


    }

    // Collects unique contacts, then selects the in-range address nearest to the current location
    private fun addressRecomAndSelected(data: List<AddressBean>?) {
        // Contacts are de-duplicated by name plus mobile, keeping the first occurrence; all
        // entries, in range or not, feed the contact list.
        data?.let {
            val contactKeys = mutableSetOf<String>()
            for (bean in it) {
                val key = "${bean.consigneeName}${bean.mobile}"
                if (!contactKeys.contains(key)) {
                    contactKeys.add(key)
                    mContactList.add(bean)
                }
            }
            val inRangeList = it.filter { bean -> bean.inRange }
            // With no in-range address nothing is selected, leaving the current selection
            // unchanged.
            if (inRangeList.isEmpty()) {
                return
            }
            val currentLat = GlobalVarUtils.currentLat.obj2Double()
            val currentLng = GlobalVarUtils.currentLont.obj2Double()
            var nearest = inRangeList[0]
            // Distances are compared as Int, so fractional differences are truncated; on ties the
            // earlier address in the list wins.
            var minDistance = Int.MAX_VALUE
            for (bean in inRangeList) {
                val distance = FuncUtils.algorithmNew(
                    currentLat, currentLng,
                    bean.latitude.obj2Double(), bean.longitude.obj2Double()
                )
                if (minDistance > distance) {
                    minDistance = distance.toInt()
                    nearest = bean
                }
            }
            selectedAddressEvent(nearest)
        }
    }


    private var listPayWayOrder: List<PayWayOrderBean>? = null
    var mReadyShowPop: Boolean = false

    private fun checkPayPromotionPrice() {
        Log.d("checkPayPromotionPrice", "${mTempTotalDisAmount}------------${mTempTotalAmount}")
        val tempTotalAmount = mTempTotalAmount
        if (tempTotalAmount.isNullOrEmpty()) {
            return
        }
        // The shown total is the amount minus the discount, e.g. 12.50 - 2.00 gives "$10.50" for
        // the offer label; a result of zero or less hides that label.
        val formatTotalDisAmountStr = FuncUtils.formatDollarAmount(NumCalculateUtils.sub(tempTotalAmount.obj2Double(), mTempTotalDisAmount.obj2Double()).toString())
        mBinding?.totalAmoutt?.text = String.format(getString(R.string.offer_discount), formatTotalDisAmountStr)
        mBinding?.totalDisAmount?.setTextStr(FuncUtils.formatDollarAmount(mTempTotalDisAmount))
        if (formatTotalDisAmountStr.trim('$').obj2Double() <= 0.0) {
            mBinding?.totalAmoutt?.visibility = View.GONE
        }

        mPayPromotionRuleSelect?.apply {
            thresholdAmt?.let { threshold ->
                discountAmt?.let { discount ->

                    val totalTrial = this@CartSubmitFragmentApollo.mTotalTrial
                    // The payment promotion applies only when its rule is fulfillable and the
                    // trial amount reaches the threshold; e.g. trial 20, threshold 15, discount 3
                    // shows 17.
                    if (fulfill == PayPromotionRuleBean.FULFILL_ENALBE && totalTrial.amount.toDouble() >= threshold.amount.toDouble()) {
                        var dis = NumCalculateUtils.sub(totalTrial.amount, discount.amount)
                        // The discounted amount is floored at zero so a discount larger than the
                        // total never shows a negative price.
                        if (dis < 0.0) {
                            dis = 0.0
                        }
                        mBinding?.totalDisAmount?.setTextStr(FuncUtils.formatDollarAmount(dis.toString()))
                        mBinding?.totalAmoutt?.visibility = View.VISIBLE
                        if (mTempTotalAmount.obj2Double() <= 0.0) {
                            mBinding?.totalAmoutt?.visibility = View.GONE
                        }
                        setupTotalRate()
                    }
                }
            }
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AgeChangeEvent) {
        // An age change can alter which items and prices are allowed, so the order trial is
        // recomputed with the current codes.
        doComposeRequest(mPromoCode, mSelectCouponNo, mSelectDeliveryCouponNo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrialLimitWithPromocodeEvent) {
        showDialogWithLimitAfterTrial(event.promoCode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TrialCompletedEvent) {
        if (!event.failed) {
            // A successful trial restores the submit button to the state it had before the trial
            // started; a failed one disables it.
            mBinding?.tvSubmitOrder?.isEnabled = submitEnableBeforeTrail
            // "MISSCOUPON99" means the selected voucher could not be applied, so it is cleared in
            // the UI and the trial is rerun without a voucher coupon.
            if (("MISSCOUPON99" == event.code)) {
                cancelSelectedVoucherCouponUi()
                doComposeRequest(mPromoCode, "", mSelectDeliveryCouponNo)

            }
        } else
            mBinding?.tvSubmitOrder?.isEnabled = false

        // Remarks are rebuilt after every trial because they depend on whether the order is
        // takeaway or pickup.
        val remarkMessage = mViewModel.getRemarkMessage(isTakeaway())
        mViewModel.setRemarkMessage(mActivity, remarkMessage, isTakeaway())
    }

}
