/*
 * Shows the wallet's payment QR code, gated by a server check of whether the payment business is
 * open and whether a password is needed. initData asks the view model for that check, and each
 * LiveData observer moves the flow forward: the open-page route, a code fetch with or without a
 * password, then display. Showing a code draws the QR image, starts a countdown that closes the
 * page at expiry, and starts polling for a pay result that jumps to the result page. Screen
 * brightness is raised while the page is visible and restored when it is hidden, except on MIUI
 * 14.
 */
package com.chaos.module_coolcash.payment.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.BrightnessUtil
import com.chaos.lib_common.utils.DeviceUtils
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.common.view.OptionListPopView
import com.chaos.module_coolcash.databinding.FragmentPaymentCodeBinding
import com.chaos.module_coolcash.home.model.PaymentCheckResponse
import com.chaos.module_coolcash.home.ui.WalletHomeFragment
import com.chaos.module_coolcash.payment.model.PayResultResponse
import com.chaos.module_coolcash.payment.model.PaymentCodeResponse
import com.chaos.module_coolcash.payment.viewmodel.PaymentViewModel
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Route(path = "/cc/payment_code")
class PaymentCodeFragment : BaseMvvmFragment<FragmentPaymentCodeBinding, PaymentViewModel>() {
    /**
     * Polling subscription from startDisposable; it is disposed on a status "12" result, when the
     * range completes, and in onDestroyView.
     */
    private var disposable: Disposable? = null
    /**
     * Kept so the popup can be dismissed when a code arrives and so back presses can close it.
     */
    private var pwdInputPopView: BasePopupView? = null
    private var paymentInfo: PaymentCheckResponse? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Latest code with a non-empty payCode; the polling subscriber reads it on every tick.
     */
    var paymentCodeBean: PaymentCodeResponse? = null

    /**
     * Filled from the "pay_password" argument by the generated injector; when non-empty, the check
     * result fetches a code directly with it instead of showing the password popup.
     */
    @JvmField
    var payPwd = ""
    /**
     * Brightness read in initView, restored in onSupportInvisible after onSupportVisible has
     * raised it.
     */
    var originalBrightness = 0f

    private var errorPop: BasePopupView? = null

    companion object {
        /**
         * Polling interval in milliseconds; with COUNT 40 the first poll fires at once and the
         * last at 39 × 3000 = 117000 ms.
         */
        const val PERIOD = 3000L
        const val COUNT = 40L
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_payment_code
    }

    override fun initView() {
        originalBrightness = BrightnessUtil.getBrightness(context)
    }

    override fun initData() {
        // Starts the chain: its answer arrives in paymentOpenOrNotLiveData, which decides what is
        // fetched next.
        mViewModel.checkPaymentOpenOrNot()
    }

    override fun initViewObservable() {
        mViewModel.payResultLiveData?.observe(this, Observer {
            (it.data as? PayResultResponse)?.let { result ->
                if (result.status == "12") {
                    disposable?.dispose()
                    RouterUtil.navigateStartPopTo(
                        mRouter.build("/cc/transfer_result")
                            .withString("transfer_type", "CoolCash")
                            .withString("trade_no", result.tradeNo)
                            .withString("trade_type", result.tradeType),
                        WalletHomeFragment::class.java
                    )
                }
            }
        })
        // Reached after the stop option's closePaymentCode call succeeds; clearStatus first, so
        // loading state is cleared before the page pops.
        mViewModel.closePaymentCodeLiveData?.observe(this, Observer {
            clearStatus()
            pop()
        })

        // optionType is set just before the update request, so it picks the new type and toast;
        // for example type "10" sends "11", and success stores "11" with the close toast.
        mViewModel.updatePaymentBusinessLiveData?.observe(this, Observer {
            clearStatus()
            val currentTime = it.data as? String
            if (optionType == 10){
                currentPayCertifiedType = "10"
                ToastUtil.showToast(
                    ToastUtil.LEVEL_S,
                    getString(R.string.open_successfully)
                )
            }else{
                currentPayCertifiedType = "11"
                ToastUtil.showToast(
                    ToastUtil.LEVEL_S,
                    getString(R.string.close_successfully)
                )
            }
        })

        mViewModel.paymentOpenOrNotLiveData?.observe(this, Observer {
            val checkResult = it.data as? PaymentCheckResponse
            // Only businessOpen "12" and "10" are handled; any other value clears the loading
            // state and does nothing more.
            checkResult?.let { result ->
                clearStatus()
                // 未开通：关闭当前页并跳转开通页
                if (result.businessOpen == "12") {
                    pop()
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/payment_code_open"))
                } else if (result.businessOpen == "10") {
                    paymentInfo = result
                    currentPayCertifiedType = result.payCertifiedType
                    // A type other than "10" or "11" fetches no code, leaving the page blank.
                    if (currentPayCertifiedType == "10")
                        mViewModel.getPaymentCodeWithoutPwd()
                    else if (currentPayCertifiedType == "11") {
                        if (payPwd.isNullOrEmpty())
                            showPasswordInputPop()
                        else
                            mViewModel.getPaymentCodeWithPwd(payPwd)
                    }
                }
            }
        })

        mViewModel.paymentCodeLiveData?.observe(this, Observer {
            val payCodeBean = it.data as? PaymentCodeResponse
            payCodeBean?.let { p ->
                clearStatus()
                pwdInputPopView?.dismiss()
                // An empty or null payCode clears the loading state and dismisses the popup but
                // shows nothing and starts no timer or polling.
                if (!p.payCode.isNullOrEmpty()) {
                    paymentCodeBean = p
                    showPaymentCode(p)
                }
            }
        })
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // Any error message is shown in a dialog kept in errorPop so that a back press closes
            // only the dialog.
            errorPop = getCommonConfirmDialog(
                this@PaymentCodeFragment.mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                {
                }, {
                }, true
            )
            errorPop?.show()
        })
        mViewModel.errorPassword?.observe(this, Observer {
            clearStatus()
            // The first listener is empty, so the dialog simply closes and the password popup can
            // be retried; the second dismisses the popup and routes to password reset with
            // skip_path set to this route.
            XPopup.Builder(activity as Context).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    "", it,
                    getString(R.string.forget_psw_cc),
                    getString(R.string.input_respeat),
                    {
                    }, {
                        pwdInputPopView?.dismiss()
                        RouterUtil.navigateTo(
                            mRouter.build("/sp/psw_remember")
                                .withString(
                                    "fragment_param",
                                    "payPswType"
                                )
                                .withBoolean("forget_password", true)
                                .withString("skip_path", "/cc/payment_code")
                        )
                    }, false
                )
                .bindLayout(R.layout.pop_password_incorrect)
                .show()
        })
    }

    private fun showPaymentCode(payCodeBean: PaymentCodeResponse) {
        val iconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.coolcash_logo)
        // Draws a 500-pixel QR code of payCode with the logo; the image is set only when the
        // callback returns a bitmap, and failure is ignored.
        QRCodeUtils.createQRCodeWithLogo(
            activity,
            payCodeBean.payCode,
            500,
            iconBitmap,
            object : QRCodeUtils.IQRCallBack {
                override fun onSuc(bmp: Bitmap?) {
                    bmp?.let { b ->
                        mBinding?.receivingQrIv?.setImageBitmap(b)
                    }
                }

                override fun onFail(error: String?) {
                }
            })
        val validTime =
            if (!payCodeBean.validTime.isNullOrEmpty()) payCodeBean.validTime.toDouble() else 60.0
        mCountDownTimer = object : CountDownTimer(validTime.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated: 12400 ms remaining shows "12".
                val countTime = (millisUntilFinished / 1000).toString()
                val countDownText =
                    SpannableStringBuilder(getString(R.string.payment_code_count_down_tips, countTime))
                // The span covers the first place the seconds text occurs in the formatted tip.
                val pos = countDownText.indexOf(countTime)
                if (pos != -1) {
                    countDownText.setSpan(
                        ForegroundColorSpan(AppUtils.parseColor("#FF3838")),
                        pos,
                        pos + countTime.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mBinding?.expireTipsTv?.text = countDownText
            }

            // Expiry closes the page rather than fetching a new code.
            override fun onFinish() {
                pop()
            }

        }
        mCountDownTimer?.start()
        // A null limit leaves only the currency sign, e.g. "$" alone; otherwise the amount is
        // formatted with the USD or KHR money format.
        val usLimitAmount = "$" + payCodeBean.usdLimitAmount?.let { a ->
            Utils.getMoneyFormat(context, a.toDouble(), "USD")
        }.orEmpty()
        val khrLimitAmount = "៛" + payCodeBean.khrLimitAmount?.let { a ->
            Utils.getMoneyFormat(context, a.toDouble(), "KHR")
        }.orEmpty()
        val singleTxnLimit = SpannableStringBuilder(
            getString(
                R.string.single_txn_limit,
                usLimitAmount,
                khrLimitAmount
            )
        )
        // Each amount is located by text search so the highlight follows wherever the localized
        // template puts it.
        val usPos = singleTxnLimit.indexOf(usLimitAmount)
        val khrPos = singleTxnLimit.indexOf(khrLimitAmount)
        if (usPos != -1) {
            singleTxnLimit.setSpan(
                ForegroundColorSpan(AppUtils.parseColor("#FF3838")),
                usPos,
                usPos + usLimitAmount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (khrPos != -1) {
            singleTxnLimit.setSpan(
                ForegroundColorSpan(AppUtils.parseColor("#FF3838")),
                khrPos,
                khrPos + khrLimitAmount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding?.limitTv?.text = singleTxnLimit
        // Polling starts only after a code is shown, since each tick needs paymentCodeBean.
        startDisposable()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            backIv?.setOnClickListener {
                pop()
            }
            securityTv?.setOnClickListener {
                showSecurityOptionListPop()
            }
            ivFun1?.setOnClickListener {
                RouterUtil.navigateStartPopTo(
                    mRouter.build("/cc/scan"),
                    WalletHomeFragment::class.java
                )
            }
            ivFun2.setOnClickListener {
                RouterUtil.navigateStartPopTo(
                    mRouter.build("/cc/receive_code"),
                    WalletHomeFragment::class.java
                )
            }
        }
    }

    private fun showPasswordInputPop() {
        context?.let {
            pwdInputPopView = XPopup.Builder(this.context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    PasswordInputPopView(
                        it,
                        object : PasswordInputPopView.OnClickListener {
                            // Fires once every digit is entered; the result comes back through
                            // paymentCodeLiveData or errorPassword.
                            override fun onKeyFull(pwd: String?) {
                                pwd?.let { p ->
                                    showLoadingView("", false)
                                    mViewModel.getPaymentCodeWithPwd(p)
                                }
                            }

                            // Closing the popup leaves the page, because no code can be shown
                            // without the password.
                            override fun closePayOrder() {
                                pop()
                            }

                        }
                    )
                )
            pwdInputPopView?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onFinish cannot call pop on a destroyed fragment.
        mCountDownTimer?.cancel()
    }

    private fun showSecurityOptionListPop() {
        context?.let { context ->
            val closeOption =
                if (currentPayCertifiedType == "10") getString(R.string.payment_without_pwd_close) else if (currentPayCertifiedType == "11") getString(
                    R.string.payment_without_pwd_open
                ) else ""
            val options =
                mutableListOf(
                    closeOption,
                    getString(R.string.payment_code_stop)
                )
            XPopup.Builder(this.context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    OptionListPopView(context, options, object : OptionListPopView.OnClickListener {
                        override fun selected(position: Int?) {
                            // Position 0 toggles password-free payment; position 1 stops the
                            // payment code.
                            when (position) {
                                0 -> {
                                    val title: String
                                    val des: String
                                    if (currentPayCertifiedType == "10") {
                                        title =
                                            getString(R.string.payment_without_pwd_close)
                                        des = getString(R.string.without_pwd_close_tips)
                                    } else if(currentPayCertifiedType == "11") {
                                        title =
                                            getString(R.string.payment_without_pwd_open)
                                        des = getString(R.string.without_pwd_open_tips)
                                    }else{
                                        title = ""
                                        des = ""
                                    }
                                    DialogUtils.getConfirmCancelDialog(
                                        context,
                                        title,
                                        des,
                                        getString(R.string.payment_code_cancel),
                                        getString(R.string.payment_code_confirm),
                                        {
                                            showLoadingView("", false)
                                            // optionType records the requested type, so the
                                            // updatePaymentBusinessLiveData observer knows which
                                            // type to store; for any other type no request is
                                            // sent, though the loading view is already shown.
                                            if (currentPayCertifiedType == "10") {
                                                optionType = 11
                                                mViewModel.updatePaymentBusiness("11")
                                            } else if(currentPayCertifiedType == "11"){
                                                optionType = 10
                                                mViewModel.updatePaymentBusiness("10")
                                            }
                                        }, {

                                        }
                                    ).show()
                                }
                                1 -> {
                                    DialogUtils.getConfirmCancelDialog(
                                        context,
                                        getString(R.string.payment_code_stop),
                                        getString(R.string.stop_payment_code_tips),
                                        getString(
                                            R.string.payment_code_cancel
                                        ),
                                        getString(R.string.payment_code_stop),
                                        {
                                            showLoadingView("", false)
                                            // Success arrives in closePaymentCodeLiveData, which
                                            // clears status and pops the page.
                                            mViewModel.closePaymentCode()
                                        }, {

                                        }, true
                                    ).show()
                                }
                            }
                        }

                    })
                ).show()
        }
    }

    private fun startDisposable() {
        disposable =
            Observable.intervalRange(
                0,
                COUNT,
                0,
                PERIOD,
                TimeUnit.MILLISECONDS
            )
                .map {
                    // Shifts the values to 1 to 40; the subscriber ignores them.
                    return@map it.plus(1)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    disposable?.dispose()
                }
                .subscribe {
                    // No query is made while no code has been stored.
                    paymentCodeBean?.let { pb ->
                        mViewModel.getPaymentCodeResult(
                            "",
                            pb.payCode ?: ""
                        )
                    }
                }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // MIUI 14 devices keep their brightness both when shown and when hidden.
        if (DeviceUtils.isMiui14()) return
        BrightnessUtil.toMaxBrightness(mActivity)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (DeviceUtils.isMiui14()) return
        BrightnessUtil.setSystemLight(originalBrightness, mActivity)
    }

    override fun onBackPressedSupport(): Boolean {
        // Back press while the password popup is up closes both the popup and the page; with the
        // error dialog up it closes only the dialog.
        if (pwdInputPopView != null && pwdInputPopView?.isShow == true) {
            pwdInputPopView?.dismiss()
            pop()
            return true
        }
        if (errorPop != null && errorPop?.isShow == true) {
            errorPop?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Current verification type, "10" or "11"; it is set from the check result and after each
     * successful update, and read by the security menu.
     */
    var currentPayCertifiedType: String? = null
    /**
     * Target type of the pending update request; 0 until the menu sends one.
     */
    private var optionType = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops polling when the view goes away; the countdown is cancelled later in onDestroy.
        disposable?.dispose()
    }
}
