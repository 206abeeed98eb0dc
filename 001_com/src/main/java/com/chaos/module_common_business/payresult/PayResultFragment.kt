/*
 * Shows the outcome of a payment for an aggregate order and sends the user on to the order detail,
 * the wallet or home. initView reads the CashBusinessBean from the "bean" argument. If it has no
 * valid pay amount, the order detail is queried and the observer in initViewObservable renders it.
 * Otherwise order status is polled, the bean is marked pending (-99) and rendered through
 * initOrderInfo. The view-model LiveData observers map payState to a status, fill a
 * received-coupon banner and open a lottery popup. A success status starts a three-second
 * countdown on the order button, then requests coupons and the lottery. Leaving finishes the
 * activity and posts EventBus routing events. Every path reads the shared cashBusinessBean.
 */
package com.chaos.module_common_business.payresult

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.event.RootContainerRouterEvent
import com.chaos.lib_common.mvvm.view.SupportActivity
import com.chaos.lib_common.mvvm.view.SupportFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.PopBusinessEvent
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.databinding.FragmentPayResultNewBinding
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.PayResultViewModel
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_common_business.view.PopupLottery
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.XPopup
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.Observable
import java.io.Serializable
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.EventBus

/**
 * 支付结果页面
 */

@NBSInstrumented
class PayResultFragment : BaseCMSFragment<FragmentPayResultNewBinding, PayResultViewModel>() {

    /**
     * Filled by the ARouter injector from the "CashBusiness" argument. initView then replaces it
     * with the parsed "bean" argument when that parse succeeds.
     */
    @JvmField
    @Autowired(name = "CashBusiness")
    var cashBusinessBean: CashBusinessBean = CashBusinessBean()

    /**
     * Created in initView's valid-amount branch or lazily in initOrderInfo's success case, so
     * every use first checks isInitializedCountDownTimer.
     */
    private lateinit var countDownTimer: CountDownTimer

    companion object {
        /**
         * Stores the bean as JSON under "bean", the key initView reads back. The ARouter injector
         * reads "CashBusiness" instead.
         */
        fun getInstance(bean: CashBusinessBean): PayResultFragment {
            val fragment = PayResultFragment()
            val args = Bundle()
            args.putString("bean", GsonUtils.toJson(bean))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * CMS page label handed to setCMSView in initView.
     */
    var pagelable = "online_payment_result";
    override fun initViewObservable() {
        // Renders the order detail on a copy of cashBusinessBean, so the shared bean keeps its
        // original status and amount for routing.
        mViewModel.orderDetailBean?.observe(this, Observer {
            it.data?.run {
                val bean = cashBusinessBean.copy()

                // Only payState "12" counts as success. "13" to "16" become -1, and any other
                // value keeps the copied status, which initOrderInfo then treats as pending.
                payState?.run {
                    when (this) {
                        "12" -> {
                            bean.status = 0;
                        }
                        "13" -> { // OrderPayFailed
                            bean.status = -1;
                        }
                        "14" -> { // TimeOut
                            bean.status = -1;
                        }
                        "15" -> { // UserCancelled
                            bean.status = -1;
                        }
                        "16" -> { // NotPay
                            bean.status = -1;
                        }
                    }
                }

                // When present, the server's actual paid amount replaces the bean's pay amount.
                actualPayAmount?.run {
                    bean.payAmount = this;
                }

                // Passing isInit = false means a still-pending status falls back to the order
                // detail instead of querying the order again.
                initOrderInfo(bean, false);
            }
        })

        // Fills the coupon banner from the coupon response, aliased couponPayData so the click
        // handler can pass the whole response on.
        mViewModel.couponPayData?.observe(this, Observer {
            it.data?.run couponPayData@{
                // An empty English activity name skips the banner entirely, even when the Khmer or
                // Chinese name is set.
                if (activityNameEn.isEmpty()) {
                    return@Observer
                }

                // The banner is made visible only when at least one coupon was received.
                receivedCouponList?.run {
                    if (!this.isNullOrEmpty()) {

                        mBinding?.layoutBanner?.clCouponbg?.visibility = View.VISIBLE;
                        // The title follows the app language, so a Khmer setting shows
                        // activityNameKh. Any language other than English, Khmer or Chinese falls
                        // back to the English name.
                        if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_en)) {
                            mBinding?.layoutBanner?.txtCouponTitle?.text = activityNameEn;
                        } else if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_khmer)) {
                            mBinding?.layoutBanner?.txtCouponTitle?.text = activityNameKh;
                        } else if (GlobalVarUtils.getLang() == getString(com.chaos.lib_common.R.string.language_zh)) {
                            mBinding?.layoutBanner?.txtCouponTitle?.text = activityNameZh;
                        } else {
                            mBinding?.layoutBanner?.txtCouponTitle?.text = activityNameEn;
                        }


                        // The check button opens the coupon list with the whole coupon response as
                        // "list_data".
                        mBinding?.layoutBanner?.txtCouponCheck?.setOnClickListener {
                            RouterUtil.navigateTo(
                                mRouter.build("/payCoupon/list")
                                    .withSerializable("list_data", this@couponPayData as Serializable)
                            )
                        }
                    }
                }
            }
        })


        // The popup opens only when data, count and activityUrl are all non-null, count is not 0
        // and GlobalVarUtils.isShowLottery is not "1".
        mViewModel.lotteryBean?.observe(this, Observer {
            if (it.data != null && it.data?.count != null && it.data?.activityUrl != null) {
                //是否显示抽奖弹框
                if (it.data?.count == 0) {
                    return@Observer
                }

                if (GlobalVarUtils.isShowLottery == "1") {
                    return@Observer
                }

                // Attached to the current top activity. Outside touches and drags cannot dismiss
                // it.
                var popup = XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(PopupLottery(ActivityUtils.getTopActivity(), it.data))
                popup.show()
            }

        })
    }

    /**
     * Any remote-config value other than "on", including a missing one, selects the older
     * fragment_pay_result layout.
     */
    override fun onBindLayout(): Int {
        return if (FirebaseHelper.getInstance()
                .getValue("cms_out_layout_switch")
                .asString() == "on"
        ) {
            R.layout.fragment_pay_result_new;
        } else {
            R.layout.fragment_pay_result;

        }
    }

    override fun initView() {
        setCMSView(mBinding?.cmsPluginV?.getCMSView(), pagelable, mBinding?.cmsPluginV);

        // Posts the shop-cart-add business event each time the view is set up.
        EventBus.getDefault().post(PopBusinessEvent(FragmentsManagerUtil.business_shopCartAdd))

        // Any parse exception is swallowed, so cashBusinessBean keeps its default or injected
        // value.
        try {
            cashBusinessBean = GsonUtils.fromJson(arguments?.getString("bean"), CashBusinessBean::class.java)
        } catch (e: Exception) {
        }
        // clearStatus runs once here and again after every CMS refresh callback.
        clearStatus();

        // Without a valid amount, only the order query runs. Its observer calls initOrderInfo with
        // isInit false, and no status polling or timer is set up.
        if (!ValidateUtils.isValidate(cashBusinessBean.payAmount.amount)) {
            //如果没有支付信息 则查询
            queryOrderInfo(cashBusinessBean.aggregateOrderNo)
        } else {
            //校验活动

            checkActAmt();
            // The timer is only created here. It starts when initOrderInfo sees status 0.
            initCountDownTimer();
            checkPayCoupon();

            // -99 matches neither -1 nor 0, so initOrderInfo shows Loading and, with isInit true,
            // queries the order detail once.
            cashBusinessBean.status = -99;
            initOrderInfo(cashBusinessBean, true);

            mBinding?.cmsPluginV?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
                override fun onResult(success: Boolean) {
                    clearStatus();
                }
            })
        }
    }


    /**
     * Polls order status every 1.5 s until payState is "12", retrying on other states and on
     * errors with no limit. Polling stops once the view binding no longer has resultIv. On success
     * it shows the formatted actual amount and passes it to FuncUtils.checkPayPointInfo.
     */
    fun checkActAmt() {

        val single: Observable<BaseResponse<OrderStatusBean>> =
            CommonApiLoader.orderStatus(cashBusinessBean.aggregateOrderNo);
        single.subscribe({ orderStatusBeforeBean ->

            if (mBinding?.resultIv == null) {
                // The answer can arrive after the view is destroyed. Returning here avoids writing
                // to a dead binding.
                return@subscribe
            }

            if (orderStatusBeforeBean?.data?.payState == "12") {

                orderStatusBeforeBean.data?.run {

                    if (actualPayAmount != null) {
                        mBinding?.payValueTv?.text = actualPayAmount!!.formatPrice()
                    }
                }
                FuncUtils.checkPayPointInfo(
                    cashBusinessBean.businessLine, cashBusinessBean.aggregateOrderNo,
                    orderStatusBeforeBean.data?.actualPayAmount, mView, this, cashBusinessBean.merchantNo
                )

            } else {
                mBinding?.run {
                    if (resultIv != null) {
                        // The binding is checked again inside the delayed block because the view
                        // may be gone after 1.5 s.
                        resultIv.postDelayed({
                            //二次检查
                            if (mBinding?.resultIv != null) {
                                checkActAmt();
                            }
                        }, 1500)
                    }
                }
            }
        }, { error ->
            mBinding?.run {
                if (resultIv != null) {
                    // Failed requests retry on the same 1.5 s schedule.
                    resultIv.postDelayed({
                        //异常抛出后 再次查询
                        if (mBinding?.resultIv != null) {
                            checkActAmt();
                        }
                    }, 1500)
                }
            }
        })

    }


    private fun initCountDownTimer() {
        // Runs 3 s and ticks every second. onTick shows whole seconds by integer division, so 2999
        // ms left reads "(2)".
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = (millisUntilFinished / 1000).toString()
                val orderStr: String = resources.getString(R.string.view_order_detail)
                mBinding?.viewOrderIv?.setTextColor(resources.getColor(R.color.white))
                mBinding?.viewOrderIv?.setText("$orderStr($time)")
            }

            // Re-enables the order button that the success case disabled, and requests coupons
            // again.
            override fun onFinish() {
                mBinding?.viewOrderIv?.isEnabled = true
                val orderStr: String = resources.getString(R.string.view_order_detail)
                mBinding?.viewOrderIv?.setTextColor(resources.getColor(R.color.color_F83E00))
                mBinding?.viewOrderIv?.setText(orderStr)
                checkPayCoupon();
            }
        }
    }

    /**
     * Called from initView, from the timer's onFinish and from the success status, so the coupon
     * request can run more than once per page.
     */
    fun checkPayCoupon() {
        var aggregateOrderNo = cashBusinessBean.aggregateOrderNo
        var businessLine = cashBusinessBean?.businessLine

        mViewModel.getPayCoupon(aggregateOrderNo, businessLine!!)
    }


    /**
     * 查询是否抽奖
     */
    private fun checkLottery() {
        // Skipped when the order number is null.
        var aggregateOrderNo = cashBusinessBean.aggregateOrderNo
        aggregateOrderNo?.run {
            mViewModel.lotteryCheck(this);
        }

    }

    /**
     * 订单支付结果页面信息设置：订单状态、支付金额、跳转订单详情等信息
     * @param isInit true:第一次接口查询 到了这里进来，  false 支付成功校验时，这里再次查询请求后，  不管成功还是失败。直接过去就行
     */
    private fun initOrderInfo(orderInfo: CashBusinessBean, isInit: Boolean) {
        // Wallet top-ups ("WalletCharge") get charge-specific title and result texts.
        var isCharge = "WalletCharge" == orderInfo.businessLine
        mBinding?.orderTitleTv?.setText(getString(if (isCharge) R.string.common_order_charge_title else R.string.common_order_result_title))
        // Status -1 renders failure and 0 renders success. Anything else, such as initView's -99
        // or an unmapped payState, renders the pending state.
        when (orderInfo.status) {
            -1 -> {
                mBinding?.resultIv?.setImageResource(R.mipmap.common_pay_result_failed)
                mBinding?.resultDesTv?.setText(getString(if (isCharge) R.string.common_order_charge_failed else R.string.common_order_result_failed))
            }
            0 -> {
                mBinding?.resultIv?.setImageResource(R.mipmap.common_pay_result_suc)
                mBinding?.resultDesTv?.setText(getString(if (isCharge) R.string.common_order_charge_suc else R.string.common_order_result_suc))
                // Stays disabled until the countdown's onFinish re-enables it.
                mBinding?.viewOrderIv?.setEnabled(false)

                // The timer does not exist yet when initView took the query branch.
                if (!isInitializedCountDownTimer()) {
                    initCountDownTimer();
                }

                countDownTimer.start();
                checkPayCoupon();
                checkLottery();
            }
            else -> {
                //接口查询
                mBinding?.resultIv?.setImageResource(R.mipmap.common_pay_result_progressing)
                mBinding?.resultDesTv?.setText("Loading")

                // On the answer to a query, a still-pending order opens the order detail
                // automatically after 1.5 s, if the view still exists.
                if (!isInit) {
                    //查询时 最后一次跳转过来
                    mBinding?.run {
                        resultIv?.postDelayed({
                            //跳转时 如果是  当前页面查看详情
                            if (mBinding?.resultIv != null) {
                                onClickOrderDetail();
                            }
                        }, 1500)
                    }
                } else {
                    // With isInit true, a pending result re-queries once, and the orderDetailBean
                    // observer handles the answer.
                    if (ValidateUtils.isValidate(cashBusinessBean) && ValidateUtils.isValidate(
                            cashBusinessBean.aggregateOrderNo
                        )
                    ) {
                        queryOrderInfo(cashBusinessBean.aggregateOrderNo);
                    }
                }
            }
        }
        // The default Complete action finishes the activity and then posts the home routing
        // events.
        mBinding?.completeTv?.setOnClickListener {
            //返回到主页
            activity?.finish()
            backHomeEventSend();
        }
        // For wallet top-ups, the order button is hidden and Complete's listener is replaced, so
        // it routes to "/sp/wallet" instead of home.
        if (orderInfo.businessLine == "WalletCharge") {
            mBinding?.completeTv?.visibility = View.VISIBLE
            mBinding?.viewOrderIv?.visibility = View.GONE
            mBinding?.completeTv?.setOnClickListener {
                //前往钱包
                var rootContainerRouterEvent = RootContainerRouterEvent("/sp/wallet");
                activity?.finish()
                EventBus.getDefault().post(rootContainerRouterEvent)
            }
        }
    }


    /**
     * 查询订单信息
     */
    private fun queryOrderInfo(aggregateOrderNo: String?) {
        // A null order number is sent as an empty string.
        mViewModel.getOrderDetail(aggregateOrderNo ?: "")
    }

    override fun initListener() {
        super.initListener()
        mBinding?.viewOrderIv?.setOnClickListener {
            onClickOrderDetail();
        }
    }


    /**
     * Picks the detail route by business line. The order number defaults to the aggregate one,
     * GroupBuy uses groupBuyOrderNo, and the default branch uses wmDeliveryFeeOrderNo when it is
     * non-empty. COACH keeps an empty route. A non-empty payResultRoute replaces the route.
     */
    fun onClickOrderDetail() {
        val bundle = Bundle()
        bundle.putString("orderNo", cashBusinessBean?.aggregateOrderNo)
        //支持topup跳转订单详情页
        var route: String? = ""
        when (cashBusinessBean.businessLine) {
            "TinhNow" -> {
                route = "/shop/order_detail"
            }
            "GroupBuy" -> {
                route = "/group/order_detail"
                bundle.putString("orderNo", cashBusinessBean?.groupBuyOrderNo)
            }
            "PhoneTopUp" -> {
                route = "/sp/Phone_detail"
            }
            "COACH" -> {

            }
            else -> {
                route = "/discover/order_detail"
                cashBusinessBean?.wmDeliveryFeeOrderNo?.run {
                    if (length > 0) {
                        bundle.putString("orderNo", this)
                    }
                }
            }
        }
        // The activity finishes before the routing events are posted.
        activity?.finish()
        var orderEvent = RootContainerRouterEvent(route, bundle)

        //跳转支付结果完成  的页面
        if (cashBusinessBean.payResultRoute?.isNotEmpty() == true) {
            orderEvent = RootContainerRouterEvent(cashBusinessBean.payResultRoute, bundle)
        } else {
            // Without a custom result route, the home event, with no tab change, is posted before
            // the order event, so the detail page is pushed after home.
            backHomeEventSend(false);
        }

        EventBus.getDefault().post(orderEvent)

        if (cashBusinessBean?.businessLine == "COACH") {
            cashBusinessBean?.busOrderDetailUrl?.run {
                RouteUtil.getValidRoute(this)
            }
        }
    }


    //返回首页
    fun backHomeEventSend(changeTab: Boolean = true) {
        // Chooses the home route by business line, starting from "/sp/mainfragment", which
        // PhoneTopUp and WalletCharge keep. A non-empty payResultCompleteRoute overrides whichever
        // route was chosen.
        var route: String = "/sp/mainfragment"

        when (cashBusinessBean.businessLine) {
            "TinhNow" -> {
                route = "/shop/mainFragment"
            }
            "GroupBuy" -> {
                // A router-built instance supplies only the fragment class used to search for an
                // existing group main fragment. When none exists, routing falls back to
                // "/sp/mainfragment".
                var groupFragment = mRouter.build("/group/mainafragment").navigation()
                var bf = findFragment((groupFragment as SupportFragment)::class.java)
                if (bf == null) {
                    route = "/sp/mainfragment"
                } else {
                    route = "/group/mainafragment"
                }
            }
            "PhoneTopUp" -> {

            }
            "WalletCharge" -> {

            }
            else -> run {

                // When the first activity hosts no fragment of the "/home/home" class, the
                // "/sp/home_new" tab is selected. Otherwise, or when that activity is not a
                // SupportActivity, "/home/main" is selected and the route becomes "/home/home".
                if (ActivityUtils.getActivityList().get(0) is SupportActivity) {
                    var rootActivity = ActivityUtils.getActivityList().get(0) as SupportActivity
                    var bf = rootActivity.findFragment((mRouter.build("/home/home")
                        .navigation() as ISupportFragment)::class.java)
                    if (bf == null) {

                        //老壳子 空
                        if (changeTab) {
                            // Tab changes are posted 500 ms later, and only when changeTab is
                            // true, which onClickOrderDetail turns off.
                            mBinding?.viewOrderIv?.postDelayed({
                                EventBus.getDefault().post(ChangeTabByRouterEvent("/sp/home_new"))
                            }, 500);
                        }

                        // Leaves route at "/sp/mainfragment".
                        return@run
                    }
                }

                //新壳子 则需要发跳转事件
                if (changeTab) {
                    mBinding?.viewOrderIv?.postDelayed({
                        EventBus.getDefault().post(ChangeTabByRouterEvent("/home/main"))
                    }, 500);
                }
                route = "/home/home"
            }
        }

        var orderEvent = RootContainerRouterEvent(route)
        cashBusinessBean.payResultCompleteRoute?.run {
            if (cashBusinessBean.payResultCompleteRoute!!.length > 0) {
                orderEvent = RootContainerRouterEvent(cashBusinessBean.payResultCompleteRoute)
            }
        }
        EventBus.getDefault().post(orderEvent)
    }

    private fun isInitializedCountDownTimer() = ::countDownTimer.isInitialized

    override fun enableSwipeBack() = false

    /**
     * Consuming every back press keeps the user on this page. Leaving happens only through the
     * Complete or order buttons.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun enableSimplebar() = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps onTick and onFinish from touching resources and the binding after
        // destroy.
        if (isInitializedCountDownTimer()) {
            countDownTimer.cancel()
        }
    }
}
