/*
 * Second step of binding a merchant: it shows the merchant number, name and bound mobile from
 * `merInfo`, lets the user request a verification code, and submits that code. Each click shows a
 * loading view and calls the view model. One of three LiveData observers then clears it with
 * `clearStatus`, and the result is either navigation, a 60-tick resend countdown or an error
 * dialog. The countdown's subscription is kept in a companion slot shared by all instances, so
 * starting a new countdown cancels any earlier one. Each instance also keeps its own reference, so
 * destroying its view cancels only its own countdown.
 */
package com.chaos.module_coolcash.merchant.open.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Lifecycle

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentBindingMerchantStep2Binding
import com.chaos.module_coolcash.merchant.open.model.MerchantInfoResBean
import com.chaos.module_coolcash.merchant.open.viewmodel.BindingMerchantViewModel

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

@Suppress("INACCESSIBLE_TYPE")
class BindingMerchantStep2Fragment :
    BaseMvvmFragment<FragmentBindingMerchantStep2Binding, BindingMerchantViewModel>() {
    companion object {
        /**
         * Shared by every instance of this fragment and holds the most recent countdown, which
         * `onSubscribe` replaces after cancelling the previous one.
         */
        var subscription: Subscription? = null
        /**
         * Seconds left in the latest countdown, rewritten on each tick.
         */
        private var countLeft: Long = 0
    }

    /**
     * Number of ticks taken from the interval; values 0 to 59 are shown as 59 down to 0.
     */
    private var count: Long = 60

    /**
     * Countdown started by this instance, cancelled when its view is destroyed.
     */
    private var ownSubscription: Subscription? = null

    override fun onDestroyView() {
        ownSubscription?.cancel()
        // Identity check, so destroying an older view does not clear a countdown that another
        // instance started later.
        if (subscription === ownSubscription) subscription = null
        ownSubscription = null
        super.onDestroyView()
    }

    @JvmField
    var merInfo: MerchantInfoResBean? = null

    override fun onBindLayout(): Int = R.layout.fragment_binding_merchant_step_2

    @SuppressLint("SetTextI18n")
    override fun initView() {
        clearStatus()
        setTitle(R.string.binding_merchant_title)
        // The submit button is enabled only while the code field is non-empty.
        mBinding?.verificationCodeEt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding?.submitTv?.isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun initData() {
        mBinding?.let {
            merInfo?.apply {
                it.merchantIdValue.text = merchantNo
                it.merchantNameValue.text = merchantName

                it.bindingPhoneValue.text = bindingMobile
            }
        }

    }


    override fun initViewObservable() {
        // Binding succeeded, so home is opened first and the result page is pushed after it,
        // leaving the result page on top.
        mViewModel.bindingMerchantLiveData?.observe(this, {
            //提交绑定商户反馈成功  跳钱包主页
            clearStatus()
            RouterUtil.navigateTo("/cc/home")
            RouterUtil.navigateTo(mRouter.build("/cc/mer/binding_result"))

        })
        // A code was sent successfully, so the resend countdown starts.
        mViewModel.verificationCodeLiveData?.observe(this, {
            clearStatus()
            countDownTimer()
        })
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            // Shows the error text with a single OK button whose listeners do nothing.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok),
                {

                }, {}, true
            ).show()

        })
    }

    @Override
    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            verificationCodeGet.setOnClickListener {
                merInfo?.apply {
                    // Clicks are ignored when `merInfo` is null or its `merchantNo` is null or
                    // empty, and then no loading view is shown.
                    if (merchantNo?.isNotEmpty() == true) {
                        showLoadingView("")
                        mViewModel.getVerificationCode(merchantNo)
                    }
                }
            }
            submitTv.setOnClickListener {
                merInfo?.apply {
                    if (merchantNo?.isNotEmpty() == true) {
                        // The button is only enabled for non-empty input, so `captcha` holds at
                        // least one character here.
                        val captcha = verificationCodeEt.text.toString()
                        showLoadingView("")
                        mViewModel.submitBindingMerchant(merchantNo, captcha)
                    }
                }
            }
        }
    }

    /**
     * rxjava倒计时
     */
    private fun countDownTimer() {
        val btn = mBinding?.verificationCodeGet
        // Emits 0 at once and then one value per second on the main thread, and `take(count)`
        // stops after 60 values, so the button counts 59, 58 … 0 over about 59 seconds and then
        // `onComplete` runs.
        Flowable.interval(
            0, 1,
            TimeUnit.SECONDS, AndroidSchedulers.mainThread()
        )
            .take(count)
            .subscribe(object : Subscriber<Long?> {
                override fun onSubscribe(s: Subscription) {
                    btn?.isEnabled = false
                    // Cancels a countdown still running from this or another instance before
                    // taking over the shared slot.
                    subscription?.cancel()
                    subscription = s
                    ownSubscription = s
                    // An unbounded request, because the interval emits only against requested
                    // demand.
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(aLong: Long?) {
                    countLeft = count - 1 - aLong!!
                    // The label is updated only while the fragment is at least STARTED, but
                    // `countLeft` keeps advancing regardless.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        btn?.text = String.format(
                            getString(R.string.resend_down_count),
                            count - 1 - aLong
                        )
                    }

                }

                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onComplete() {
                    // The button is reset even if the fragment is stopped at completion, so it is
                    // usable on return.
                    if (isAdded) {
                        btn?.text = getString(R.string.get_for_click)
                        btn?.isEnabled = true
                    }
                    subscription?.cancel()
                }
            })
    }
}
