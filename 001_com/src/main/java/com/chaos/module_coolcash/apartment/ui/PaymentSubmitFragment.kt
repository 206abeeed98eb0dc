/*
 * Shows one or more apartment bills passed in through billListRes, lets the user pay them and
 * hands the resulting order to the cashier. initView fills the screen: a single bill gets a detail
 * list plus refuse and upload-voucher buttons, while several bills get a bill list with a summed
 * amount. Tapping pay collects slip numbers into feeNoList and calls payTheFees. That response
 * opens a confirm popup whose confirm calls confirmThePayment with the same feeNoList. The confirm
 * response looks up the merchant number, opens the pay activity and stores the order number in
 * mOrderNo, so onEvent reacts only when the cashier closes for that order.
 */
package com.chaos.module_coolcash.apartment.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.adapter.ApartmentBillAdapter
import com.chaos.module_coolcash.apartment.adapter.DetailInfoAdapter
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.model.ApartmentBillResponse
import com.chaos.module_coolcash.apartment.model.DetailInfoBean
import com.chaos.module_coolcash.apartment.model.PaymentResponse
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.databinding.FragmentApartmentPaySubmitBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class PaymentSubmitFragment :
    BaseMvvmFragment<FragmentApartmentPaySubmitBinding, ApartmentPayViewModel>() {
    override fun onBindLayout(): Int = R.layout.fragment_apartment_pay_submit
    /**
     * Filled from the "apartment_bill_list" argument by the injector in the companion file. When
     * it is null, initView shows no bill and the pay, refuse and upload buttons do nothing.
     */
    @JvmField
    var billListRes: ApartmentBillResponse? = null

    /**
     * Only one of the two adapters is created per initView call, depending on the bill count, and
     * both are attached to the same rvDetailInfo.
     */
    var detailInfoAdapter: DetailInfoAdapter? = null
    var apartmentBillAdapter: ApartmentBillAdapter? = null

    override fun initView() {
        clearStatus()
        setTitle(R.string.apartment_pay)
        // 单账单
        billListRes?.let { payRecordRes ->
            payRecordRes.list?.let { list ->
                if (list.size == 1) {
                    list[0].let { payRecord ->
                        mBinding?.tvMoney?.let {
                            // The headline amount uses the bill's cent value and currency.
                            MoneyUtils.setText(false, it, payRecord.paymentAmount?.currency, payRecord.paymentAmount?.cent)
                        }
                        detailInfoAdapter = DetailInfoAdapter()
                        mBinding?.rvDetailInfo?.let {
                            it.adapter = detailInfoAdapter
                            it.layoutManager = LinearLayoutManager(it.context)
                        }
                        // This list shadows the bill list. Rows appear in the order they are
                        // added, and the creation-time row is skipped when createTime is null.
                        val list = mutableListOf<DetailInfoBean>()
                        payRecord.createTime?.let {
                            list.add(
                                DetailInfoBean(
                                    getString(R.string.tag_payment_create_time),
                                    DateFormatUtils.getSdfTime(it, DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm"))
                                )
                            )
                        }
                        list.add(DetailInfoBean(getString(R.string.apartment_payment_num), payRecord.paymentSlipNo))
                        // Status codes map to labels, and any code not listed shows an empty
                        // value.
                        list.add(
                            DetailInfoBean(
                                getString(R.string.payment_status),
                                when (payRecord.paymentStatus) {
                                    "10" -> getString(R.string.waiting_pay)
                                    "11" -> getString(R.string.apartment_paid)
                                    "12" -> getString(R.string.voucher_uploaded)
                                    "15" -> getString(R.string.refuse_pay)
                                    "16" -> getString(R.string.status_closed)
                                    else -> ""
                                }
                            )
                        )
                        list.add(DetailInfoBean(getString(R.string.binding_merchant_name), payRecord.merchantName))
                        list.add(DetailInfoBean(getString(R.string.payment_item), payRecord.paymentItems))
                        list.add(DetailInfoBean(getString(R.string.room_num), payRecord.roomNo))
                        // The amount is formatted by currency. The !! cannot fail here, because a
                        // non-null currency implies a non-null paymentAmount, and any other
                        // currency shows an empty value.
                        list.add(
                            DetailInfoBean(
                                getString(R.string.apartment_payment_amount),
                                when (payRecord.paymentAmount?.currency) {
                                    "USD" -> MoneyUtils.dollerShow(payRecord.paymentAmount!!.amount, MoneyUtils.SYMBOL)
                                    "KHR" -> MoneyUtils.khrShow(payRecord.paymentAmount!!.amount, MoneyUtils.SYMBOL)
                                    else -> ""
                                },
                                "Html"
                            )
                        )
                        list.add(DetailInfoBean(getString(R.string.bill_remark), payRecord.remark))
                        detailInfoAdapter?.setNewData(list)

                        // Refuse and upload-voucher are shown only for a single bill, and their
                        // click handlers repeat the size check.
                        mBinding?.tvRefuse?.visibility = View.VISIBLE
                        mBinding?.tvUploadVoucher?.visibility = View.VISIBLE
                    }
                }
            }
            // 多账单：列表展示并合计金额
            if ((payRecordRes.list?.size ?: 0) > 1) {
                apartmentBillAdapter = ApartmentBillAdapter().apply {
                    setShowSelect(false)
                }
                mBinding?.rvDetailInfo?.let {
                    it.adapter = apartmentBillAdapter
                    it.layoutManager = LinearLayoutManager(it.context)
                }
                apartmentBillAdapter?.setNewData(payRecordRes.list as MutableList<ApartmentBillBean>)
                // The running total is a string starting at "0", and each bill's cent value is
                // folded in with NumberUtils.addTarget. The currency comes from the first bill, so
                // every bill is shown under that currency.
                var money = "0"
                payRecordRes.list?.forEach {
                    money = NumberUtils.addTarget(money, it.paymentAmount?.cent)
                }
                mBinding?.tvMoney?.let {
                    MoneyUtils.setText(false, it, payRecordRes.list?.get(0)?.paymentAmount?.currency, money)
                }
            }
        }
    }
    /**
     * Rebuilt on each pay tap and reused by the confirm popup, so confirmThePayment sends the same
     * slip numbers as payTheFees.
     */
    private val feeNoList = mutableListOf<String>()

    var payConfirmPop: BasePopupView? = null

    override fun initViewObservable() {
        // 缴费成功返回
        mViewModel.payTheFeesLiveData?.observe(this) {
            // Hides the loading view shown before the request.
            clearStatus()
            (it.data as PaymentResponse?)?.let {
                // The confirm popup opens only when the response carries data.
                showPayConfirmPop(it)
            }
        }
        // 缴费确认
        mViewModel.confirmThePaymentLiveData?.observe(this) {
            clearStatus()
            (it.data as PaymentResponse?)?.let {
                clearStatus()
                // Re-enables the pay button once the confirm response arrives.
                mBinding?.tvPayNow?.isEnabled = true
                val cashBusinessBean = OrderPaymentBean()
                it.actualPayAmount?.amount?.let { amount ->
                    val cent = NumberUtils.multiply100(amount)
                    cashBusinessBean.amount = amount
                    // The price is always built as USD, whatever currency the bills use.
                    val price = Price(amount, cent!!, "100", "USD")
                    it.aggregateOrderNo?.let { orderNo ->
                        mOrderNo = orderNo

                        val cashBusinessBean = CashBusinessBean("", price, null, 0, orderNo,
                            payResultRoute = "/cc/apartment_pay_record",
                            payResultCompleteRoute = "/cc/apartment_pay",
                        )
                        // The order status lookup receives orderNo for both of its arguments.
                        val orderUrl = CommonApiLoader.sdkOrderStatusSuper(orderNo, orderNo)
                        // The merchant number is looked up before navigating; a failed lookup shows
                        // its error message, and a missing merchantNo ends the flow silently.
                        orderUrl.subscribe({
                            val merchantNo = it?.data?.merchantNo
                            merchantNo?.let { merchantNo ->
                                ApartmentPayFragment.isRefresh = true
                                cashBusinessBean.merchantNo = merchantNo

                                ARouter.getInstance().build("/lin/payActivity")
                                    .withObject("CashBusiness", cashBusinessBean).navigation()
                            }
                        }) { e ->
                            mBinding?.root?.post { showErrorDialog(e?.message ?: "") }
                        }
                    }
                }
            }
        }
        // Any view-model error hides the loading view and shows its message in the single-button
        // dialog.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            showErrorDialog(it)
        }
    }

    private fun showErrorDialog(msg: String?) {
        // Only the right-hand OK button is shown, and both listeners do nothing.
        getCommonConfirmDialog(mActivity,
            title = "",
            msg = msg,
            left = "",
            right = getString(R.string.ok),
            confirmListen = { },
            cancelListener = { },
            bHideCancel = true,
            primaryColor = 1
        ).show()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            // Bills without a slip number are skipped. If no slip numbers remain, no loading view
            // is shown and no request is sent.
            it.tvPayNow.setOnClickListener {
                billListRes?.let {
                    feeNoList.clear()
                    it.list?.forEach { bean ->
                        bean.paymentSlipNo?.let { feeNoList.add(it) }
                    }
                    if (feeNoList.isNotEmpty()) {
                        showLoadingView("")
                        mViewModel.payTheFees(feeNoList)
                    }
                }
            }
            it.tvUploadVoucher.setOnClickListener {
                billListRes?.let { payRecordRes ->
                    payRecordRes.list?.let { list ->
                        if (list.size == 1) {
                            // Passes the single bill's id to the voucher upload page.
                            RouterUtil.navigateTo(
                                mRouter.build("/cc/apartment_pay_voucher_upload")
                                    .withString("id", list[0].id)
                            )
                        }
                    }
                }
            }
            it.tvRefuse.setOnClickListener {
                billListRes?.let { payRecordRes ->
                    payRecordRes.list?.let { list ->
                        if (list.size == 1) {
                            // Passes the single bill's id to the refuse-payment page.
                            RouterUtil.navigateTo(
                                mRouter.build("/cc/apartment_pay_refuse_pay")
                                    .withString("id", list[0].id)
                            )
                        }
                    }
                }
            }
        }
    }

    private var mOrderNo = ""
    /**
     * Tapping outside the popup dismisses it without confirming. Confirm dismisses it, shows
     * loading and sends feeNoList to confirmThePayment.
     */
    private fun showPayConfirmPop(paymentRes: PaymentResponse) {
        context?.let { context ->
            payConfirmPop = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(PayConfirmPopView(context, paymentRes, object : PayConfirmPopView.MyListener {
                    override fun confirm() {
                        payConfirmPop?.dismiss()
                        showLoadingView("")
                        mViewModel.confirmThePayment(feeNoList)
                    }
                }))
            payConfirmPop?.show()
        }
    }

    override fun initData() {

    }

    /**
     * Runs on the main thread. Because mOrderNo starts empty, an event whose orderNo is empty also
     * matches before any payment has been made. On a match, it opens the pay page and then the
     * pay-record page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        if (event.orderNo != mOrderNo) return
        ApartmentPayFragment.isRefresh = true
        RouterUtil.navigateTo("/cc/apartment_pay")
        RouterUtil.navigateTo(mRouter.build("/cc/apartment_pay_record"))
    }
}
