package com.chaos.superapp.home.fragment.merchant.detail

import android.content.Context
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.ExplainBottomPopView
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.AvailableTime
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.formatPrice
import com.chaos.superapp.zcommon.util.getWholeName

class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    private var mPayPromotionRuleSelect: PayPromotionRuleBean? = null
    private var mSpeedDelivery: Boolean = false //当前是否急速送达

    //记录最近一次试算的金额
    private var mTempTotalAmount: String? = null
    private var mTempTotalDisAmount: String? = null
    private var riskUser = false

    //mPayThod=0  在线支付；mPayThod=1  货到付款 2现金支付
    internal lateinit var mPayThod: String
    private lateinit var deliveryBean: DeliveryBean
    private var deliveryTimeInMills: String = ""
    private var pickUpTimeInMills: String = ""
    private var deliveryTimelinessType = "10"
    private var pickUpTimelinessType = "10"

    private var mPickUpAddessSelctted: AddressBean = AddressBean()
    private val defaultLat = ""
    private val defaultLon = ""

    private lateinit var mPrepareTimes: List<AvailableTime>
    private lateinit var tatalAmountWithFee: String
    private lateinit var mPayableMoneyAmount: String

    //可支持的支付方式
    internal lateinit var mMethods: ArrayList<String>
    private var traild: String? = null

    lateinit var cartBean: CartBean
    private var mTotalTrialPrice: String? = null


    private lateinit var mTotalTrial: Price
    private var mStoreSupportCash: Boolean = false

    private fun aynalisyOrderTrial(data: traild?) {
        if (data == null || data.totalTrialPrice == null) return
        mTotalTrialPrice = data.totalTrialPrice.amount
        traild = data.trialId
        // The submit button is enabled only once an address is chosen, while the label no longer
        // shows the "deliver to" placeholder text.
        if (mBinding?.addressSelect?.text.toString() != getString(R.string.delivery_to)) {
            //如果没有选中地址,不允许按钮点击
            mBinding?.tvSubmitOrder?.isEnabled = true
        }
        tatalAmountWithFee = data.totalTrialPrice.amount
        mPayableMoneyAmount = data.payableMoney.amount
        // Discount shown = payable minus trial total, e.g. 12.50 - 10.00 = 2.50; a zero or
        // negative result hides the label.
        val reduceAmount = NumCalculateUtils.sub(mPayableMoneyAmount, tatalAmountWithFee)
        mBinding?.totalAmoutt?.text =
            String.format(getString(R.string.offer_discount), reduceAmount)
        if (reduceAmount <= 0) {
            mBinding?.totalAmoutt?.visibility = View.GONE
        } else {
            mBinding?.totalAmoutt?.visibility = View.VISIBLE
        }
        mTempTotalDisAmount = data.totalTrialPrice.amount
        mTempTotalAmount = data.payableMoney.amount
        // mTotalTrial is updated in place rather than replaced, so it must already be initialised
        // before the first trial.
        mTotalTrial.apply {
            amount = data.totalTrialPrice.amount
            cent = data.totalTrialPrice.cent
            centFactor = data.totalTrialPrice.centFactor
            currency = data.totalTrialPrice.currency

        }
        // A new trial total can change which pay promotions apply, so the chosen rule is cleared
        // and the list is fetched again for this amount.
        mPayPromotionRuleSelect = null
        mViewModel.promotionList(
            totalTrialPrice = mTotalTrial,
            orderSubType = "YumNow",
            storeNo = cartBean.merchantNo
        )
    }

    private fun aynalisyDelivery(data: DeliveryBean) {
        deliveryBean = data
        // Speed delivery is shown only when the backend flags it and an address is set; with no
        // address the flag stays off.
        if (data.speedDelivery == true && mBinding?.addressSelect?.text.toString() != getString(R.string.delivery_to))//或则没有地址的情况
        {//判断是否是急速送达
            mSpeedDelivery = true
            mBinding?.speedFlag?.visibility = View.VISIBLE
        } else {
            mBinding?.speedFlag?.visibility = View.GONE
            mSpeedDelivery = false
        }
        mBinding?.run {
            deliveryValue.text = formatPrice(data.deliverFee)

            // A missing or empty special-area fee counts as 0.0, which hides both the explanation
            // text and its icon.
            val specialAreaDeliveryFeeAmount = data.specialAreaDeliveryFee?.amount?.obj2Double() ?: 0.0

            if (specialAreaDeliveryFeeAmount > 0) {
                deliveryExplainTv.visibility = View.VISIBLE
                deliveryExplainTv.text = String.format(
                    getString(R.string.delivery_spec_delivery_fee),
                    specialAreaDeliveryFeeAmount
                )
                FuncUtils.getName(
                    mActivity as Context, data.specialAreaDeliveryFeeRemark
                ).also { explainMsg ->
                    if (explainMsg.isNotEmpty()) {
                        deliveryExplainIv.visibility = View.VISIBLE
                        deliveryExplainIv.setOnClickListener {
                            ExplainBottomPopView.show(
                                context, R.string.notice, explainMsg
                            )
                        }
                    }
                }
            } else {
                deliveryExplainTv.visibility = View.GONE
                deliveryExplainIv.visibility = View.GONE
            }
        }
    }

    private fun aynalisyOrderInfo(data: OrderInfoBean?) {
        if (data?.availableTime != null) {
            mPrepareTimes = data.availableTime
        }
        //附加时间
        if (deliveryTimeInMills.isNullOrEmpty()) {
            // mPrepareTimes is lateinit; if it was never set because availableTime was null, this
            // line throws.
            val asapTimes = mPrepareTimes.filter { it.type == "10" }
            // ASAP ("10") is used when no slots are given or any slot has type "10", taking the
            // estimated arrival from deliveryBean, so deliveryBean must already be set. Otherwise
            // the first slot is preset and the timeliness type becomes "20".
            if (mPrepareTimes.isEmpty() || asapTimes.isNotEmpty()) {
                mBinding?.deliveryTime?.text = getString(R.string.asap_time)
                deliveryTimeInMills = deliveryBean.estimatedArrivalTime
            } else {
                deliveryTimelinessType = "20"
                mBinding?.deliveryTime?.text = getWholeName(context!!, mPrepareTimes[0].date)
                deliveryTimeInMills = mPrepareTimes[0].date
            }
        }
        if (pickUpTimeInMills.isNullOrEmpty()) {
            val asapTimes = mPrepareTimes.filter { it.type == "10" }
            if (mPrepareTimes.isEmpty() || asapTimes.isNotEmpty()) {
                mBinding?.pickUpTime?.text = getString(R.string.delivery_to_store_right_away)
                pickUpTimeInMills = deliveryBean.estimatedArrivalTime
            } else {
                pickUpTimelinessType = "20"
                mBinding?.pickUpTime?.text = getWholeName(context!!, mPrepareTimes[0].date)
                pickUpTimeInMills = mPrepareTimes[0].date
            }
        }

        mBinding?.storeAddress?.text = data?.address
        // Missing coordinates fall back to the empty default lat and lon.
        mPickUpAddessSelctted.apply {
            address = data?.address ?: ""
            latitude = data?.lat ?: defaultLat
            longitude = data?.lon ?: defaultLon
        }

        data?.paymentMethods?.let { payment ->
            mMethods?.clear()
            payment.forEach { item ->
                if (riskUser && item == "CASH_ON_DELIVERY") {
                    return@forEach
                }
                mMethods!!.add(item)
            }
            // Any non-takeaway order always gets cash on delivery in the list, whatever the store
            // returned.
            if (!isTakeaway() && !mMethods!!.contains("CASH_ON_DELIVERY")) {
                mMethods!!.add("CASH_ON_DELIVERY")
            }
            // A non-empty backendRiskMessage also forces cash on delivery into the list, so the
            // method shows up alongside the risk message.
            if (mViewModel.backendRiskMessage.isNotEmpty() && !mMethods!!.contains("CASH_ON_DELIVERY")
            ) {
                mMethods!!.add("CASH_ON_DELIVERY")

            }
            // For takeaway, cash on delivery is always added even when the store lists no such
            // method; riskMessage then explains that this order only accepts online payment, and
            // mStoreSupportCash is cleared.
            if (!payment.contains("CASH_ON_DELIVERY") && isTakeaway()) {
                mMethods!!.add("CASH_ON_DELIVERY")
                mViewModel.riskMessage =
                    getString(R.string.this_order_not_support_cod_choose_online_payment)
                mStoreSupportCash = false
            }
            queryInitOnPayList()
        }

        when {
            // The payment method is fixed only when the response offers exactly one method;
            // mPayThod is left unset otherwise, and an unknown single value also leaves it unset.
            data?.paymentMethods?.size == 1 -> {
                when (data?.paymentMethods?.get(0)) {
                    "ONLINE_PAYMENT" -> {
                        mPayThod = "0"
                        mBinding?.methodValue?.text = getString(R.string.pay_online)
                    }
                    "CASH_ON_DELIVERY" -> {
                        mPayThod = "1"
                        mBinding?.methodValue?.text = getString(R.string.cash_on_delivery)
                    }
                    "CASH_ON_SCAN" -> {
                        mPayThod = "2"
                        mBinding?.methodValue?.text =
                            getString(com.chaos.module_common_business.R.string.cash_way_scan_content)
                    }
                }
                mBinding?.methodExpandIv?.visibility = View.GONE
            }
            else -> {
                mBinding?.methodExpandIv?.visibility = View.VISIBLE
            }

        }
        mBinding?.run {
            // This uses mMethods after the additions above, so it can show the expand arrow even
            // when the response listed a single method.
            if (mMethods.size < 2) {
                methodValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                methodExpandIv.visibility = View.VISIBLE
            }
        }
    }
}
