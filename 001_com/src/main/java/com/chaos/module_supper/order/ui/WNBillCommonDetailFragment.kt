/*
 * Shows the detail of one aggregate order, identified by orderNo. initData asks the view model for
 * the order detail and, in parallel, asks CommonApiLoader for the SDK payment status. Both replies
 * are cached in the two bean fields, and either one can trigger updateUI, which rebuilds the
 * status text, the pay button, the business-line icon, the store and remark texts and the
 * key/value rows of billAdapter. While the order still offers PAY_NOW, a countdown runs, and when
 * it finishes it calls initData again to reload both requests. orderNo must be set before initData
 * runs.
 */
package com.chaos.module_supper.order.ui

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.SdkOrderBeanV2
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.WnBillDetailFragmemntBinding
import com.chaos.module_supper.order.adapter.KeyValueBean
import com.chaos.module_supper.order.adapter.PhoneBillAdapter
import com.chaos.module_supper.order.model.OrderCommonDetailBean
import com.chaos.module_supper.order.viewmodel.WNBillCommonDetailViewModel
import com.chaos.module_supper.utils.FuncUtils
import com.noober.background.drawable.DrawableCreator

class WNBillCommonDetailFragment : BaseMvvmFragment<WnBillDetailFragmemntBinding, WNBillCommonDetailViewModel>() {


    /**
     * Latest order detail from the view model, kept so the SDK status callback can re-render with
     * it.
     */
    private var mOrderCommonDetailBean: OrderCommonDetailBean? = null
    /**
     * SDK payment status. While it is null, updateUI uses the detail's actualPayAmount and adds no
     * discount row.
     */
    private var mSdkOrderBeanV2: SdkOrderBeanV2? = null

    /**
     * A plain field so the injector class can assign it from the fragment arguments.
     */
    @JvmField
    var orderNo: String = ""

    /**
     * The one adapter for the bill rows; each updateUI replaces all of its data.
     */
    private val billAdapter: PhoneBillAdapter = PhoneBillAdapter()

    override fun onBindLayout(): Int {
        return R.layout.wn_bill_detail_fragmemnt
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.common_order_detail_title))
        mBinding?.billRecycle?.layoutManager = LinearLayoutManager(context)
        billAdapter.bindToRecyclerView(mBinding?.billRecycle)
    }

    override fun initData() {
        mViewModel.getOrderCommonDetail(orderNo)
        // The two requests run in parallel. The detail observer renders whenever detail arrives,
        // and this callback re-renders only if detail is already present, so the SDK payment
        // amounts show whichever reply comes last. Errors from this call are ignored, and a reply
        // that arrives after the screen has closed is dropped.
        CommonApiLoader.sdkOrderStatusV2(orderNo).subscribe({
            // Skips the update if the fragment is no longer attached, since updateUI uses
            // getString and the binding.
            if (!isAdded) return@subscribe
            this.mSdkOrderBeanV2 = it.data
            if (mOrderCommonDetailBean != null) {
                updateUI(mOrderCommonDetailBean!!)
            }
        }, {})
    }

    override fun initViewObservable() {
        // Replies without data are ignored, so an earlier detail stays on screen.
        mViewModel.orderDetailBean?.observe(this) {
            it.data?.let {
                this.mOrderCommonDetailBean = it
                updateUI(it)
            }
        }
    }

    private fun updateUI(detailBean: OrderCommonDetailBean) {
        // A pending order gets the countdown, the submitted-status text and a red pill-shaped "pay
        // now" button; every other order gets state texts and no button.
        if (detailBean.operationList?.contains("PAY_NOW") == true) {
            startUpdateTime(detailBean)
            mBinding?.statusNameTv?.text = getString(R.string.submit_order_suc)
            context?.let {
                mBinding?.optionTv?.background = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(context, 100f))
                    .setSolidColor(ContextCompat.getColor(it, R.color.color_FA1D39))
                    .build()
                mBinding?.optionTv?.setTextColor(ContextCompat.getColor(it, R.color.white))
            }
            mBinding?.optionTv?.text = getString(R.string.phone_charge_detail_pay_now)
            mBinding?.optionTv?.setOnClickListener {
                // Tapping does nothing when actualPayAmount is null.
                detailBean.actualPayAmount?.let { actualPayAmount ->
                    val bean = CashBusinessBean(
                        detailBean.outPayOrderNo ?: "",
                        actualPayAmount,
                        "PhoneTopUp",
                        aggregateOrderNo = orderNo
                    )
                    // Looks up the merchant number before paying. Nothing happens if the reply has
                    // no merchantNo or the call fails. The remote flag "PayAgainCheck" equal to
                    // "on" sends the bean through PayAgainResultFragment.check; any other value
                    // opens the pay route directly.
                    CommonApiLoader.sdkOrderStatusSuper(
                        orderNo,
                        orderNo
                    ).subscribe({ res ->
                        res?.data?.merchantNo?.let {
                            // outPayOrderNo taken from the detail is cleared here, so only the
                            // merchant number and the aggregate order number go on to payment.
                            bean.outPayOrderNo = ""
                            bean.merchantNo = it
                            if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                                PayAgainResultFragment.check(bean)
                            } else {
                                ARouter.getInstance()
                                    .build("/lin/payActivity")
                                    .withObject("CashBusiness", bean)
                                    .navigation()
                            }
                        }

                    }, {})
                }
            }
        } else {
            // The final state is applied first, and aggregateOrderState below overwrites the text
            // when it matches too. For example, final state "12" with state "11" ends up showing
            // the completed text.
            detailBean.aggregateOrderFinalState?.let { state ->
                if (state.isNotEmpty()) {
                    when (state) {
                        "11" -> {
                            // 订单完成
                            mBinding?.statusNameTv?.text =
                                getString(R.string.wn_bills_aggregateorderstate_completed)
                        }
                        "12" -> {
                            // 订单取消
                            mBinding?.statusNameTv?.text =
                                getString(R.string.wn_bills_aggregateorderstate_canceled)
                        }
                        "13" -> {
                            // 订单关闭
                            mBinding?.statusNameTv?.text =
                                getString(R.string.wn_bills_aggregateorderstate_closed)
                        }
                    }
                }
            }
            detailBean.aggregateOrderState?.let { state ->
                when (state) {
                    "11" -> {
                        // 订单完成
                        mBinding?.statusNameTv?.text =
                            getString(R.string.wn_bills_aggregateorderstate_completed)
                    }
                    "13" -> {
                        // 订单待支付
                        mBinding?.statusNameTv?.text =
                            getString(R.string.wn_bills_aggregateorderstate_waitpay)
                    }
                    "14" -> {
                        // 订单已支付
                        mBinding?.statusNameTv?.text =
                            getString(R.string.wn_bills_aggregateorderstate_payed)
                    }
                }
            }
            // The button is hidden for every non-pending order.
            mBinding?.optionTv?.visibility = View.GONE
        }
        // Maps the business line to a bundled icon. An unknown or null line yields 0.
        val tagIconId: Int = (
            when (detailBean.businessLine ?: "") {
                OrderCommonDetailBean.BUSINESSLINE_YUMNOW -> {
                    com.chaos.module_common_business.R.mipmap.ic_ym_order
                }
                OrderCommonDetailBean.BUSINESSLINE_TINHNOW -> {
                    com.chaos.module_common_business.R.mipmap.order_type_thinnow
                }
                OrderCommonDetailBean.BUSINESSLINE_PHONETOPUP -> {
                    com.chaos.module_common_business.R.mipmap.order_type_phonetop
                }
                OrderCommonDetailBean.BUSINESSLINE_OTA -> {
                    com.chaos.module_common_business.R.drawable.message_system_normal
                }
                OrderCommonDetailBean.BUSINESSLINE_GROUPBUY -> {
                    com.chaos.module_common_business.R.mipmap.order_type_groupon
                }
                OrderCommonDetailBean.BUSINESSLINE_GAMECHANNEL -> {
                    com.chaos.module_common_business.R.drawable.message_system_gamechannel
                }
                OrderCommonDetailBean.BUSINESSLINE_HOTELCHANNEL -> {
                    com.chaos.module_common_business.R.drawable.message_system_hotalchannel
                }
                OrderCommonDetailBean.BUSINESSLINE_BillPayment -> {
                    com.chaos.module_common_business.R.mipmap.order_type_billpayment
                }
                else -> {
                    0
                }
            }
        )
        // 0 means no mapped icon, so a generic circle-cropped icon is loaded instead.
        if (tagIconId == 0) {
            GlideAdvancedHelper.getInstance(context,mBinding?.tagIcon).setCircle(true)
                .setLocalResId(com.chaos.module_common_business.R.drawable.type_bulinessline_other)
                .loadImage()
        } else {
            mBinding?.tagIcon?.setImageResource(tagIconId)
        }
        detailBean.storeName?.let {
            // Both texts are set only when the bean field is non-null and the context is present.
            // Otherwise the previous text stays.
            mBinding?.businessNameTv?.text = context?.let { ctx -> getLanguageName(ctx, it) }
        }
        detailBean.showUrl?.let {
            GlideAdvancedHelper.getInstance(context,mBinding?.serviceLogoIv)
                .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                .setError(R.drawable.shadow_holder_place_30_30)
                .setUrl(it)
                .loadImage()
        }
        detailBean.remark?.let {
            mBinding?.chargePhoneTv?.text = context?.let { ctx -> getLanguageName(ctx, it) }
        }

        val dataFiledList = ArrayList<KeyValueBean>()

        // Both times use dd/MM/yyyy HH:mm:ss. createTime is always formatted, while pay_time stays
        // null when there is no payTime.
        val create_time = DateFormatUtils.getSdfTime(
            detailBean.createTime,
            DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")
        )
        val pay_time = detailBean.payTime?.let {
            DateFormatUtils.getSdfTime(
                it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")
            )
        }

        // Without a pay time only order no, amount and create time are listed
        var valueKey = arrayOf(
            getString(R.string.phone_charge_detail_charge_order_no),
            getString(R.string.phone_charge_detail_charge_order_pay_amount),
            getString(R.string.phone_charge_detail_charge_create_time)
        )
        var valueValues = arrayOf<String?>(
            FuncUtils.orderNoFormat(detailBean.aggregateOrderNo),
            detailBean.actualPayAmount.formatPrice(),
            create_time
        )
        // With a pay time there are four rows. A fifth, discount row is inserted second only when
        // the SDK discount amount is above zero.
        if (!pay_time.isNullOrEmpty()) {
            valueKey = arrayOf(
                getString(R.string.phone_charge_detail_charge_order_no),
                getString(R.string.phone_charge_detail_charge_order_pay_amount),
                getString(R.string.phone_charge_detail_charge_create_time),
                getString(R.string.wn_bills_pay_time)
            )
            // valueKey and valueValues are paired by index, so this discount test must match the
            // one applied to the values below.
            mSdkOrderBeanV2?.payDiscountAmount?.let {
                val amount = it.amount
                if (amount != null && amount.toDouble() > 0) {
                    valueKey = arrayOf(
                        getString(R.string.phone_charge_detail_charge_order_no),
                        getString(R.string.pay_promotion_title),
                        getString(R.string.phone_charge_detail_charge_order_pay_amount),
                        getString(R.string.phone_charge_detail_charge_create_time),
                        getString(R.string.wn_bills_pay_time)
                    )
                }
            }
            // The amount row prefers the SDK's actual paid amount when it is above zero, and
            // otherwise falls back to the detail's actualPayAmount.
            var orderActualPayAmount = detailBean.actualPayAmount.formatPrice()


            mSdkOrderBeanV2?.payActualPayAmount?.let {
                val amount = it.amount
                if (amount != null && amount.toDouble() > 0) {
                    orderActualPayAmount = mSdkOrderBeanV2?.payActualPayAmount.formatPrice()
                }
            }


            valueValues = arrayOf(
                FuncUtils.orderNoFormat(detailBean.aggregateOrderNo),
                orderActualPayAmount,
                create_time, pay_time
            )
            mSdkOrderBeanV2?.payDiscountAmount?.let {
                val amount = it.amount
                if (amount != null && amount.toDouble() > 0) {
                    valueValues = arrayOf(
                        FuncUtils.orderNoFormat(detailBean.aggregateOrderNo),
                        mSdkOrderBeanV2?.payDiscountAmount.formatPrice(),
                        orderActualPayAmount,
                        create_time, pay_time
                    )
                }
            }
        }

        // A row is added only when both its key and its value pass ValidateUtils.isValidate, so
        // the list can be shorter than valueKey.
        for (i in valueKey.indices) {
            if (ValidateUtils.isValidate(valueKey[i]) && ValidateUtils.isValidate(valueValues[i])) {
                dataFiledList.add(KeyValueBean(valueKey[i], (valueValues[i] ?: "")))
            }
        }
        // Replaces every row rendered by an earlier updateUI call.
        billAdapter.setNewData(dataFiledList)
    }

    private fun startUpdateTime(detailBean: OrderCommonDetailBean) {
        // expireTime is in minutes and defaults to "10". A non-numeric expireTime or createTime
        // makes toInt or toLong throw.
        val expireTime = detailBean.expireTime ?: "10"
        // Seconds left = createTime in seconds + expiry minutes × 60 − now in seconds. For
        // example, createTime 1,000,000,000 ms gives 1,000,000 s; adding 600 gives 1,000,600; with
        // now at 1,000,300 s, 300 s remain.
        val expire =
            detailBean.createTime.toLong() / 1000 + expireTime.toInt() * 60 - System.currentTimeMillis() / 1000
        // Already expired: the timeout text is shown and no timer starts.
        if (expire <= 0) {
            mBinding?.desTv?.text = getString(R.string.wn_bills_pay_timeout)
            mBinding?.desTv?.visibility = View.VISIBLE
            return
        }
        // Ticks every second, starting from the remaining seconds converted to milliseconds.
        object : CountDownTimer(expire * 1000, 1000L) {
            override fun onTick(restMis: Long) {
                if (context != null) {
                    val operationList = detailBean.operationList
                    // The countdown stops once the fragment is detached or the captured
                    // operationList no longer contains PAY_NOW. A null list keeps it running.
                    if (operationList == null || operationList.contains("PAY_NOW")) {
                        val seconds = restMis / 1000
                        // Shows mm:ss. For example, 299 000 ms left gives 299 s and "04:59".
                        mBinding?.desTv?.text = getString(
                            R.string.common_order_detail_waiting_pay_des,
                            String.format("%02d:%02d", seconds / 60 % 60, seconds % 60)
                        )
                        mBinding?.desTv?.visibility = View.VISIBLE
                        return
                    }
                }
                cancel()
            }

            /**
             * On expiry, reloads both requests so the screen picks up the new order state. It is
             * skipped when the fragment is detached.
             */
            override fun onFinish() {
                if (context == null) {
                    cancel()
                    return
                }
                initData()
            }


        }.start()
    }

    /**
     * 获取语言
     */
    private fun getLanguageName(context: Context, item: LanguageBean?): String {
        // Compares the current app language with the localized language-name strings and returns
        // the matching field. An unmatched language falls back to en_US_2, and a null item or
        // missing field gives "".
        return if (item == null) {
            ""
        } else when(GlobalVarUtils.getLang()) {
            context.getString(com.chaos.module_common_business.R.string.language_en) -> {
                item.en_US_2 ?: ""
            }
            context.getString(com.chaos.module_common_business.R.string.language_khmer) -> {
                item.km_KH_2 ?: ""
            }
            context.getString(com.chaos.module_common_business.R.string.language_zh) -> {
                item.zh_CN_2 ?: ""
            }
            else -> {
                item.en_US_2 ?: ""
            }
        }
    }

}
