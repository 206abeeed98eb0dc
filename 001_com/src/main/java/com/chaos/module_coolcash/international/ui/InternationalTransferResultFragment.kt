/*
 * Shows the outcome of an international transfer by polling for its result. initData starts a
 * timer, and on each tick the fragment asks the view model for the result of tradeNo. Each reply
 * that arrives through transferResultLiveData redraws the status icon, the status text, the reason
 * and a six-row detail list. Errors from the view model appear in a one-button dialog. The timer
 * is kept in disposable so it can be stopped when the view is destroyed.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferResultBinding
import com.chaos.module_coolcash.international.adapter.InternationalTransferResultAdapter
import com.chaos.module_coolcash.international.model.InternationalTransferInfoBean
import com.chaos.module_coolcash.international.model.TransferResultBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InternationalTransferResultFragment : BaseMvvmFragment<FragmentInternationalTransferResultBinding, InternationalTransferModel>() {

    /**
     * Created in initView and refilled by updateView on every reply that carries data.
     */
    var resultAdapter: InternationalTransferResultAdapter? = null
    /**
     * Handle of the polling subscription; it is disposed when the timer completes or in
     * onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Filled from the route arguments by the generated injector; only "11" and "10" select a
     * channel-specific title.
     */
    @JvmField
    var channelType: String? = ""

    /**
     * Filled from the route arguments; while it is null, ticks send no request.
     */
    @JvmField
    var tradeNo: String? = ""

    val period: Long = 3000 // 3秒轮询时间间隔
    val count: Long = 40 // 最多轮询40次，超过该次数之后，轮询终止

    override fun onBindLayout(): Int = R.layout.fragment_international_transfer_result

    override fun initViewObservable() {

        // Each reply first calls clearStatus and then redraws only when it carries data, so a
        // reply with null data changes nothing on screen.
        mViewModel.transferResultLiveData?.observe(this, androidx.lifecycle.Observer {
            clearStatus()
            it.data?.let {
                updateView(it)
            }
        })

        // The dialog has no title, shows the error text as its message and has a single OK button
        // whose callbacks do nothing.
        mViewModel.errorLiveData?.observe(this, androidx.lifecycle.Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity as Context,
                    "",
                    it,
                    "", getString(R.string.ok), {

            }, {
            }, true).show()
        })

    }

    override fun initView() {

        // Any channel type other than "11" or "10", including null or empty, gets the generic
        // international transfer title.
        setTitle(
                when (channelType) {
                    "11" -> R.string.transfer_to_wechat
                    "10" -> R.string.transfer_to_alipay
                    else -> R.string.international_transfer
                }
        )

        resultAdapter = InternationalTransferResultAdapter()
        mBinding?.rvInfo?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter
        }
    }

    override fun initData() {
        startDisposable()
    }

    private fun startDisposable() {
        // intervalRange(0, 40, 0, 3000 ms) emits 40 ticks, the first at once and the rest 3
        // seconds apart, so the last request goes out about 117 seconds after start.
        disposable = Observable.intervalRange(0, count, 0, period, TimeUnit.MILLISECONDS)
                .map {
                    // The shifted value is never read by the subscriber, because each tick only
                    // triggers a request.
                    it + 1
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Runs after the 40th tick, so polling ends then even if no final status has
                    // been shown.
                    disposable?.dispose()
                }
                .subscribe {

                    // Each tick sends a new request whether or not an earlier reply has arrived.
                    tradeNo?.let { mViewModel.getTransferResult(it) }

                }
    }


    private fun updateView(res: TransferResultBean) {
        mBinding?.apply {
            // The icon and status text need a Context, so both are skipped while the fragment is
            // detached; codes outside the three icon groups leave the previous icon in place.
            context?.let { context ->
                when (res.status) {
                    "11", "12", "15", "20" -> ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.mer_cash_in_success))
                    "13", "14" -> ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.mer_cash_in_ing))
                    "21", "22", "23", "24", "25" -> ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.mer_cash_in_fail))
                }
                // A null status is passed as an empty string, which getDesByStatus maps to the
                // in-progress text.
                tvStatus.text = getDesByStatus(res.status ?: "", context)
            }
            tvContent.text = res.reason
        }

        val info: MutableList<InternationalTransferInfoBean> = arrayListOf()

        // Null amounts stay null instead of being formatted, while the exchange rate and channel
        // are shown as received.
        val formatPayoutAmount = res.payoutAmount?.formatPrice()
        val formatServiceCharge = res.serviceCharge?.formatPrice()
        val formatTotalPayoutAmount = res.totalPayoutAmount?.formatPrice()
        val formatReceiverAmount = res.receiverAmount?.formatPrice()

        // The order of these adds is the order of the rows in rvInfo.
        info.add(InternationalTransferInfoBean(getString(R.string.payout_amount), formatPayoutAmount))
        info.add(InternationalTransferInfoBean(getString(R.string.transfer_fee), formatServiceCharge))
        info.add(InternationalTransferInfoBean(getString(R.string.total_payout_amount), formatTotalPayoutAmount))
        info.add(InternationalTransferInfoBean(getString(R.string.transfer_rate), res.exchangeRate))
        info.add(InternationalTransferInfoBean(getString(R.string.amount_to_be_received), formatReceiverAmount))
        info.add(InternationalTransferInfoBean(getString(R.string.transfer_channel), res.receiveChannel))

        // Replaces the rows from the previous reply rather than appending to them.
        resultAdapter?.setNewData(info)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops polling so that no further requests or view updates run after the view is gone.
        disposable?.dispose()
    }

    companion object {
        /**
         * Codes without their own case, for example "12", "23" or an empty string, fall through to
         * the in-progress text.
         */
        fun getDesByStatus(stauts: String, context: Context): String {
            return when (stauts) {
                "13" -> context.getString(R.string.being_confirmed)
                "14" -> context.getString(R.string.transfer_in_progress)
                "15" -> context.getString(R.string.to_be_received)
                "20" -> context.getString(R.string.succeeds_received)
                "21", "22" -> context.getString(R.string.transfer_fail)
                "24" -> context.getString(R.string.transfer_reversed)
                "25" -> context.getString(R.string.abnormal)
                else -> context.getString(R.string.transfer_in_progress)
            }
        }
    }

}
