/*
 * Entry screen for feedback on one order, offering exchange, refund and other options that each
 * route to the report screen with the order number, type key and `hasPost` flag. The title bar's
 * right link routes to the feedback history screen and appears only when `hasPost` is true. The
 * four public fields are filled from the fragment arguments by the injector. `showExchange` runs
 * when the view is created and again whenever the fragment becomes visible. It hides the exchange
 * option once an estimated server time is 30 minutes or more past `finishTime`.
 */
package com.chaos.superapp.report.fragment

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FeedbackEnterFragmentBinding
import com.chaos.superapp.report.model.FeedbackTypeEnum
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class FeedbackEnterFragment  : BaseFragment<FeedbackEnterFragmentBinding>(){

    @JvmField
    var orderNo:String? = ""

    @JvmField
    var serviceTime:Long = 0

    @JvmField
    var finishTime:Long = 0

    @JvmField
    var hasPost = false

    /**
     * Local clock at creation, used as the baseline for advancing `serviceTime` in `showExchange`.
     */
    var mCreateThisTime = System.currentTimeMillis()
    private var mEnableExchange = true

    /**
     * Thirty minutes in milliseconds, 1,800,000.
     */
    private val mExchangeLimitTime = 30 * 60 * 1000

    override fun onBindLayout(): Int = R.layout.feedback_enter_fragment

    override fun initView() {
        clearStatus()
        mBinding?.layoutTitleBar?.run {
            root.layoutParams.height = getStatusBarHeight(this@FeedbackEnterFragment)
            tvTitle.text = getString(R.string.delivery_order_feedback)
            tvRightTitle.text = getString(R.string.delivery_history_feedback)
            tvRightTitle.visibility = if(hasPost) View.VISIBLE else View.GONE
        }

    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding?.layoutTitleBar?.run {
            ivBack?.setOnClickListener {
                pop()
            }
            tvRightTitle?.setOnClickListener{ onRightTitleClick() }
        }
        mBinding?.clExchange?.setOnClickListener{ onGotoReportFragment(FeedbackTypeEnum.EXCHANGED.type) }
        mBinding?.clRefund?.setOnClickListener{ onGotoReportFragment(FeedbackTypeEnum.REFUND.type) }
        mBinding?.clOther?.setOnClickListener{ onGotoReportFragment(FeedbackTypeEnum.OTHER.type) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showExchange()
    }

    override fun onRevisible() {
        super.onRevisible()

        showExchange()
    }

    private fun showExchange(){
        val currentTime = System.currentTimeMillis()
        // Estimates the server time by adding the local time elapsed since creation. For example,
        // `serviceTime` 1,000,000 with creation at 5,000 and now 65,000 gives 1,060,000.
        val currentServerTime = serviceTime + currentTime - mCreateThisTime
        // A zero time means unknown and hides exchange. With `finishTime` 1,000,000 and an
        // estimate of 2,700,000, the gap is 1,700,000, which is under the limit, so exchange is
        // shown.
        mEnableExchange = serviceTime != 0L && finishTime != 0L && currentServerTime - finishTime < mExchangeLimitTime

        mBinding?.clExchange?.visibility=if(mEnableExchange) View.VISIBLE else View.GONE
        // `top` is shown exactly when the exchange option is hidden.
        mBinding?.top?.visibility=if(mEnableExchange) View.GONE else View.VISIBLE
    }



    override fun enableLazy(): Boolean = false
    override fun enableSimplebar(): Boolean = false
    override fun enableSwipeBack(): Boolean = false

    /**
     * 跳转到异常反馈页面
     */
    private fun onGotoReportFragment(feedbackType:String){
        // The report screen receives the order number, the chosen type key and `hasPost`.
        val postcard =  ARouter.getInstance()
            .build("/discover/order_feedback/report")
            .withString("orderNo", orderNo)
            .withString("type", feedbackType)
            .withBoolean("hasPost",hasPost)

        RouterUtil.navigateTo(postcard)
    }

    /**
     * 跳转到历史反馈页面
     */
    private fun onRightTitleClick() {
        val postcard =  ARouter.getInstance()
            .build("/discover/order_feedback/detail")
            .withString("orderNo", orderNo)
        RouterUtil.navigateTo(postcard)
    }
}
