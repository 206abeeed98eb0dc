/*
 * Shows the result screen after a group order is paid, and moves the user on to the order detail
 * or a home screen. initView starts a 3-second countdown that keeps the view-order button
 * disabled, then wires the two buttons. If payStatus is not 0, initView goes straight to the order
 * detail without any click. Every exit first posts CashCloseEvent when isOnlinePayment is true.
 * The exit then picks its target by whether any tracked SupportActivity holds a GroupMainFragment.
 * The three public fields are filled from route arguments and are read in initView, so they must
 * be set before it runs.
 */
package com.chaos.module_groupon.merchant.view

import android.os.CountDownTimer
import android.view.View
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.view.SupportActivity
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.CashCloseEvent
import com.chaos.module_common_business.event.GroupHomeTabEvent
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.LayoutGroupOrderResultFragmentBinding
import com.chaos.module_groupon.home.ui.GroupMainFragment
import com.chaos.module_groupon.home.viewmodel.GroupMainActivityViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.EventBus

/**
 * <p>File：收银 - 结算 - 支付结果</p>
 * <p>Title: GroupOrderResultFragment</p>
 */
class GroupOrderResultFragment : BaseMvvmFragment<LayoutGroupOrderResultFragmentBinding, GroupMainActivityViewModel>() {

    /**
     * Sent as the "orderNo" extra to the order-detail route. A null value is passed through as it
     * is.
     */
    @JvmField
    var orderNo: String? = ""
    /**
     * Any value other than 0 makes initView leave for the order detail at once, skipping the
     * countdown and the button.
     */
    @JvmField
    var payStatus = 0
    /**
     * When true, each exit path posts CashCloseEvent before it navigates.
     */
    @JvmField
    var isOnlinePayment = false

    override fun onBindLayout(): Int {
        return R.layout.layout_group_order_result_fragment
    }

    override fun initView() {
        clearStatus()
        initRecycler()
        // The timer is started before the click handlers are attached. The view-order button stays
        // disabled until onFinish runs.
        initCountDownTimer()

        mBinding?.run {
            // The back-home button calls back(true), which goes to a home route instead of popping
            // this fragment.
            backHomeTv.clicks().subscribe {
                back(true)
            }
            viewOrder.clicks().subscribe {
                if (isOnlinePayment) {
                    EventBus.getDefault().post(CashCloseEvent())
                }

                //pop回HOME
                if (!findFragmentInAllActivity()) {
                    // No GroupMainFragment exists anywhere, so the router builds the
                    // "/sp/mainfragment" target only to read its class. That class is passed to
                    // navigateStartPopTo as the class to pop to.
                    RouterUtil.navigateStartPopTo(getMRouter().build("/group/order_detail")
                            .withString("orderNo", orderNo),
                            getMRouter().build("/sp/mainfragment").navigation().javaClass)
                } else {
                    RouterUtil.navigateStartPopTo(getMRouter().build("/group/order_detail")
                            .withString("orderNo", orderNo),
                            GroupMainFragment::class.java)
                }
            }
        }

        // This is the same sequence as the view-order click, run without a click whenever the
        // status is non-zero.
        if (payStatus != 0) {
            if (isOnlinePayment) {
                EventBus.getDefault().post(CashCloseEvent())
            }
            //pop回HOME
            if (!findFragmentInAllActivity()) {
                RouterUtil.navigateStartPopTo(getMRouter().build("/group/order_detail")
                        .withString("orderNo", orderNo),
                        getMRouter().build("/sp/mainfragment").navigation().javaClass)
            } else {
                RouterUtil.navigateStartPopTo(getMRouter().build("/group/order_detail")
                        .withString("orderNo", orderNo),
                        GroupMainFragment::class.java)
            }
        }
    }

    /**
     * This is the shared exit. If a GroupMainFragment exists, it always opens
     * "/group/mainafragment" whatever home is. Otherwise home=true opens "/sp/mainfragment" and
     * home=false pops this fragment. Both navigating branches post GroupHomeTabEvent("message")
     * after the route call.
     */
    private fun back(home: Boolean) {
        if (isOnlinePayment) {
            EventBus.getDefault().post(CashCloseEvent())
        }

        //pop回HOME
        if (!findFragmentInAllActivity()) {
            if (home) {
                RouterUtil.navigateTo("/sp/mainfragment")
                EventBus.getDefault().post(GroupHomeTabEvent("message"))
            } else {
                pop()
            }
        } else {
            RouterUtil.navigateTo("/group/mainafragment")
            EventBus.getDefault().post(GroupHomeTabEvent("message"))
        }
    }

    /**
     * onDestroy checks the lateinit timer first, so it doesn't throw
     * UninitializedPropertyAccessException if the fragment is destroyed before initView ran.
     */
    private fun isInitializedCountDownTimer() = this::countDownTimer.isInitialized
    /**
     * Walks every activity ActivityUtils tracks and returns true at the first SupportActivity
     * holding a GroupMainFragment. It returns false for an empty list or when no activity matches.
     */
    private fun findFragmentInAllActivity(): Boolean {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity is SupportActivity) {
                if (activity.findFragment(GroupMainFragment::class.java) != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The title-bar back calls back(false), so it pops this fragment unless a GroupMainFragment
     * exists.
     */
    override fun onSimpleBackClick() {
        back(false)
    }

    lateinit var countDownTimer: CountDownTimer

    private fun initCountDownTimer() {
        // The timer runs 3000 ms in total, with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding?.run {
                    viewOrder.isEnabled = false
                    // Integer division truncates the seconds. For example, 2600 ms left gives 2,
                    // so the label reads "(2S)".
                    val mSeconds = (millisUntilFinished / 1000).toString()

                    val viewOrderStr = resources.getString(R.string.group_view_order)
                    viewOrder.setTextColor(resources.getColor(com.chaos.module_common_business.R.color.white))
                    viewOrder.text = "$viewOrderStr(${mSeconds}S)"
                }
            }

            // onFinish re-enables the button and restores the plain label. The white text color
            // set in onTick is kept.
            override fun onFinish() {
                mBinding?.run {
                    viewOrder.isEnabled = true
                    val viewOrderStr = resources.getString(R.string.group_view_order)
                    viewOrder.text = viewOrderStr
                }
            }
        }
        countDownTimer.start()
    }

    override fun initData() {
    }

    override fun onReload(v: View) {
        hideSoftInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isInitializedCountDownTimer())
            // Cancelling stops later ticks from touching the binding after the fragment is
            // destroyed.
            countDownTimer.cancel()
    }

    override fun initViewObservable() {

    }

    override fun onBindViewModel(): Class<GroupMainActivityViewModel> {
        return GroupMainActivityViewModel::class.java
    }

    private fun initRecycler() {
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return true
    }
}
