/*
 * Screen where a merchant enters an SMS verification code before setting a new password. A tap on
 * resend calls getSmsCode. Its observer shows the last four phone digits in the title and starts a
 * one-second main-thread countdown, which CountDownSubscriber handles. A complete code is sent to
 * one of two checks, chosen by merchant role. A response on checkSmsCode routes to the
 * new-password screen with the returned token and serial number. count must hold the right length
 * before countDownTimer runs, because take reads it once.
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentSmsCodeBinding
import com.chaos.module_coolcash.merchant.main.model.SmsCodeBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeCheckBean
import com.chaos.module_coolcash.merchant.main.viewmodel.PwdChangeViewModel
import com.chaos.net_utils.net.BaseResponse
import com.jakewharton.rxbinding3.view.clicks
import com.jyn.vcview.VerificationCodeView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.reactivestreams.Subscription

class SmsCodeFragment : BaseMvvmFragment<FragmentSmsCodeBinding, PwdChangeViewModel>() {
    /**
     * Seconds in one countdown. It is reset to 60 on each resend and also read by
     * CountDownSubscriber to compute the seconds left.
     */
    var count = 60L
    private var serialNum = ""

    companion object {
        /**
         * This state outlives any single fragment. countLeft is cleared in onDestroyView, while
         * subscription is cancelled only by CountDownSubscriber.
         */
        var countLeft: Long = 0
        var subscription: Subscription? = null
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_sms_code
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.input_sms_code_title))
        mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        mViewModel.getSmsCode?.observe(this, Observer<BaseResponse<SmsCodeBean>> {
            clearStatus()
            it.getData()?.apply {
                val phone = mobile ?: return@apply
                // Keeps the last four characters, so a mobile ending in 5678 puts 5678 into the
                // hint.
                val phoneHide = phone.substring(phone.length - 4, phone.length)
                mBinding?.titleTv?.text = getString(R.string.input_sms_code_hint, phoneHide)
                countDownTimer()
            }
        })
        mViewModel.checkSmsCode?.observe(this, Observer<BaseResponse<SmsCodeCheckBean>> {
            clearStatus()
            it.getData()?.apply {
                RouterUtil.navigateTo(
                        ARouter.getInstance().build("/cc/mer/new_password_set_first")
                                .withString("accessToken", token)
                                .withString("serial_number", serialNumber)
                )
            }
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // Touching or dragging over the area behind the code boxes reopens the keyboard on the
            // first box. Returning false leaves the event to other handlers.
            igvCodeViewBack?.setOnTouchListener { v: View, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                        mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
                }
                false
            }
        }
        mBinding?.codeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View?, content: String?) {
                showLoadingView("")
                // Role "10" uses checkSmsCode, whose result the observer above handles. Any other
                // role uses checkOperatorSmsCode.
                if (GlobalVarUtils.getMerchantRole() == "10")
                    mViewModel.checkSmsCode(content.toString())
                else
                    mViewModel.checkOperatorSmsCode(content.toString())
            }

            override fun onTextChange(view: View?, content: String) {}

        })
        mBinding?.resend?.let {
            it.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe { _ ->
                        count = 60L
                        showLoadingView("")
                        mViewModel.getSmsCode()
                    }
        }
    }

    private fun countDownTimer() {
        // Emits 0, 1, 2 and so on, starting at once and then once a second. take(count) stops
        // after count ticks, so with 60 the last tick shows 0 and onComplete follows.
        Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(count)
                .subscribe(CountDownSubscriber(mBinding?.resend, this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        countLeft = 0
    }


}
