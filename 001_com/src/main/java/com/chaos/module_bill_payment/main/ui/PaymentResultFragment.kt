/*
 * Shows a bill payment's result and keeps it current. initData starts a timer that asks the view
 * model for payment info every three seconds, and the live-data observer repaints the state,
 * amounts and optional rows on each reply. The observer stops the timer once the bill state is
 * none of 11, 13 or 14. Separately, checkPayDisUI fetches the order status and reveals the
 * pay-discount and actual-pay rows when those amounts are positive. The confirm button, toolbar
 * back and system back all route to the bill payment home, and they finish the activity when
 * tradeNo is empty.
 */
package com.chaos.module_bill_payment.main.ui

import android.text.Html
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.utils.MoneyUtils
import com.chaos.module_bill_payment.databinding.FragmentPaymentResultBinding
import com.chaos.module_bill_payment.main.model.PaymentResultResponse
import com.chaos.module_bill_payment.main.viewmodel.PaymentResultViewModel
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.obj2Double
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PaymentResultFragment : BaseMvvmFragment<FragmentPaymentResultBinding, PaymentResultViewModel>() {
    override fun onBindLayout(): Int = R.layout.fragment_payment_result
    /**
     * Filled from argument "orderNo" by the router injector, and it keeps "" when that argument is
     * absent. Every poll and order-status request sends it.
     */
    @JvmField
    var orderNo: String ="" //订单号

    /**
     * Filled from argument "tradeNo", so it may be null. A null value fails `?.isEmpty() == true`,
     * so the back handlers treat it as non-empty.
     */
    @JvmField
    var tradeNo: String? = ""

    override fun initView() {
        setTitle(R.string.bill_payment_title)
    }

    /**
     * Polling subscription, disposed when the observer sees a state other than 11, 13 or 14, when
     * the interval completes, and in onDestroy.
     */
    private var disposable: Disposable? = null
    override fun initData() {
        // The interval's initial delay is 0, so the first payment-info request goes out at once.
        startDisposable()
        checkPayDisUI(orderNo)
    }

    /**
     * The actual-pay row is nested inside the discount check, so it appears only when both amounts
     * are above 0. For example, a discount of 0.5 with an actual amount of 0 shows only the
     * discount row.
     */
    private fun checkPayDisUI(order:String){
        val observable = CommonApiLoader.sdkOrderStatusV2(order)
        observable.subscribe({ response ->
            response.data?.payDiscountAmount?.amount?.let { discount ->
                if (discount.obj2Double() <= 0.0){
                    return@subscribe
                }
                mBinding?.paydisAmountTitle?.visibility = View.VISIBLE
                mBinding?.paydisAmountValue?.visibility = View.VISIBLE
                mBinding?.paydisAmountValue?.text = "-${response.data?.payDiscountAmount.formatPrice()}"

                response.data?.payActualPayAmount?.amount?.let { actual ->
                    if (actual.obj2Double() <= 0.0){
                        return@subscribe
                    }
                    mBinding?.payactAmountTitle?.visibility = View.VISIBLE
                    mBinding?.payactAmountValue?.visibility = View.VISIBLE
                    mBinding?.payactAmountValue?.text = "${response.data?.payActualPayAmount.formatPrice()}"
                }
            }

        }, {
        })
    }

    override fun initViewObservable() {
        val liveData = mViewModel.paymentInfoLiveData
        liveData?.observe(this as LifecycleOwner, Observer { it ->
            clearStatus()
            val response = it.data as PaymentResultResponse? ?: return@Observer
            val binding = mBinding ?: return@Observer
            // States 11, 13 and 14 show the paying icon and text and leave polling running.
            if (response.billState == "11"
                    || response.billState == "13"
                    || response.billState == "14") {
                binding.logoIv.setImageResource(R.mipmap.paying)
                binding.stateDesTv.text = getString(R.string.paying)
            } else {
                // Any other state, including 12 and unlisted ones, ends polling, and the latest
                // reply stays on screen.
                disposable?.dispose()
            }

            if (response.billState == "12") {
                binding.logoIv.setImageResource(R.mipmap.payment_success)
                binding.stateDesTv.text = getString(R.string.bill_payment_paid)
            }
            binding.tipsTv.text = response.text ?: ""

            binding.billNumValue.text = response.billNo
            // Each reply triggers another order-status request, so the discount rows follow the
            // latest server data.
            checkPayDisUI(orderNo)
            response.billAmount?.let { amountBean ->
                val amount = amountBean.getPrice()
                if (amountBean.currency == "USD") {
                    binding.billAmountValue.text = Html.fromHtml(MoneyUtils.dollarShow(amount.toString(), MoneyUtils.SYMBOL))
                } else {
                    binding.billAmountValue.text = Html.fromHtml(MoneyUtils.khrShow(amount.toString(), MoneyUtils.SYMBOL))
                }
            }
            response.feeAmount?.let { amountBean ->
                val amount = amountBean.getPrice()
                if (amountBean.currency == "USD") {
                    binding.feeAmountValue.text = Html.fromHtml(MoneyUtils.dollarShow(amount.toString(), MoneyUtils.SYMBOL))
                } else {
                    binding.feeAmountValue.text = Html.fromHtml(MoneyUtils.khrShow(amount.toString(), MoneyUtils.SYMBOL))
                }
            }

            response.totalAmount?.let { amountBean ->
                val amount = amountBean.getPrice()
                if (amountBean.currency == "USD") {
                    binding.paymentAmountValue.text = Html.fromHtml(MoneyUtils.dollarShow(amount.toString(), MoneyUtils.SYMBOL))
                } else {
                    // For a non-USD total, the payment row shows otherCurrencyAmounts through
                    // dollarShow instead of totalAmount.
                    val other = response.otherCurrencyAmounts.getPrice()
                    binding.paymentAmountValue.text = Html.fromHtml(MoneyUtils.dollarShow(other.toString(), MoneyUtils.SYMBOL))
                }
            }
            // These rows are only ever made visible here. A later reply with an empty value leaves
            // an already shown row as it was.
            if (response.billCustomerName?.isNotEmpty() == true){
                binding.tvCustomerValue.text = response.billCustomerName
                binding.layoutCustomerName.visibility = View.VISIBLE
            }
            if (response.refNo?.isNotEmpty() == true){
                binding.tvExternalTitleValue.text = response.refNo
                binding.layoutExternalSerialNumber.visibility = View.VISIBLE
            }
        })

        val errorLiveData = mViewModel.errorLiveData
        errorLiveData?.observe(this as LifecycleOwner, Observer { it ->
            clearStatus()
            // Shows the error message in a confirm dialog with a single OK button, and both
            // callbacks are empty.
            getCommonConfirmDialog(this, mActivity, "", it, "",
                    getString(R.string.ok), {},
                    {}, true).show()
        })
    }

    private fun startDisposable() {
        val observable = Observable.intervalRange(0, COUNT, 0, PERIOD, TimeUnit.MILLISECONDS)
        // map turns ticks 0..99 into 1..100. The subscriber ignores the value and only requests
        // payment info.
        disposable = observable.map { aLong -> aLong + 1 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { disposable?.dispose() }
                .subscribe {
                    mViewModel.getPaymentInfo(orderNo, tradeNo)
                }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        val binding = mBinding ?: return
        binding.confirmTv?.setOnClickListener {
            // An empty tradeNo finishes the whole activity, while null or non-empty pops only this
            // fragment. Either way the home route opens next.
            if (tradeNo?.isEmpty() == true) {
                activity?.finish()
            } else {
                this@PaymentResultFragment.pop()
            }
            RouterUtil.navigateTo(mRouter.build("/bill_payment/home"))
        }
        // Consumes clicks on the root so they don't reach views underneath
        binding.layoutRoot?.setOnClickListener {
        }
    }

    override fun onSimpleBackClick() {
        super.onSimpleBackClick()
        // The super call runs first. The activity is finished only for an empty tradeNo, and then
        // home opens with the extra argument 2.
        if (tradeNo?.isEmpty() == true) {
            activity?.finish()
        }
        RouterUtil.navigateTo(mRouter.build("/bill_payment/home"), 2)
    }

    override fun onBackPressedSupport(): Boolean {
        var isPop = true
        if (tradeNo?.isEmpty() == true) {
            activity?.finish()
            // Returns false after finishing the activity for an empty tradeNo, and true otherwise,
            // including for a null tradeNo.
            isPop =false
        }
        RouterUtil.navigateTo(mRouter.build("/bill_payment/home"), 2)
        return isPop
    }

    /**
     * Polling makes COUNT requests PERIOD ms apart: 100 requests, the first at once and the last
     * at 297 s.
     */
    companion object {
        /**
         * 发射重复倒数
         */
        const val COUNT = 100L

        /**
         * 间隔的倒数
         */
        const val PERIOD = 3000L
    }
}
