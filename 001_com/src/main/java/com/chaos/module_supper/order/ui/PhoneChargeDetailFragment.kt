/*
 * Shows the detail of one phone top-up order, whose `orderNo` is filled from the fragment
 * arguments before the view is built. `initData` starts two requests in parallel: the view-model
 * detail load and the `sdkOrderStatusV2` payment-order load. Each stores its result in a field
 * (`mPhoneDetailBean` or `mSdkOrderBeanV2`) and then calls `updateUI`, which reads both fields.
 * `updateUI` picks either the pay-now button with a countdown or the contact button, then rebuilds
 * the bill list. When the countdown ends, `initData` runs again, so the screen reloads with the
 * order's new status.
 */
package com.chaos.module_supper.order.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.SdkOrderBeanV2
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.view.IPhoneClickListener
import com.chaos.module_common_business.view.OrderContactView
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.PhoneChargeFragmemntBinding
import com.chaos.module_supper.order.adapter.KeyValueBean
import com.chaos.module_supper.order.adapter.PhoneBillAdapter
import com.chaos.module_supper.order.model.PhoneDetailBean
import com.chaos.module_supper.order.viewmodel.PhoneChargeViewModel
import com.chaos.module_supper.utils.FuncUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class PhoneChargeDetailFragment :
    BaseMvvmFragment<PhoneChargeFragmemntBinding, PhoneChargeViewModel>() {
    @JvmField
    var orderNo: String = ""
    var billAdapter = PhoneBillAdapter()
    override fun initViewObservable() {
        // The bean is stored before the redraw so that a later payment-order reply can redraw with
        // it; a reply with null data clears the stored bean and skips the redraw.
        mViewModel.phoneDetailBean?.observe(this) {
            val bean = it.data
            mPhoneDetailBean = bean
            bean?.let { b ->
                updateUI(b)
            }
        }
    }

    /**
     * Shared between the two loads in `initData`; `updateUI` reads both of these fields.
     */
    var mPhoneDetailBean: PhoneDetailBean? = null
    var mSdkOrderBeanV2: SdkOrderBeanV2? = null
    /**
     * Holds at most one running timer; `startUpdateTime` cancels the old one before making a new
     * one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Runs after every load, so it resets the button listener, texts and list each time instead of
     * adding to them.
     */
    private fun updateUI(bean: PhoneDetailBean) {
        // Pill shape with a 100dp corner radius, filled, for the pay-now button; the drawable
        // below is the outlined variant for the contact button.
        val waitingPayDrawable = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context, 100f).toFloat())
            .setSolidColor(resources.getColor(R.color.color_FA1D39))
            .build()
        val defaultDrawable = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context, 100f).toFloat())
            .setStrokeColor(resources.getColor(R.color.color_5D667F))
            .setStrokeWidth(DensityUtil.dip2px(context, 0.5f).toFloat())
            .build()
        val contactDrawable = resources.getDrawable(R.mipmap.order_detail_contact)
        val contactDrawableWidth = contactDrawable.minimumWidth
        val contactDrawableHeight = contactDrawable.minimumHeight
        // `setCompoundDrawables` draws nothing for a drawable without bounds, so the icon's own
        // size is set here.
        contactDrawable.setBounds(0, 0, contactDrawableWidth, contactDrawableHeight)
        GlideAdvancedHelper.getInstance(context, mBinding?.serviceLogoIv)
            .setUrl(bean.logoUrl).loadImage()
        // Only status "10" gets the pay button and countdown. For other statuses, "11" to "14"
        // each choose a label, and any other code leaves the status text unchanged.
        if ("10" == bean.orderStatus) {
            startUpdateTime(bean)
            mBinding?.statusNameTv?.text =
                getString(R.string.phone_charge_detail_to_be_paid)
            mBinding?.optionTv?.background = waitingPayDrawable
            mBinding?.optionTv?.setTextColor(resources.getColor(R.color.white))
            mBinding?.optionTv?.text = getString(R.string.phone_charge_detail_pay_now)
            mBinding?.optionTv?.setOnClickListener {
                // The merchant number is still unknown here; it is filled in from the
                // `sdkOrderStatusSuper` reply. If that reply has no `merchantNo`, or the call
                // fails, the click does nothing.
                val tPayBean = CashBusinessBean("", bean.payeeAmt!!, "PhoneTopUp", aggregateOrderNo = orderNo)

                CommonApiLoader.sdkOrderStatusSuper(orderNo, orderNo).subscribe({
                    it?.data?.merchantNo?.let { no ->
                        tPayBean.merchantNo = no
                        // The remote config value "PayAgainCheck" equal to "on" sends the bean
                        // through `PayAgainResultFragment.check`; any other value opens the pay
                        // activity route directly.
                        if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                            PayAgainResultFragment.check(tPayBean);
                        } else {
                            ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", tPayBean)
                                .navigation()
                        }
                    }
                }, {

                })
            }
        } else {
            when (bean.orderStatus) {
                "11" -> mBinding?.statusNameTv?.text =
                    getString(R.string.phone_charge_detail_charging)
                "12" -> mBinding?.statusNameTv?.text =
                    getString(R.string.phone_charge_detail_charge_suc)
                "13" -> mBinding?.statusNameTv?.text =
                    getString(R.string.phone_charge_detail_charge_failed)
                "14" -> mBinding?.statusNameTv?.text =
                    getString(R.string.phone_charge_order_completed)
            }
            mBinding?.optionTv?.background = defaultDrawable
            mBinding?.optionTv?.setTextColor(resources.getColor(R.color.color_5D667F))
            // The contact icon goes to the left of the text; its bounds were set above.
            mBinding?.optionTv?.setCompoundDrawables(contactDrawable, null, null, null)
            mBinding?.optionTv?.text = getString(R.string.phone_charge_detail_contact)
            mBinding?.optionTv?.setOnClickListener {
                contact()
            }
        }
        mBinding?.chargePhoneTv?.text = GeneralUtil.getSpannableString(
            "${getString(R.string.phone_charge_detail_charge_no)}:${bean.topUpNumber}",
            bean.topUpNumber.toString(),
            true,
            15,
            R.color.color_343B4D
        )
        mBinding?.chargeAmountTv?.text = GeneralUtil.getSpannableString(
            "${
                getString(
                    R.string.phone_charge_detail_charge_amount
                )
            }:${bean.orderAmt.formatPrice()}",
            bean.orderAmt.formatPrice().toString(),
            true,
            15,
            R.color.color_FF4444
        )
        val list: MutableList<KeyValueBean> = ArrayList()
        // Both times become "dd/MM/yyyy HH:mm:ss" text, or stay null when the bean has no value.
        val createTime: String? = bean.createTime?.let { DateFormatUtils.getSdfTime(it,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")) }
        val transactionTime: String? =
            bean.transactionTime?.let { DateFormatUtils.getSdfTime(it,DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")) }
        // Labels and values are matched by index, so both arrays must keep the same length and
        // order.
        var orderDetails: Array<String> = arrayOf(
            getString(R.string.phone_charge_detail_charge_order_no),
            getString(R.string.phone_charge_detail_charge_order_pay_amount),
            getString(R.string.phone_charge_detail_charge_create_time),
            getString(R.string.phone_charge_detail_charge_time)
        )
        // A discount above zero inserts its row at index 1; the same test at the value array keeps
        // the two aligned. Example: a discount of 0.50 gives five rows: order no, discount, pay
        // amount, create time, transaction time.
        if (mSdkOrderBeanV2?.payDiscountAmount?.amount != null && mSdkOrderBeanV2?.payDiscountAmount?.amount?.toDouble()!! > 0.0) {
            orderDetails = arrayOf(
                getString(R.string.phone_charge_detail_charge_order_no),
                getString(R.string.pay_promotion_title),
                getString(R.string.phone_charge_detail_charge_order_pay_amount),
                getString(R.string.phone_charge_detail_charge_create_time),
                getString(R.string.phone_charge_detail_charge_time)
            )
        }

        // Prefer the actually paid amount when the payment order reports one
        var payAmount = bean.payeeAmt.formatPrice()
        // Example: a payee amount of 10.00 with an actual pay amount of 9.50 shows 9.50; an actual
        // amount that is missing or 0 keeps 10.00.
        if(mSdkOrderBeanV2?.payActualPayAmount!=null && mSdkOrderBeanV2?.payActualPayAmount!!.amount!=null
            && mSdkOrderBeanV2!=null
            && mSdkOrderBeanV2?.payActualPayAmount!!.amount?.toDouble()!!>0
        ){
            payAmount = mSdkOrderBeanV2?.payActualPayAmount.formatPrice()
        }
        var orderDetailValues: Array<String?> = arrayOf(
            FuncUtils.orderNoFormat(bean.aggregateOrderNo),
            payAmount,
            createTime,
            transactionTime
        )
        if (mSdkOrderBeanV2?.payDiscountAmount?.amount != null && mSdkOrderBeanV2?.payDiscountAmount?.amount?.toDouble()!! > 0.0) {
            orderDetailValues = arrayOf(
                FuncUtils.orderNoFormat(bean.aggregateOrderNo),
                mSdkOrderBeanV2?.payDiscountAmount.formatPrice(),
                payAmount,
                createTime,
                transactionTime
            )
        }
        // A row whose label or value fails `ValidateUtils.isValidate` is skipped, so the `!!` on
        // the value only runs after that check has passed.
        for (i in orderDetails.indices) {
            if (ValidateUtils.isValidate(
                    orderDetails[i]
                ) && ValidateUtils.isValidate(
                    orderDetailValues[i]
                )
            ) {
                list.add(
                    KeyValueBean(
                        orderDetails[i],
                        orderDetailValues[i]!!
                    )
                )
            }

        }

        // Replaces the whole list, so repeated `updateUI` calls do not pile up rows.
        billAdapter.setNewData(list)
    }

    override fun onBindLayout(): Int {
        return R.layout.phone_charge_fragmemnt
    }

    override fun initListener() {
        super.initListener()
        // Clicks on these views trigger no action
        val onClickListener = View.OnClickListener {
        }
        mBinding?.tagIcon?.setOnClickListener(onClickListener)
        mBinding?.businessNameTv?.setOnClickListener(onClickListener)
        mBinding?.expandIv?.setOnClickListener(onClickListener)
    }

    /**
     * Seconds left = creation time in seconds + `expirationTime` minutes × 60 − now in seconds.
     */
    private fun startUpdateTime(bean: PhoneDetailBean) {
        // `updateUI` can run several times per load, and without this cancel, several timers would
        // write to `desTv` at once.
        countDownTimer?.cancel()
        // A missing expiration time counts as 10 minutes.
        val expirationTime = bean.expirationTime ?: "10"
        // Example: createTime 1,000,000 ms → 1000 s; expiration "15" → +900 s; now 1500 s → 400 s
        // left, so the timer runs for 400,000 ms.
        val createTime = bean.createTime.toLong() / 1000 + expirationTime.toInt()*60 -(System.currentTimeMillis() / 1000)
        // Already past the deadline: a fixed timeout text is shown and no timer starts.
        if (createTime <= 0) {
            mBinding?.desTv?.text = "超时未支付"
            mBinding?.desTv?.visibility = View.VISIBLE
            return
        }
        // Ticks once per second over the remaining milliseconds.
        countDownTimer = object : CountDownTimer(createTime * 1000, 1000) {
            override fun onTick(restMis: Long) {
                // Stops quietly once the fragment has lost its context, so `getString` is not
                // called while detached.
                if (context == null ||  "10"!= bean.orderStatus) {
                    cancel()
                    return
                }
                // Example: restMis 125,000 → 125 s → minutes 2, seconds 5 → "02:05"; the minutes
                // value wraps at 60.
                mBinding?.desTv?.apply {
                   text=  getString(
                        R.string.common_order_detail_waiting_pay_des,
                        String.format(
                            "%02d:%02d", restMis / 1000 / 60 % 60,
                            restMis / 1000 % 60
                        )
                    )
                }

                mBinding?.desTv?.visibility = View.VISIBLE
            }
            override fun onFinish() {
                if (context == null) {
                    cancel()
                    return
                }
                // Reloads both requests when time runs out, so the order's new status decides what
                // is shown.
                initData()
            }
        }.start()
    }


    /**
     * Opens a bottom popup with an empty phone list. A phone click first asks for `CALL_PHONE` and
     * dials only if that permission is granted; a denial does nothing.
     */
    fun contact() {
        val bottomPopup = OrderContactView(
            context!!, listOf<OrderPhoneBean>(),
            object : IPhoneClickListener {
                override fun onPhoneCall(phone: String) {
                    RxPermissions(this@PhoneChargeDetailFragment)
                        .requestEach(Manifest.permission.CALL_PHONE)
                        .subscribe { permission: Permission ->
                            if (permission.granted) { // 已获取权限
                                // The number is passed through `PhoneUtils.callNumFilter` before
                                // it is put into the `tel:` URI for a direct call.
                                val num = PhoneUtils.callNumFilter(phone)
                                val i = Intent(Intent.ACTION_CALL, Uri.parse("tel:$num"))
                                startActivity(i)
                            }
                        }
                }
            })

        // 底部弹窗
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(bottomPopup)
            .show()
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.common_order_detail_title))
        // The layout manager is set before the adapter is bound to the recycler.
        mBinding?.billRecycle?.layoutManager = LinearLayoutManager(context)
        billAdapter.bindToRecyclerView(mBinding?.billRecycle)
    }

    override fun initData() {
        // The result of this request arrives through the observer in `initViewObservable`, not
        // here.
        mViewModel.getPhoneDetail(orderNo)
        CommonApiLoader.sdkOrderStatusV2(orderNo).subscribe({
            // Two requests run side by side: the detail comes through the view model, the payment
            // order here. Whichever finishes last redraws; if the detail is not loaded yet, the
            // observer's later updateUI will pick up this payment order. A reply that arrives
            // after the screen has closed is dropped.
            if (!isAdded) return@subscribe
            mSdkOrderBeanV2 = it.data
            // Redraws only if the detail has already arrived; otherwise the observer's later
            // `updateUI` reads this stored value.
            mPhoneDetailBean?.let { it1 -> updateUI(it1) }
        }, {})
    }

    companion object
}
