/*
 * Lets the user set or reset a wallet password using an SMS verification code sent to their bound
 * mobile. initData queries user info, and the result either prompts the user to bind a phone or
 * puts the mobile number into the prompt text. A successful code send starts a countdown that
 * disables the get-code button and relabels it every second. Confirm validates the inputs locally
 * before calling setWalletPsw, and the success event swaps the form for a success panel. The
 * subscription field holds the running countdown so that a new countdown or onDestroy can cancel
 * it.
 */
package com.chaos.module_common_business.awl.fragments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.awl.AWLWalletPswSuccessEvent
import com.chaos.module_common_business.awl.showAwlCommonConfirmDialog
import com.chaos.module_common_business.databinding.AwlSetWalletPswFragmentBinding
import com.chaos.rpc.bean.UserInfoBean
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.TimeUnit

@NBSInstrumented
class AwlSetWalletPswFragment :
    BaseMvvmFragment<AwlSetWalletPswFragmentBinding, AwlViewModel>() {

    /**
     * Number of ticks the countdown emits; with 60 the label runs from 59 down to 0.
     */
    private var count: Long = 60
    /**
     * Seconds remaining after the latest tick, set to (count - 1) - t, so t = 10 gives 49.
     */
    private var countLeft: Long = 0
    /**
     * Subscription of the countdown currently running, replaced each time a new countdown starts.
     */
    private var subscription: Subscription? = null

    /**
     * 是否是重置密码过来
     */
    @JvmField
    var mIsResetPsw: Boolean = false

    override fun initViewObservable() {
        // Each user-info result resets the form first, then shows either the bind-phone prompt or
        // the mobile number.
        mViewModel.userInfoEvent.observe(this, Observer {
            clearStatus()
            setUpUserMobileLose(it)
        })
        mViewModel.sendMsgEvent.observe(this, Observer {
            // A repeated send restarts the countdown, because onSubscribe cancels the previous
            // timer.
            countDownTimer()
        })

        // In reset mode the success panel's title and back-button texts are switched to the reset
        // strings.
        mViewModel.walletPswSuccessEvent.observe(this, Observer {
            mBinding?.llSetPsw?.visibility = View.GONE
            mBinding?.confirm?.visibility = View.GONE

            mBinding?.includeSuccessLayout?.let {
                it.clSuccess.visibility=View.VISIBLE
                if(mIsResetPsw){
                    it.tvWalletPswSuccess.text=getString(R.string.password_reset_successful)
                    it.back.text=getString(R.string.return_withdrawal)
                }
            }

        })
    }

    override fun onBindLayout(): Int =
        R.layout.awl_set_wallet_psw_fragment

    override fun initView() {
        clearStatus()

        if (mIsResetPsw)
            setTitle(getString(R.string.reset_password))
        else
            setTitle(getString(R.string.login_new_set_psw_title))
    }

    override fun initData() {
        // The loading view is shown before the query, and the answer arrives through
        // userInfoEvent.
        showLoadingView()
        mViewModel.getQueryUserInfo()
    }

    override fun initListener() {
        super.initListener()

        mBinding?.includeSuccessLayout?.let {
            it.back.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)

                // The success event is posted and the global flag is set before pop(), so both
                // happen before this fragment leaves.
                EventBus.getDefault().post(AWLWalletPswSuccessEvent(""))
                GlobalVarUtils.setAwlSetPsw(true)

                pop()
                NBSActionInstrumentation.onClickEventExit()
            }
        }

        mBinding?.tvGetCode?.let {
            // throttleFirst drops clicks within 500 ms of the last accepted one; without a bound
            // mobile the click is ignored, because the bind prompt was already offered.
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                if (!mViewModel.hadUserMobile) {
                    return@subscribe
                }

                mViewModel.sendLoginOrRegisterMsg()
            }
        }

        mBinding?.confirm?.let {
            it.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // Each field is trimmed, and a missing view or text becomes an empty string.
                val code = mBinding?.verificationCode?.editText?.text?.toString()?.trim() ?: ""
                val psw = mBinding?.psw1?.editText?.text?.toString()?.trim() ?: ""
                val pswAgain = mBinding?.psw2?.editText?.text?.toString()?.trim() ?: ""
                // Checks run in a fixed order (code, both passwords present, match, rules), and
                // the first failure shows one toast and stops; an empty code with mismatched
                // passwords reports only the empty code.
                if (code.isEmpty()) {
                    val tips = getString(R.string.verification_code_cannot_be_empty)
                    ToastUtil.showToast(
                        tips
                    )
                    return@subscribe
                }

                if (psw.isEmpty() || pswAgain.isEmpty()) {
                    val tips = getString(R.string.password_cannot_be_empty)

                    ToastUtil.showToast(
                        tips
                    )
                    return@subscribe
                }

                if (psw != pswAgain) {
                    val tips = getString(R.string.psw_inconsistent)

                    ToastUtil.showToast(
                        tips
                    )
                    return@subscribe
                }

                if (!mViewModel.isValidPassword(psw)) {
                    val tips = getString(R.string.psw_not_follow_the_rules)

                    ToastUtil.showToast(
                        tips
                    )
                    return@subscribe
                }

                mViewModel.setWalletPsw(code, psw)
            }
        }
    }

    /**
     * On return without a bound mobile, user info is queried again so that a phone bound on the
     * other screen is picked up.
     */
    override fun onRevisible() {
        super.onRevisible()
        if (!mViewModel.hadUserMobile) {
            mViewModel.getQueryUserInfo()
        }
    }

    private fun setUpUserMobileLose(userInfo: UserInfoBean) {

        // The confirm action opens the phone-binding route, and the cancel action does nothing.
        if (!mViewModel.hadUserMobile) {
            showAwlCommonConfirmDialog(
                context!!,
                "",
                getString(R.string.bind_your_phone),
                "",
                getString(R.string.confirm),
                {
                    goToSetUserMobile(userInfo)
                },
                {
                },
                true
            )
        } else {
            mBinding?.tvPhoneTitle?.let {
                val tips = getString(R.string.get_code_and_enter)
                // The string resource is a format pattern whose placeholder is filled with the
                // user's mobile.
                val tipsFormat =
                    String.format(tips, userInfo.mobile)

                it.text = tipsFormat
            }
        }
    }


    private fun goToSetUserMobile(u: UserInfoBean) {
        // The current mobile and an update-mobile biz value are passed to the phone setup route.
        val postcard: Postcard = mRouter.build("/home/phone_set")
            .withString("phone_param", u.mobile)
            .withString("biz", "UPDATE_USER_MOBILE")
        RouterUtil.navigateTo(postcard)
    }


    private fun countDownTimer() {
        val textView = mBinding?.tvGetCode
        // The first tick comes at once and later ticks come every second on a new thread;
        // take(count) ends after count ticks and triggers onComplete.
        Flowable.interval(0, 1, TimeUnit.SECONDS, Schedulers.newThread())
            .take(count)
            .subscribe(object : Subscriber<Long> {
                override fun onSubscribe(s: Subscription?) {
                    // View changes are posted to the button because callbacks arrive on the timer
                    // thread.
                    mBinding?.tvGetCode?.post {
                        try {
                            textView?.isEnabled = false
                        } catch (e: Exception) {
                        }
                    }
                    // The earlier countdown is cancelled before the new one is stored, so only one
                    // timer drives the label; requesting Long.MAX_VALUE lets every tick through.
                    subscription?.cancel()
                    subscription = s
                    s?.request(Long.MAX_VALUE)
                }

                override fun onComplete() {
                    // Text is restored whenever the fragment is still added, even in the
                    // background, so the button is usable again on return.
                    if (isAdded) {
                        //说明fragment已经可见
                        mBinding?.tvGetCode?.post {
                            if (context != null) {
                                try {
                                    textView?.text =
                                        getString(R.string.get_verification_code)

                                    textView?.isEnabled = true
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    subscription?.cancel()
                }

                override fun onNext(t: Long?) {

                    try {
                        countLeft = (count - 1) - t!!
                        // The label updates only while the fragment is at least STARTED; ticks in
                        // the background only update countLeft.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            //说明fragment已经可见
                            mBinding?.tvGetCode?.post {
                                if (context != null) {
                                    textView?.let {
                                        try {
                                            val str = getString(R.string.resend)
                                            // For t = 0, "59 S" becomes "59S" after the spaces are
                                            // removed, so the label shows the resend text followed
                                            // by "(59S)".
                                            val times = "${String.format("%s S", count - 1 - t)}"
                                            it.text = "$str(${times.replace(" ", "")})"
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onError(t: Throwable?) {
                    // Errors are only printed, and onComplete does not run after an error.
                    t?.printStackTrace()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any countdown still running is cancelled on destroy.
        if (subscription != null)
            subscription?.cancel()
    }
}
