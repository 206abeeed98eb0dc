/*
 * Shows the outcome of a payment to the user and then sends them on to one of three places: back
 * to a calling app through an explicit intent, to an order detail page, or to a home tab through
 * EventBus router events. initView reads a CashBusinessBean from the "bean" argument. If that bean
 * has no valid pay amount, it asks the server for the order status, and the answer reaches
 * initViewObservable through the orderStatusBean live event. Otherwise it starts polling for the
 * actual amount, builds the countdown and renders straight away. initOrderInfo draws either the
 * success or the in-progress state and stores orderStatus, which goBack later reads to choose the
 * errorCode it returns.
 */
package com.chaos.module_common_business.payresult

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.Observer

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.view.SupportActivity
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.lib_common.utils.PopBusinessEvent
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.FragmentPaySdkResultBinding
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.PayResultViewModel
import com.chaos.module_common_business.model.formatPrice
import com.chaos.net_utils.net.BaseResponse

import me.yokeyword.fragmentation.ISupportFragment

import org.greenrobot.eventbus.EventBus

class PaySdkResultFragment : BaseMvvmFragment<FragmentPaySdkResultBinding, PayResultViewModel>() {
    companion object {
        /**
         * The bean is stored as JSON under "bean", which is the key initView parses, not the
         * "CashBusiness" key used by ARouter injection.
         */
        fun getInstance(bean: CashBusinessBean): PaySdkResultFragment {
            val fragment = PaySdkResultFragment()
            val bundle = Bundle()
            bundle.putString("bean", GsonUtils.toJson(bean))
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The seed response carries null data, so the observer in initViewObservable returns early on
     * it if it is ever delivered.
     */
    private var orderStatusBean: SingleLiveEvent<BaseResponse<OrderStatusBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))

    @JvmField
    @Autowired(name = "CashBusiness")
    var cashBusinessBean: CashBusinessBean = CashBusinessBean()
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Stays -1 until initOrderInfo renders; goBack reports errorCode "0" only when this is 0.
     */
    var orderStatus = -1

    /**
     * The query path can render success without initView having built the timer, so start and
     * cancel both check this first.
     */
    private val isInitializedCountDownTimer: Boolean
        get() = ::countDownTimer.isInitialized

    override fun onBindLayout() = R.layout.fragment_pay_sdk_result

    override fun initData() {}

    override fun initView() {
        EventBus.getDefault().post(PopBusinessEvent(FragmentsManagerUtil.business_shopCartAdd))
        try {
         // If parsing throws, the bean stays as it was, either the default or the value set by
         // injection.
         cashBusinessBean = GsonUtils.fromJson(
                 arguments?.getString("bean"),
                 CashBusinessBean::class.java
         )
        } catch (e : Exception) {

        }
        clearStatus()
        // Without a valid amount nothing is drawn here; rendering waits for the query response to
        // reach the observer.
        if (!ValidateUtils.isValidate(cashBusinessBean.payAmount.amount)) {
            queryOrderInfo(cashBusinessBean.aggregateOrderNo)
            return
        }

        checkActAmt()
        initCountDownTimer()
        initOrderInfo(cashBusinessBean, true)
    }

    fun checkActAmt() {
        // Polls every 1.5 s by aggregateOrderNo and only fills in the paid amount once payState is
        // "12"; errors are ignored and end the polling.
        val observable = CommonApiLoader.orderStatus(cashBusinessBean.aggregateOrderNo)
        observable.subscribe(
            { response ->
                if (mBinding?.resultIv == null) {
                    return@subscribe
                }

                // Poll again until the order reports as paid
                if (response.data?.payState != "12") {
                    mBinding?.resultIv?.postDelayed({
                        if(mBinding?.resultIv == null) {
                            return@postDelayed
                        }
                        checkActAmt()
                    }, 1500)
                    return@subscribe
                }

                response.data?.actualPayAmount?.let { mBinding?.payValueTv?.text = formatPrice(it) }
            }, {})
    }

    private fun initCountDownTimer() {
        // Runs 3000 ms with a 1000 ms tick, and each tick shows the whole seconds left; for
        // example, 1990 ms remaining divides to 1 and shows "(1)".
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeStr = (millisUntilFinished / 1000).toString()
                val viewOrder = resources.getString(R.string.view_order_detail_sdk)
                mBinding?.viewOrderIv?.setTextColor(resources.getColor(R.color.white))
                mBinding?.viewOrderIv?.text = "$viewOrder($timeStr)"
            }

            // Re-enables the view-order button that initOrderInfo disabled when payment succeeded,
            // and restores its accent colour.
            override fun onFinish() {
                mBinding?.viewOrderIv?.isEnabled = true
                val viewOrder = resources.getString(R.string.view_order_detail_sdk)
                mBinding?.viewOrderIv?.setTextColor(resources.getColor(R.color.color_F83E00))
                mBinding?.viewOrderIv?.text = viewOrder
            }
        }
    }

    private fun initOrderInfo(cashBusinessBean: CashBusinessBean, fromShouYin: Boolean) {
        val isCharge = "WalletCharge" == cashBusinessBean.businessLine
        mBinding?.orderTitleTv?.text =
            getString(if (isCharge) R.string.common_order_charge_title else R.string.common_order_result_title)

        // Records the status of the bean that was just rendered, which may be a copy from the
        // observer rather than this.cashBusinessBean.
        orderStatus = cashBusinessBean.status
        if (cashBusinessBean.status == 0) {
            mBinding?.resultIv?.setImageResource(R.mipmap.common_pay_result_suc)
            mBinding?.resultDesTv?.text =
                getString(if (isCharge) R.string.common_order_charge_suc else R.string.common_order_result_suc)
            //支付成功可以跳转订单详情页
            mBinding?.viewOrderIv?.isEnabled = false
            // Reached from the query path, where initView returned before building the timer.
            if (!isInitializedCountDownTimer) {
                initCountDownTimer()
            }
            countDownTimer.start()
        } else {
            mBinding?.resultIv?.setImageResource(R.mipmap.common_pay_result_progressing)
            mBinding?.resultDesTv?.text = "Loading"
            // With fromShouYin each non-success render issues another status query, so queries
            // repeat until a response maps to status 0; otherwise the order detail page opens
            // after 1.5 s.
            if (fromShouYin) {
                if (ValidateUtils.isValidate(this.cashBusinessBean)) {
                    // The query always uses this.cashBusinessBean's order number, not the number
                    // in the bean passed in.
                    if (ValidateUtils.isValidate(this.cashBusinessBean.aggregateOrderNo)) {
                        queryOrderInfo(this.cashBusinessBean.aggregateOrderNo)
                    }
                }
            } else {
                mBinding?.resultIv?.postDelayed({
                    if(mBinding?.resultIv == null) {
                        return@postDelayed
                    }
                    onClickOrderDetail()
                }, 1500)
            }
        }

        mBinding?.completeTv?.setOnClickListener {
            // The tab change and activity finish run 500 ms later, after the navigation to
            // "/sp/main" and the return to the calling app below have already run.
            mBinding?.viewOrderIv?.postDelayed({
                if(mBinding?.viewOrderIv == null) {
                    return@postDelayed
                }
                EventBus.getDefault().post(ChangeTabByRouterEvent("/home/main"))
                activity?.finish()
            }, 500)
            ARouter.getInstance().build("/sp/main").navigation()
            goBack()
        }
        // For WalletCharge this second listener replaces the one set above, so the button only
        // opens the wallet.
        if (cashBusinessBean.businessLine == "WalletCharge") {
            mBinding?.completeTv?.visibility = View.VISIBLE
            mBinding?.viewOrderIv?.visibility = View.GONE
            mBinding?.completeTv?.setOnClickListener {
                val event = RootContainerRouterEvent("/sp/wallet")
                activity?.finish();
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderInfo(aggregateOrderNo: String?) {
        // A null order number is sent as an empty string.
        val observable = CommonApiLoader.orderStatusPayOrderNo(aggregateOrderNo ?: "")
        observable.subscribe(
            { response ->

                orderStatusBean?.postValue(response)
            }
        ) { e -> mViewModel.getRpcErrorInfo?.postValue(e?.message) }

    }

    override fun initViewObservable() {
        orderStatusBean?.observe(this, Observer { response ->
            if (response?.data == null) {
                return@Observer
            }
            // Works on a copy so the stored bean keeps its own status: payState "12" becomes 0 and
            // renders success, "11" becomes -3, and any other value keeps the copied status.
            val selSdk = cashBusinessBean.copy()
            if (response.data!!.payState.equals("12")) {
                selSdk.status = 0
            } else if (response.data!!.payState.equals("11")) {
                selSdk.status = -3
            }
            // A returned actual amount replaces the displayed amount on the copy only.
            response.data!!.actualPayAmount?.let { selSdk.payAmount = it }
            initOrderInfo(selSdk, true)
        })

    }


    override fun initListener() {
        super.initListener()
        mBinding?.viewOrderIv?.setOnClickListener { onClickOrderDetail() }
    }

    /**
     * Sends the home event without a tab change, opens order detail with the aggregate order
     * number, then returns to the calling app and finishes the activity.
     */
    fun onClickOrderDetail() {
        val bundle = Bundle()
        bundle.putString("orderNo", cashBusinessBean.aggregateOrderNo)
        val routerEvent = RootContainerRouterEvent("/discover/order_detail", bundle)
        backHomeEventSend(false)
        EventBus.getDefault().post(routerEvent)
        // For the pay SDK flow the main home tab is also selected.
        if (cashBusinessBean.businessLine == "paySdk" || cashBusinessBean.fromPage == "paySdk") {
            EventBus.getDefault().post(ChangeTabByRouterEvent("/home/main"))
        }
        goBack()
        activity?.finish()
    }

    private fun goBack() {
        val intent = Intent(Intent.ACTION_MAIN)
        val pkn = cashBusinessBean.paySdkPkn.takeUnless { it.isNullOrEmpty() } ?: return
        // Without a package name there is no calling app to return to, so nothing is launched.
        intent.component = ComponentName(pkn, pkn + ".WNPayActivity")
        intent.putExtra("content", GsonUtils.toJson(cashBusinessBean))
        // Only a rendered status of 0 reports success; every other value, including the initial
        // -1, reports "-1".
        intent.putExtra("errorCode", if(orderStatus == 0) "0" else "-1")
        startActivity(intent)
    }

    fun backHomeEventSend(changeTab: Boolean = true) {
        // TinhNow and the wallet/top-up lines map to fixed routes; every other line picks the home
        // route from the activity stack.
        val url: String = when (cashBusinessBean.businessLine) {
            "TinhNow" -> {
                "/shop/mainFragment"
            }
            "WalletCharge", "PhoneTopUp" -> {
                "/sp/mainfragment"
            }
            else -> {
                var isSpHome = false
                // Checks only the activity at index 0 of the list; if it is a SupportActivity
                // without the home fragment, the "/sp" home is chosen.
                if (ActivityUtils.getActivityList()[0] is SupportActivity) {
                    val activity = ActivityUtils.getActivityList()[0] as SupportActivity
                    // A home fragment instance is built through the router only so its class can
                    // be passed to findFragment.
                    val homeFragment = mRouter.build("/home/home").navigation() as ISupportFragment
                    if (null == activity.findFragment(homeFragment.javaClass)) {
                        if(changeTab) {
                            mBinding?.viewOrderIv?.postDelayed({
                                EventBus.getDefault().post(ChangeTabByRouterEvent("/sp/home_new"))
                            }, 500)
                        }
                        isSpHome = true
                    }
                }

                // Without the "/sp" home in that activity, the route is "/home/home" and the
                // delayed tab event selects "/home/main".
                if (!isSpHome) {
                    if(changeTab) {
                        mBinding?.viewOrderIv?.postDelayed({
                            EventBus.getDefault().post(ChangeTabByRouterEvent("/home/main"))
                        }, 500)
                    }
                    "/home/home"
                } else {
                    "/sp/mainfragment"
                }
            }
        }
        val event = RootContainerRouterEvent(url)
        EventBus.getDefault().post(event)
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Returning true consumes the back press, so the user can leave this page only through its
     * buttons.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish cannot run after the fragment is destroyed.
        if(isInitializedCountDownTimer) countDownTimer.cancel()
    }
}
