/*
 * Shows the confirmation screen reached after an order is submitted, reading the order number,
 * payment type and price from route arguments injected by ARouter. initView adjusts the layout and
 * initData asks for the order's status. When a merchant number comes back, initData hands the
 * order and price to FuncUtils.checkPayPointInfo. initListener wires the two buttons, and both
 * leave the screen by the same rule: reuse a ShopMainFragment already on the fragment stack if
 * there is one, otherwise open the main route first. The back key is consumed, so the screen is
 * left through these buttons.
 */
package com.chaos.module_shop.order.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.OrderSubmitSuccessFragmentBinding
import com.chaos.module_shop.main.ui.ShopMainFragment

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * @Package: com.chaos.module_shop.order.ui
 * @Description: 下单成功页面
 */
@Route(path = "/shop/order_submit_success")
class ShopOrderSubmitSuccessFragment : BaseMvvmFragment<OrderSubmitSuccessFragmentBinding, BaseViewModel>() {

    /**
     * Injected from the "orderNo" route extra. It stays empty if the caller passes none and is
     * then sent as-is to the status and coupon requests.
     */
    @Autowired
    @JvmField
    var orderNo: String = ""

    @Autowired(name = "pay_type")
    @JvmField
    var payType = ""

    /**
     * Nullable because the route may carry no price; it is passed unchanged to checkPayPointInfo.
     */
    @Autowired(name = "pay_price")
    @JvmField
    var mOrderPrice: Price? = null

    /**
     * 拦截返回键，此页面不允许返回
     * @return
     */
    override fun onBackPressedSupport(): Boolean = true


    override fun onBindLayout(): Int = R.layout.order_submit_success_fragment
    override fun initView() {
        clearStatus()
        mSimpleTitleBar.leftCustomView.visibility = View.GONE

        // Only payType "12" changes the layout, replacing the pay value text with the transfer
        // hint. Any other value, or an empty one, leaves the layout's own text.
        if (!payType.isNullOrEmpty()) {
            if (payType == "12") {
                mBinding?.payValueTv?.text = getString(R.string.hint_submit_suc_transfer)
            }
        }
    }

    override fun initData() {
        setTitle(R.string.submit_suc_title)

        // The same order number fills all three arguments. The empty error handler swallows
        // failures, so a failed request simply skips the pay-point check.
        CommonApiLoader.sdkOrderStatusSuper(orderNo, orderNo, orderNo).subscribe({

            val res = it.data
            if (res != null) {

                val cm = res.merchantNo

                // Without a merchant number the pay-point check does not run at all.
                if (cm != null) {
                    FuncUtils.checkPayPointInfo("TinhNow", orderNo, mOrderPrice, mView, this@ShopOrderSubmitSuccessFragment, cm)
                }
            }
        }, {})

    }

    override fun initViewObservable() {

    }

    override fun initListener() {
        super.initListener()
        mBinding?.backHomeIv?.setOnClickListener {
            // The tab-change event is posted before navigating, so subscribers receive it before
            // the stack is popped or the main route is opened.
            EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
            backHomeEventSend()
        }

        mBinding?.viewOrderIv?.setOnClickListener {
            val shopFragment = findFragment(ShopMainFragment::class.java)

            // With no ShopMainFragment on the stack, the main route opens first and the order
            // detail is pushed on top of it, so going back from the detail lands on the main
            // screen. Otherwise the detail starts while popping back to the existing instance. The
            // click statistic is recorded only on that second branch.
            if (shopFragment == null) {
                RouterUtil.navigateTo("/sp/mainfragment")
                RouterUtil.navigateTo(
                    mRouter.build("/shop/order_detail")
                        .withString("orderNo", orderNo)
                        .withString("from_where", "/shop/order_submit_success")
                )
            } else {
                StatisticsUtils.onClickAction(context, "[电商]支付结果_点击查看订单")//埋点：下单成功-> 查看订单
                RouterUtil.navigateStartPopTo(
                    mRouter.build("/shop/order_detail")
                        .withString("orderNo", orderNo)
                        .withString("from_where", "/shop/order_submit_success"),
                    ShopMainFragment::class.java
                )
            }


        }

    }

    /**
     * Uses the same stack check as the view-order button: it opens the main route when no
     * ShopMainFragment exists, and otherwise pops back to the existing one.
     */
    fun backHomeEventSend() {
        val shopFragment = findFragment(ShopMainFragment::class.java)

        if (shopFragment == null) {
            RouterUtil.navigateTo("/sp/mainfragment")
        } else {
            popTo(ShopMainFragment::class.java, false)
        }
    }

    @SuppressLint("CheckResult")
    fun checkPayCoupon(orderNo: String) {

        // The coupon request needs a token, so it runs only inside the token callback. A null or
        // empty token ends the flow silently.
        WatchManUtil.getToken(context, object : WatchManUtil.GetTokenCallback {
            override fun onResult(code: Int, msg: String?, token: String?) {

                if (!token.isNullOrEmpty()) {
                    val couponByPay = CommonApiLoader.getCouponByPay("111", orderNo, "TinhNow", token)

                    couponByPay.subscribe({
                        val couponPayData = it.data
                        if (couponPayData == null) {
                            return@subscribe
                        }

                        // The response can arrive after the fragment's view is gone; returning
                        // here avoids touching views that no longer exist.
                        if (view == null) {
                            return@subscribe
                        }
                        val activityNameEn = couponPayData.activityNameEn

                        // The coupon block stays hidden unless there is an English activity name
                        // and at least one received coupon.
                        if (!activityNameEn.isNullOrEmpty() && couponPayData.receivedCouponList?.isNotEmpty() == true) {

                            view?.findViewById<View>(R.id.cl_couponbg)?.visibility = View.VISIBLE

                            val tvTitle = view?.findViewById<TextView>(R.id.txt_coupon_title)
                            // Picks the activity name for the current app language. Any other
                            // language falls back to English, which the check above guarantees is
                            // non-empty.
                            when (GlobalVarUtils.lang) {
                                getString(com.chaos.lib_common.R.string.language_en) -> {
                                    tvTitle?.text = couponPayData.activityNameEn
                                }

                                getString(com.chaos.lib_common.R.string.language_khmer) -> {
                                    tvTitle?.text = couponPayData.activityNameKh
                                }
                                getString(com.chaos.lib_common.R.string.language_zh) -> {
                                    tvTitle?.text = couponPayData.activityNameZh

                                }
                                else -> {
                                    tvTitle?.text = couponPayData.activityNameEn
                                }
                            }

                            // The whole response object goes to the coupon list route as the
                            // serializable "list_data" extra.
                            view?.findViewById<TextView>(R.id.txt_coupon_check)?.setOnClickListener {


                                RouterUtil.navigateTo(
                                    mRouter.build("/payCoupon/list")
                                        .withSerializable("list_data", couponPayData as Serializable)
                                )

                            }

                        }
                    }, {

                    })

                }
            }
        })
    }

}
