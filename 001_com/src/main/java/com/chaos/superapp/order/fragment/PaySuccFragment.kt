/*
 * Shows the result screen after a successful payment. initData asks PayResultViewModel for coupon
 * and lottery data using the routed order number, and posts a pay-success trace. The observers
 * registered in initViewObservable react to the LiveData that comes back. A coupon result reveals
 * the coupon panel with a title in the current language and a link to the coupon list. A lottery
 * result may open a PopupLottery over the top activity. The view-order and complete buttons route
 * to order detail in a way that depends on the top activity, and those routes, like back, post
 * SubmitSuccessEvent.
 */
package com.chaos.superapp.order.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.CouponPayData
import com.chaos.module_common_business.model.PayResultViewModel
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.view.PopupLottery
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentPaySuccResultBinding
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.util.TraceUtils
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

/**
 * 支付成功页面
 */
class PaySuccFragment : BaseMvvmFragment<FragmentPaySuccResultBinding, PayResultViewModel>() {

    /**
     * Set by the ARouter injector from the "orderNo" argument; a missing argument leaves it null,
     * and checkPayCoupon then skips the coupon request.
     */
    @JvmField
    var mOrderNo: String? = ""

    /**
     * Filled by the injector from the "Order_Amount" route argument.
     */
    @JvmField
    var mAmount: String? = ""

    /**
     * Raw trace string from the "content" argument; initData parses it and reads its "from",
     * "name" and "plateId" entries.
     */
    @JvmField
    var mTraceEventData: String? = ""


    override fun onBindLayout(): Int = R.layout.fragment_pay_succ_result

    /**
     * Posts SubmitSuccessEvent on back and returns false, so this fragment does not consume the
     * press.
     */
    override fun onBackPressedSupport(): Boolean {
        EventBus.getDefault().post(SubmitSuccessEvent(""))
        return false
    }

    override fun initViewObservable() {
        mViewModel.couponPayData?.observe(this, Observer { response: BaseResponse<*> ->
            val bean = response.data as CouponPayData?
            if (bean!=null){
                // The panel stays hidden unless there is an English activity name and at least one
                // received coupon, even when a Khmer or Chinese name exists.
                if (bean.activityNameEn.isNullOrEmpty() || bean.receivedCouponList.isNullOrEmpty()){
                    return@Observer
                }else{
                    view?.findViewById<View>(R.id.cl_couponbg)?.visibility = View.VISIBLE
                    val txtTitle = view?.findViewById<TextView>(R.id.txt_coupon_title)
                    // Matches GlobalVarUtils.lang against the localized language strings: a Khmer
                    // match shows activityNameKh, and any unmatched language falls back to
                    // activityNameEn.
                    when (GlobalVarUtils.lang) {
                        getString(com.chaos.lib_common.R.string.language_en) -> {
                            txtTitle?.text = bean.activityNameEn
                        }
                        getString(com.chaos.lib_common.R.string.language_khmer) -> {
                            txtTitle?.text = bean.activityNameKh
                        }
                        getString(com.chaos.lib_common.R.string.language_zh) -> {
                            txtTitle?.text = bean.activityNameZh
                        }
                        else -> {
                            txtTitle?.text = bean.activityNameEn
                        }
                    }
                    // Passes the whole CouponPayData to the coupon list route as a Serializable
                    // under "list_data".
                    view?.findViewById<TextView>(R.id.txt_coupon_check)?.setOnClickListener {
                        RouterUtil.navigateTo(
                            mRouter.build("/payCoupon/list")
                                .withSerializable("list_data", bean)
                        )
                    }
                }
            }
        })

        mViewModel.lotteryBean?.observe(this, Observer { t ->
            t.data?.run {
                val res = this
                if(res!=null){
                    // A popup needs both a count and an activityUrl; if either is null, nothing
                    // happens.
                    if (res.count != null && res.activityUrl != null){
                        res?.count?.run {
                            // A count of 0 means no draws remain, so no popup is shown.
                            if (this == 0) {
                                return@Observer//是0次机会。直接返回。
                            }
                        }

                        //跳过不弹窗
                        if (GlobalVarUtils.isShowLottery() == "1")
                            return@Observer

                        // Attaches the popup to whichever activity is on top; it cannot be
                        // dismissed by touching outside or by dragging.
                        XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(PopupLottery(ActivityUtils.getTopActivity(),res))
                            .show()
                    }

                }
            }
        })
    }

    override fun initView() {
        clearStatus()
    }
    fun checkPayCoupon(){
        // Nothing is requested when no order number was passed.
        mOrderNo?.let { mViewModel.getPayCoupon(it, "YumNow") }
    }

    /**
     * Sends the coupon request first and then the lottery request, both keyed by the same order
     * number; a null order number skips both.
     */
    override fun initData() {
        checkPayCoupon()

        val orderNo = mOrderNo
        if (orderNo != null){
            mViewModel.lotteryCheck(orderNo)
        }

        val eventData = TraceUtils.traceDataToArray(mTraceEventData)
        //订单支付成功
        CommonTraceUtils.postWmPaySuccessBrowseTraceData(
            this,
            mOrderNo,
            eventData["from"],
            eventData["name"],
            eventData["plateId"]
        )
    }


    override fun initListener() {
        super.initListener()
        mBinding?.viewOrderIv?.setOnClickListener {
            gotoOrderDetail()
        }
        mBinding?.completeTv?.setOnClickListener {
            gotoOrderDetail()
        }
    }

    fun gotoOrderDetail() {
        // Picks the route by the simple class name of the top activity; any name other than the
        // three below leaves the buttons with no effect.
        val simpleName = ActivityUtils.getTopActivity().javaClass.simpleName
        if (simpleName == "MainActivityDel") {
            EventBus.getDefault().post(SubmitSuccessEvent(""))
            RouterUtil.navigateStartPopTo(
                mRouter.build("/discover/order_detail")
                    .withString("orderNo", mOrderNo),
                MainFragment::class.java
            )
        } else if (simpleName == "MainActivity") {
            // Gets the class to pop back to by building and navigating the "/sp/mainfragment"
            // route. The event is posted after navigation here, but before it in the other two
            // branches.
            RouterUtil.navigateStartPopTo(
                mRouter.build("/discover/order_detail")
                    .withString("orderNo", mOrderNo),
                mRouter.build("/sp/mainfragment").navigation().javaClass
            )
            EventBus.getDefault().post(SubmitSuccessEvent(""))
        } else if (simpleName == "RouteActivity") {
            EventBus.getDefault().post(SubmitSuccessEvent(""))
            RouterUtil.navigateStartPopTo(
                mRouter.build("/discover/order_detail")
                    .withString("orderNo", mOrderNo),
                MainFragment::class.java
            )
        }
    }


    /**
     * 是否可以使用滑动退出
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * 是否启用SimpleBar沉浸
     */
    override fun enableSimplebar(): Boolean {
        return false
    }
}
