/*
 * Shows a bottom sheet for paying a ride again. It fills the KHR amount, the exchange rate and the
 * USD amount from the ride's pay order info, loads saved payment tools into a list and prefetches
 * pay channels. The confirm button posts an account-authorization request on the first cached
 * channel, fetching channels first when none are cached, and hands any returned deeplink to the
 * listener. Tapping a row and then tvAddPayment passes the chosen PaymentMethodBean to the
 * listener and closes the sheet. Every request is held in one CompositeDisposable that is cleared
 * on dismiss, and the visibility of the Lottie view serves as the busy flag.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.R
import com.chaos.taxi.common.api.TaxiDataLoader
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.chaos.taxi.order.model.PaymentMethodBean
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.CompositeDisposable

/**
 * 描述: 重新支付选择支付方式弹窗
 */
@SuppressLint("ViewConstructor")
@NBSInstrumented
class RepayPopWindow(
    val rideInfo: TaxiRideInfoResponse?,
    context: Context,
    val listener: OnClickListener
) : BottomPopupView(context) {

    /**
     * Built in onCreate before getPaymentList is called, so the list response always has an
     * adapter to fill.
     */
    private var paymentAdapter: com.chaos.taxi.order.adapter.PaymentRepayAdapter? = null
    /**
     * Visible while a request runs; the confirm button reads this visibility to ignore taps during
     * loading.
     */
    var animationView : LottieAnimationView? = null;
    /**
     * Holds every request subscription so onDismiss can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private var rvPayment: RecyclerView? = null;
    private var rvAddPayment: RecyclerView? = null;
    private var tvAddPayment: TextView? = null;
    /**
     * Channels from the last successful postAccountList call; null until that returns or when the
     * response has no data.
     */
    private var mChannelList: List<PayChannelInfoBean>? = null;
    /**
     * Set when an auth deeplink reaches the listener; getPaymentList reads it and resets it once
     * new accounts arrive.
     */
    private var hasClickAdd = false;

    override fun getImplLayoutId(): Int {
        return R.layout.repay_pop_window
    }

    override fun onCreate() {
        super.onCreate()
        context?.let { ctx ->

            // 初始化 UI 组件
            rvPayment = findViewById(R.id.rvPayment)
            rvAddPayment = findViewById(R.id.rvAddPayment)
            tvAddPayment = findViewById(R.id.tvAddPayment)
            animationView = findViewById(R.id.animation_view)
            // Price fields are filled only when the ride carries pay order info; otherwise the
            // layout's own text stays.
            rideInfo?.payOrderInfo?.let { payInfo ->
                // 设置应付金额（KHR）
                findViewById<TextView>(R.id.title07Price).text =
                    ctx.getString(R.string.currency_unit_khr, TaxiUtils.formatThousands(payInfo.price))

                // 设置汇率信息
                findViewById<TextView>(R.id.title08).apply {
                    // A rate string that is not numeric reaches formatThousands as null through
                    // toFloatOrNull.
                    payInfo.exchangeRate?.let { rate ->
                        text = "1USD=${TaxiUtils.formatThousands(rate.toFloatOrNull())}KHR"
                    }
                }

                // 设置美元价格
                findViewById<TextView>(R.id.title08Price).text =
                    ctx.getString(R.string.currency_unit_usd, payInfo.usDollar)
            }


            findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { dismiss() }

            // 确认支付按钮点击事件
            findViewById<AppCompatTextView>(R.id.title09Price)?.setOnClickListener{
                // Returning here keeps repeated taps from starting duplicate auth or channel
                // requests.
                if(animationView?.visibility == View.VISIBLE) return@setOnClickListener

                // Uses the first cached channel. If none is cached yet, because the prefetch is
                // pending or failed, it fetches channels and authorizes on the first one. It does
                // nothing when that list is empty or the fetch fails.
                mChannelList?.firstOrNull()?.let { channelInfo ->
                    postAccountAuth(channelInfo)
                } ?: run {
                    animationView?.visibility = View.VISIBLE
                    getPayChannel{ channelInfo ->
                        animationView?.visibility = View.GONE
                        channelInfo?.firstOrNull()?.let { channelInfo ->
                            postAccountAuth(channelInfo)
                        }

                    }
                }

            }

            // Needs a selected row; while selectedPosition is -1 the tap does nothing and the
            // sheet stays open.
            tvAddPayment?.setOnClickListener {
                paymentAdapter?.apply {
                    if (selectedPosition != -1) {
                        getItem(selectedPosition)?.let { selectedItem ->
                            listener.onPaymentSelected(selectedItem as PaymentMethodBean)
                        }
                        dismiss()
                    }
                }
            }

            // 1. 准备数据
            val accountSuffix = rideInfo?.payOrderInfo?.authorizedAccountSuffix

            // 2. 初始化 Adapter
            paymentAdapter = com.chaos.taxi.order.adapter.PaymentRepayAdapter(accountSuffix).apply {
                // 3. 注册点击监听器，处理选择逻辑
                setOnItemClickListener { _, _, position ->
                    selectedPosition = position
                }
            }

            // 4. 配置 RecyclerView

            rvPayment?.apply {
                layoutManager = LinearLayoutManager(ctx)
                adapter = paymentAdapter
            }
        }

        // 初始化支付列表和通道信息
        getPaymentList()
        // Prefetches with a no-op callback so a later confirm tap can read mChannelList directly.
        getPayChannel{}
    }

    /**
     * Fetches payment tools for the ride's merchant, using an empty merchant number when absent,
     * and keeps only entries whose vipayCode is "106". A null response body leaves the list as it
     * is, and an error only hides the spinner.
     */
    fun getPaymentList() {
        animationView?.visibility = View.VISIBLE
        compositeDisposable.add(
            TaxiDataLoader.getInstance().payToolList(rideInfo?.merchantNo?:"")
                .subscribe({ response ->
                    animationView?.visibility = View.GONE
                    val data = response?.data ?: return@subscribe
                    val newAccount = data.filterNotNull().filter {
                        it.vipayCode == "106"
                    }
                    val oldAccount = paymentAdapter?.data?.filterIsInstance<AccountAuthInfoBean>()
                    if(hasClickAdd && newAccount.isNotEmpty() && !oldAccount.isNullOrEmpty()){
                        hasClickAdd = false;
                        val diffSet = newAccount.subtract(oldAccount)
                        val diff = diffSet.firstOrNull()
                    }
                    val payments = arrayListOf<PaymentMethodBean>()
                    data.filterNotNull().forEach { it ->
                        if (it.vipayCode == "106") {
                            payments.add(it)
                        }
                    }
                    // Replaces the adapter's whole list with the filtered entries.
                    paymentAdapter?.setNewData(payments)
                }, {
                    animationView?.visibility = View.GONE
                })
        )
    }

    /**
     * Authorizes the logged-in user's account on the given channel. Only a non-null deeplink
     * reaches the listener and sets hasClickAdd. An error shows its message as a toast, or empty
     * text when it has none.
     */
    private fun postAccountAuth(channelInfo: PayChannelInfoBean) {
        animationView?.visibility = View.VISIBLE
        compositeDisposable.add(
            TaxiDataLoader.getInstance().postAccountAuth(GlobalVarUtils.getLoginName(), channelInfo.payChannelNo)
                .subscribe({
                    animationView?.visibility = View.GONE
                    val deeplink = it?.data?.deeplink
                    deeplink?.let {
                        hasClickAdd = true
                        listener.onAccountAuthPosted(it)
                    }
                }, {
                    animationView?.visibility = View.GONE
                    ToastUtil.showToast(it.message?:"")
                })
        )

    }


    /**
     * Does not touch the spinner; callers show and hide it. On error the cache keeps its previous
     * value and the callback receives null.
     */
    private fun getPayChannel(channelInfo: (List<PayChannelInfoBean>?) -> Unit) {
        compositeDisposable.add(TaxiDataLoader.getInstance().postAccountList()
            .subscribe({
                mChannelList = it.data
                channelInfo(mChannelList)
            }, {
                channelInfo(null)
                ToastUtil.showToast(it.message?:"")
            })
        )

    }

    override fun onDismiss() {
        // Disposing before the dismiss completes keeps late responses from updating the views.
        compositeDisposable.clear()
        super.onDismiss()
    }


    /**
     * Implemented by the host: one method receives the chosen saved method, the other receives the
     * deeplink returned by the auth call.
     */
    interface OnClickListener {
        fun onPaymentSelected(payment: PaymentMethodBean)
        fun onAccountAuthPosted(deeplink: String)
    }

}
