/*
 * Renders the payment page of one taxi ride, found by the order number that ARouter injects, and
 * keeps it in step with the ride's payment state. initData asks TaxiRidePayViewModel for the ride
 * info. Each rideInfo emission runs clearStatus and then setView, which picks the visible panels
 * from the ride status and the payment way (1 is ABA, 2 is cash) and starts result polling for
 * both ways. The price and exchange fields are written once, and the text of tvUnpaidPrice serves
 * as the marker that this has happened. The buttons open the customer-service web page, open the
 * ride detail, show a bill popup, or repay the order.
 */
package com.chaos.taxi.ride.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.event.CMSEvent
import com.chaos.module_common_business.model.PayPromotionRuleBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.taxi.R
import com.chaos.taxi.common.model.TaxiRideStatus
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.databinding.TaxiRidePayFragmentBinding
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.viewmodel.TaxiRidePayViewModel
import com.chaos.taxi.ride.widget.PayBillPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//打车支付页
@Route(path = "/taxi/ride/detail/pay")
@NBSInstrumented
class TaxiRidePayFragment : BaseMvvmFragment<TaxiRidePayFragmentBinding, TaxiRidePayViewModel>() {

    /**
     * Filled by ARouter from the "order_no" route argument; it keys the ride-info request, repay,
     * polling and the detail and pay routes built below.
     */
    @Autowired(name = "order_no")
    @JvmField
    var orderNo: String = ""

    override fun onBindLayout(): Int {
        return R.layout.taxi_ride_pay_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaxiUtils.setStatusBarIconColor(this.activity, true)
    }

    override fun initViewObservable() {
        // Every emission clears the status first and then re-renders, so setView always starts
        // from the cleared state; clearStatusEvent lets the view model request the clear on its
        // own.
        mViewModel.rideInfo.observe(this) {
            clearStatus()
            setView(it)
        }
        mViewModel.clearStatusEvent.observe(this) {
            clearStatus()
        }
    }

    override fun initView() {
        mBinding?.let {
            initListener(it)
            //适配刘海屏
            val params = it.clTop.layoutParams
            // Only ConstraintLayout params get the status-bar height; the height is added to the
            // margin from the layout, so running this twice would add it twice.
            if (params is ConstraintLayout.LayoutParams) {
                params.topMargin += BarUtils.getStatusBarHeight()
            }
        }
    }

    override fun initData() {
        // The request result arrives through the rideInfo observer set up in initViewObservable,
        // not as a return value.
        mViewModel.getRideInfo(orderNo)
        UserCouponCountUtil.instance.onRefresh(this)
    }


    private fun initListener(binding: TaxiRidePayFragmentBinding) {
        binding.ivBack.setOnClickListener { pop() }
        binding.ivCustomerService.setOnClickListener {
            RouterUtil.navigateTo(
                mRouter.build("/common/webView")
                    .withString("webUrl", Constans.h5BaseUrlTaxi() + "app/driverServiceCenter")
            )
        }
        binding.btnRideDetail.setOnClickListener {
            // The second argument is the class of the fragment that ARouter's navigation() returns
            // for the main-fragment route; only its javaClass is passed on.
            RouterUtil.navigateStartPopTo(
                mRouter.build("/taxi/ride/detail").withString("order_no", orderNo),
                mRouter.build("/sp/mainfragment").navigation().javaClass
            )
        }

        binding.btnBill.setOnClickListener {
            showBillDialog()
        }

        binding.btnPay.setOnClickListener {
            // The loading view is dismissed only in the callback given to orderRepay, so it stays
            // up until that callback runs.
            showLoadingView("", false)
            mViewModel.orderRepay("", orderNo) {
                dismissLoadingDialog()
            }
        }
    }


    /**
     * 显示明细
     */
    private fun showBillDialog() {
        context?.let {
            // The popup gets the rideInfo value current at click time, which is null if no ride
            // info has arrived yet.
            XPopup.Builder(it).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    PayBillPopupView(it, mViewModel.rideInfo.value)
                )
                .show()
        }
    }

    private fun setView(rideInfoResponse: TaxiRideInfoResponse?) {
        if (rideInfoResponse == null) {
            return
        }
        val binding = mBinding ?: return
        val context = context ?: return
        // A null rideStatus is looked up as 0.
        val status = TaxiRideStatus.getStatusFromValue(rideInfoResponse.rideStatus ?: 0)
        when (status) {
            //已支付
            TaxiRideStatus.PAID, TaxiRideStatus.FINISH -> {
                //停止loading
                binding.payLoading.isVisible = false
                // The animation is cancelled only while running, so repeated paid emissions do
                // nothing extra.
                if (binding.payLoadingLottie.isAnimating) {
                    binding.payLoadingLottie.cancelAnimation()
                }
                binding.tvUnpaidRideStatus.isVisible = false
                binding.unpaidContainer.isVisible = false
                binding.tvAbAHint.isVisible = false

                //已支付展示
                binding.paidContainer.isVisible = true
            }
            //支付失败
            TaxiRideStatus.PAY_FAIL -> {
                // Only payWay 1 changes the views here: the ABA panel, hint, pay-way choice and
                // pay button are shown and the cash icon and label are hidden; a null payOrderInfo
                // or any other way leaves the views as clearStatus left them.
                rideInfoResponse.payOrderInfo?.let {
                    if (it.payWay == 1) {
                        binding.unpaidContainer.isVisible = true
                        binding.tvAbAInfo.isVisible = true
                        binding.tvAbAHint.isVisible = true
                        binding.tvChoosePayWayTitle.isVisible = true
                        binding.tvChoosePayWay.isVisible = true
                        binding.btnPay.isVisible = true

                        binding.ivCash.isVisible = false
                        binding.tvCash.isVisible = false
                    }
                }
            }

            TaxiRideStatus.CANCELED -> {
                //跳详情
                binding.btnRideDetail.performClick()
                return
            }

            else -> {
                //未支付展示
                binding.tvUnpaidRideStatus.isVisible = true
                rideInfoResponse.payOrderInfo?.let {
                    //1ABA快捷支付, 2现金
                    if (it.payWay == 1) {
                        // While the status is PAY_ING and the view model's abaPayIng flag is set,
                        // this same pay route is opened again for the order, and the return skips
                        // the price block; otherwise the looping loading animation is shown and
                        // polling starts.
                        if (status == TaxiRideStatus.PAY_ING && mViewModel.abaPayIng) {
                            //跳支付结果
                            RouterUtil.navigateStartPopTo(
                                mRouter.build("/taxi/ride/detail/pay")
                                    .withString("order_no", orderNo),
                                mRouter.build("/sp/mainfragment").navigation().javaClass
                            )
                            return
                        } else {
                            //开始轮询支付结果
                            binding.payLoading.isVisible = true
                            // The check keeps each new emission from restarting the animation that
                            // is already looping.
                            if (!binding.payLoadingLottie.isAnimating) {
                                binding.payLoadingLottie.setAnimation("taxi_pay_loading.json")
                                // INFINITE makes the animation loop until a paid status or the
                                // cash branch cancels it.
                                binding.payLoadingLottie.repeatCount = LottieDrawable.INFINITE
                                binding.payLoadingLottie.playAnimation()
                            }
                            mViewModel.pollPaymentResult(orderNo)
                        }
                    }
                }
                // A separate block for cash: the loading animation is stopped, the unpaid panel is
                // shown without the ABA fields, and the payment result is polled as well.
                rideInfoResponse.payOrderInfo?.let {
                    //1ABA快捷支付, 2现金
                    if (it.payWay == 2) {
                        binding.payLoading.isVisible = false
                        if (binding.payLoadingLottie.isAnimating) {
                            binding.payLoadingLottie.cancelAnimation()
                        }
                        binding.unpaidContainer.isVisible = true
                        binding.tvAbAInfo.isVisible = false
                        binding.tvAbAHint.isVisible = false
                        binding.tvPayStatus.isVisible = false
                        mViewModel.pollPaymentResult(orderNo)
                    }
                }
            }
        }

        //有数据了就不在初始化
        val orderCost = binding.tvUnpaidPrice.text
        // After the first render that filled the price, later emissions change only the panels
        // above; if usDollar was null the text stays empty, and the next emission fills all fields
        // again.
        if (orderCost.isNotEmpty()) {
            return
        }

        //金额
        rideInfoResponse.payOrderInfo?.let {

            // couponDisable is a nullable Boolean, so only an explicit true shows the two coupon
            // tips, which both get the same string.
            if (it.couponDisable == true) {
                binding.tvCouponTip.isVisible = true
                binding.tvCouponTip2.isVisible = true
                binding.tvCouponTip.text = context.getString(R.string.ride_pay_coupon_disable)
                binding.tvCouponTip2.text = context.getString(R.string.ride_pay_coupon_disable)
            }
            it.payableUsDollar?.let { money ->
                if (money.isNotEmpty()) {
                    binding.tvOriginPrice.isVisible = true
                    // Assigning flags replaces every flag the paint already had with anti-aliasing
                    // and strike-through only.
                    binding.tvOriginPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvOriginPrice.text = context.getString(R.string.currency_unit_usd, it.payableUsDollar)
                }
            }
            binding.tvUnpaidPrice.text = it.usDollar ?: ""
            binding.tvPaidPrice.text = it.usDollar ?: ""
            val cost = TaxiUtils.formatThousands(it.price)
            // The unpaid and paid panels get the same formatted KHR amount, so both show the same
            // figure whichever one is visible.
            binding.tvUnPaidExchangePrice.text = context.getString(R.string.currency_unit_khr, cost)
            binding.tvPaidExchangePrice.text = context.getString(R.string.currency_unit_khr, cost)
            it.exchangeRate?.let {
                // A rate string that does not parse as a number reaches formatThousands as null.
                val rate = TaxiUtils.formatThousands(it.toFloatOrNull())
                // The rate line is built as "1USD=", then the formatted rate, then "KHR", with no
                // spaces.
                binding.tvUnPaidExchangeRate.text = "1USD=" + rate + "KHR"
                binding.tvPaidExchangeRate.text = "1USD=" + rate + "KHR"
            }
            binding.tvPayWay.text = context.getString(
                R.string.ride_pay_page_ride_pay_way_text, when (it.payWay) {
                    1 -> "ABA PAY"
                    else -> getString(R.string.common_cash)
                }
            )
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }


    private fun showPayWayPop() {
        clearStatus()
        PayWaySelectFragment.clearData()
        //只允许online支付
        PayWaySelectFragment.mMethods = listOf("ONLINE_PAYMENT")
        val customWays = ArrayList<PayWayOrderBean>()
        val payWays = mViewModel.payWayList.value
        payWays?.filter {
            //加入允许显示的支付方式
            when (it.vipayCode) {
                CashActivity.CASHWAY_WALLET.toString(),//钱包支付
                CashActivity.CASHWAY_WECHAT.toString(),//微信支付
                CashActivity.CASHWAY_CREDITCARD.toString(),//信用卡支付
                CashActivity.CASHWAY_WING.toString(),
                CashActivity.CASHWAY_WING_V2.toString(),
                CashActivity.CASHWAY_ABA2.toString(),//ABA支付
                CashActivity.CASHWAY_LANTON.toString(),
                CashActivity.CASHWAY_ABA3.toString(),
                CashActivity.CASHWAY_ABA.toString(),
                CashActivity.CASHWAY_PRINCE.toString(),//prince
                CashActivity.CASHWAY_HUIONEPAY2.toString(),
                CashActivity.CASHWAY_ABA_KHQRPAY.toString(),
                CashActivity.CASHWAY_AC.toString(),
                CashActivity.CASHWAY_CREDITCARD2.toString(),
                CashActivity.CASHWAY_SMART.toString() -> {
                    true
                }

                else -> {
                    false
                }
            }
        }?.let {
            customWays.addAll(it)
        }
        PayWaySelectFragment.listPayWayOrder = customWays

        PayWaySelectFragment.listener = (object : PayWaySelectFragment.OnSelectLis {
            override fun onSelect(proRule: PayPromotionRuleBean?, pos: Int, text: String, payCode: Int) {
                //选中支付方式
                mViewModel.selectedPayWay.value = payCode
                context?.let {
                    mBinding?.let {
                    }
                }
            }
        })

        mViewModel.rideInfo.value?.payOrderInfo?.let {
            val price = Price(it.usDollar ?: "", currency = "USD")
            PayWaySelectFragment.amoutOrder = price
        }

        RouterUtil.navigateTo("/payWay/select")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CMSEvent) {

    }
}
