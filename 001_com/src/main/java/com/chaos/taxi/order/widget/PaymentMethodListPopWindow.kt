/*
 * Shows a bottom sheet where the user picks how to pay, binds a new account through a deep link,
 * or deletes a bound account. onCreate wires the views and adapters. It then starts two
 * independent requests through TaxiDataLoader: one for the payment list and one for the channel
 * list. Every subscription goes into compositeDisposable, which is cleared on dismiss. The
 * visibility of animationView doubles as a busy flag that several click handlers check, and
 * hasClickAdd links postAccountAuth to the next getPaymentList so a newly bound account can be
 * auto-selected.
 */
package com.chaos.taxi.order.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.order.adapter.PayChannelAdapter
import com.chaos.taxi.order.adapter.PaymentMethodAdapter
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.CashPaymentBean
import com.chaos.taxi.order.model.CompanyPaymentBean
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.chaos.taxi.order.model.PaymentMethodBean
import com.chaos.taxi.order.model.PaymentTitleBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.CompositeDisposable

/**
 * 功能描述：支付方式列表弹窗
 */
@NBSInstrumented
class PaymentMethodListPopWindow(
    context: Context, val listener: OnClickListener, private var selectedPayment: PaymentMethodBean?,
    private var merchantNo: String = "", private var isRepay: Boolean = false
) : BottomPopupView(context) {

    /**
     * onPaymentSelected fires on a user pick, on auto-selecting a new account, and on the cash
     * fallback after a delete; onAccountAuthPosted receives the deeplink returned by the auth
     * request.
     */
    interface OnClickListener {
        fun onPaymentSelected(payment: PaymentMethodBean)
        fun onAccountAuthPosted(deeplink: String)
    }

    private var ivBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var rvPayment: RecyclerView? = null
    private var rvAddPayment: RecyclerView? = null
    private var tvAddPayment: TextView? = null

    private var paymentAdapter: PaymentMethodAdapter? = null
    private var payChannelAdapter: PayChannelAdapter? = null
    private val compositeDisposable = CompositeDisposable()

    var animationView: LottieAnimationView? = null
    /**
     * Set to true only when postAccountAuth gets a deeplink back; getPaymentList sets it back to
     * false once the server returns bound accounts.
     */
    private var hasClickAdd = false
    /**
     * Cache filled by getPayChannel; it stays null until the first successful response and is not
     * cleared on error.
     */
    private var mChannelList: List<PayChannelInfoBean>? = null

    override fun getImplLayoutId(): Int = R.layout.payment_method_list_pop_window

    override fun onCreate() {
        super.onCreate()
        context?.let {
            ivBack = findViewById(R.id.ivBack)
            tvTitle = findViewById(R.id.tvTitle)
            rvPayment = findViewById(R.id.rvPayment)
            rvAddPayment = findViewById(R.id.rvAddPayment)
            tvAddPayment = findViewById(R.id.tvAddPayment)
            animationView = findViewById(R.id.animation_view)

            val ivClose = findViewById<ImageView>(R.id.ivClose)
            ivClose?.setOnClickListener {
                dismiss()
            }

            ivBack?.setOnClickListener {
                showPayChannelPop(false)
            }

            tvAddPayment?.setOnClickListener {
                // While a request shows the loader, further taps are ignored so two requests
                // cannot overlap.
                if (animationView?.visibility == VISIBLE) return@setOnClickListener
                // Only the first channel is used; if the cache is empty the list is fetched first,
                // and an empty or failed result does nothing beyond hiding the loader.
                val channel = mChannelList?.firstOrNull()
                if (channel != null) {
                    postAccountAuth(channel)
                } else {
                    animationView?.visibility = VISIBLE
                    getPayChannel {
                        animationView?.visibility = GONE
                        if (it != null) {
                            it.firstOrNull()?.let { channelInfo -> postAccountAuth(channelInfo) }
                        }
                    }
                }
            }

            paymentAdapter = PaymentMethodAdapter(selectedPayment, object : PaymentMethodAdapter.OnClickListener {
                override fun onItemClicked(payment: PaymentMethodBean) {
                    // Title rows are section headers, so a click on one neither selects nor
                    // dismisses.
                    if (payment is PaymentTitleBean) return
                    listener.onPaymentSelected(payment)
                    dismiss()
                }

                override fun onDeleteClicked(payment: PaymentMethodBean) {
                    if (animationView?.visibility == VISIBLE) return
                    // Only bound accounts can be deleted, and only after the user confirms in a
                    // second popup.
                    if (payment is AccountAuthInfoBean) {
                        XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(ConfirmPopupView(context, object : ConfirmPopupView.OnClickListener {
                                override fun onConfirm() {
                                    postAccountAuthDelete(payment)
                                }
                            }))
                            .show()
                    }
                }
            })

            payChannelAdapter = PayChannelAdapter(object : PayChannelAdapter.OnClickListener {
                override fun onItemClicked(payChannel: PayChannelInfoBean) {
                    if (animationView?.visibility == VISIBLE) return
                    postAccountAuth(payChannel)
                }
            })

            rvPayment?.let { rv ->
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = paymentAdapter
            }

            rvAddPayment?.let { rv ->
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = payChannelAdapter
            }
        }
        // The sheet starts in list mode; the channel fetch passes an empty callback, so it only
        // warms mChannelList for the add button.
        showPayChannelPop(false)
        getPaymentList()
        getPayChannel {}
    }

    /**
     * true switches to channel mode (back arrow visible, add button hidden); false switches back
     * to the payment list with the add button.
     */
    private fun showPayChannelPop(show: Boolean) {

        context?.let { mContext ->
            if (show) {
                ivBack?.visibility = VISIBLE
                tvTitle?.text = mContext.getString(R.string.add_payment_method_text)
                rvPayment?.visibility = GONE
                rvAddPayment?.visibility = VISIBLE
                tvAddPayment?.visibility = GONE
            } else {
                ivBack?.visibility = GONE
                tvTitle?.text = mContext.getString(R.string.payment_method_text)
                rvPayment?.visibility = VISIBLE
                rvAddPayment?.visibility = GONE
                tvAddPayment?.visibility = VISIBLE
            }
        }
    }

    /**
     * When checkGoBackList is true and an add is pending, the view returns to list mode before
     * reloading.
     */
    fun getPaymentList(checkGoBackList: Boolean = false) {
        if (hasClickAdd && checkGoBackList) {
            showPayChannelPop(false)
        }
        animationView?.visibility = VISIBLE
        TaxiDataLoader.getInstance().payToolList(merchantNo).subscribe({ res ->
            animationView?.visibility = GONE
            res?.data?.filterNotNull()?.let { list ->
                // vipayCode "106": bound accounts, "110": enterprise payment
                val channel106List = list.filter { it.vipayCode == "106" }
                // Holds the bound accounts currently shown, but only while an add is pending and
                // the server returned at least one bound account; otherwise it is null and the
                // list is simply rebuilt.
                val oldList = paymentAdapter?.data?.filterIsInstance<AccountAuthInfoBean>()
                    ?.takeIf { hasClickAdd && channel106List.isNotEmpty() }
                // After adding an account, select the newly bound one directly
                if (oldList != null) {
                    // Cleared before the comparison so that later reloads never auto-select again.
                    // Example: shown A,B and server A,B,C gives subtract {C}, so C is selected,
                    // the sheet closes and the list is not rebuilt. If nothing new is found
                    // (equality as defined by the beans), the code falls through to the rebuild.
                    hasClickAdd = false
                    channel106List.subtract(oldList).firstOrNull()?.let { first ->
                        listener.onPaymentSelected(first)
                        dismiss()
                        return@subscribe
                    }
                }
                // The rebuilt order is cash first unless repaying, then server order, with one
                // title inserted before the first enterprise entry. Example: server [110 X, 106 A,
                // 110 Y] gives [Cash, Title, X, A, Y], while in repay mode it gives [A]. Other
                // codes are dropped, and if res.data is null the adapter keeps its old rows.
                val docList = mutableListOf<PaymentMethodBean>()
                if (!isRepay) {
                    docList.add(CashPaymentBean())
                }
                var hasAddTitle = false
                list.forEach { data ->
                    if (data.vipayCode == "106") {
                        docList.add(data)
                    }
                    if (data.vipayCode == "110" && !isRepay) {
                        if (!hasAddTitle) {
                            docList.add(PaymentTitleBean())
                            hasAddTitle = true
                        }
                        docList.add(CompanyPaymentBean(data.enterpriseName, data.enterpriseNo))
                    }
                }
                paymentAdapter?.setNewData(docList)
            }
        }, {
            // On failure the list falls back to cash alone, or to an empty list when repaying.
            animationView?.visibility = GONE
            ToastUtil.showToast(it.message ?: "")
            val list = mutableListOf<PaymentMethodBean>()
            if (!isRepay) {
                list.add(CashPaymentBean())
            }
            paymentAdapter?.setNewData(list)
        }).let {
            compositeDisposable.add(it)
        }
    }

    /**
     * A success replaces mChannelList, even with null data, and passes it on; an error passes null
     * and leaves the cache as it was.
     */
    private fun getPayChannel(onResult: (List<PayChannelInfoBean>?) -> Unit) {
        TaxiDataLoader.getInstance().postAccountList().subscribe({
            mChannelList = it.data
            onResult(mChannelList)
        }, {
            onResult(null)
            ToastUtil.showToast(it.message ?: "")
        }).let {
            compositeDisposable.add(it)
        }
    }

    /**
     * Sends the login name and channel number. Only a response carrying a deeplink marks an add as
     * pending; otherwise only the loader is hidden.
     */
    private fun postAccountAuth(channelInfo: PayChannelInfoBean) {
        animationView?.visibility = VISIBLE
        TaxiDataLoader.getInstance().postAccountAuth(GlobalVarUtils.getLoginName(), channelInfo.payChannelNo)
            .subscribe({ res ->
                animationView?.visibility = GONE
                res?.data?.deeplink?.let {
                    hasClickAdd = true
                    listener.onAccountAuthPosted(it)
                }
            }, {
                animationView?.visibility = GONE
                ToastUtil.showToast(it.message ?: "")
            }).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * On success no hide is needed here, because getPaymentList shows and then hides the loader
     * itself.
     */
    private fun postAccountAuthDelete(authInfo: AccountAuthInfoBean) {
        animationView?.visibility = VISIBLE
        TaxiDataLoader.getInstance().postAccountAuthDelete(authInfo.userBankAuthNo).subscribe({
            getPaymentList()
            // The comparison is against the selectedPayment given at construction, which nothing
            // here reassigns; when it matches the deleted auth number, the selection falls back to
            // cash, except in repay mode where cash is not offered.
            if (!isRepay && selectedPayment is AccountAuthInfoBean) {
                if ((selectedPayment as AccountAuthInfoBean).userBankAuthNo == authInfo.userBankAuthNo) {
                    paymentAdapter?.setSelectedPayment(CashPaymentBean())
                    listener.onPaymentSelected(CashPaymentBean())
                }
            }
        }, {
            animationView?.visibility = GONE
            ToastUtil.showToast(it.message ?: "")
        }).let {
            compositeDisposable.add(it)
        }
    }

    override fun onDismiss() {
        // clear disposes every pending request, so no callback touches the views or the listener
        // after the sheet closes.
        compositeDisposable.clear()
        super.onDismiss()
    }

}
