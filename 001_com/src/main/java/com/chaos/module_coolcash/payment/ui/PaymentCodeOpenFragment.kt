/*
 * Opens scan-to-pay after the user picks one of two certification options and enters the payment
 * password in a bottom popup. onKeyFull shows a loading view and calls openPaymentCode with the
 * option code and the password, and LiveData observers handle the outcome. A general error shows a
 * confirm dialog, and a wrong password offers a retry or a route to reset it. Success routes to
 * the payment code page, carrying the password when option "11" was chosen. Back closes the error
 * dialog first if it is showing.
 */
package com.chaos.module_coolcash.payment.ui

import android.content.Context
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPaymentCodeOpenBinding
import com.chaos.module_coolcash.home.ui.WalletHomeFragment
import com.chaos.module_coolcash.payment.viewmodel.PaymentViewModel
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * description : 扫码付开通页面
 */
class PaymentCodeOpenFragment :
    BaseMvvmFragment<FragmentPaymentCodeOpenBinding, PaymentViewModel>() {


    /**
     * Set in showPasswordInputPop so the success and wrong-password handlers can dismiss the
     * password popup.
     */
    var pwdInputPopView: BasePopupView? = null

    /**
     * "10" pairs with yesCtv checked, which is the default, and "11" pairs with noCtv. The value
     * is sent to openPaymentCode and decides whether payPwd is stored.
     */
    var payCertifiedType = "10"
    override fun onBindLayout(): Int {
        return R.layout.fragment_payment_code_open
    }

    override fun initView() {
        clearStatus()
    }

    override fun initData() {

    }

    /**
     * Kept so onBackPressedSupport can close this dialog instead of leaving the page.
     */
    private var errorPop: BasePopupView? = null

    override fun initViewObservable() {
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            errorPop = getCommonConfirmDialog(mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true)
            errorPop?.show()
        }
        // In XPopup's asConfirm the first listener is the confirm action and the second is the
        // cancel action. So input_respeat only closes this dialog and leaves the password popup
        // open. The forget_psw_cc button closes the password popup and routes to the password
        // reset page, with skip_path pointing back to this page.
        mViewModel.errorPassword?.observe(this) {
            clearStatus()
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    "",
                    it,
                    getString(R.string.forget_psw_cc),
                    getString(R.string.input_respeat),
                    { },
                    {
                        pwdInputPopView?.dismiss()
                        RouterUtil.navigateTo(mRouter.build("/sp/psw_remember").withString("fragment_param", "payPswType").withBoolean("forget_password", true).withString("skip_path", "/cc/payment_code_open"))
                    }, false
                )
                .bindLayout(R.layout.pop_password_incorrect)
                .show()
        }
        mViewModel.paymentCodeOpenLiveData?.observe(this) {
            // Acts only when the response carries data. It closes the password popup and gives
            // navigateStartPopTo the payment code route together with WalletHomeFragment.
            it.data?.let {
                clearStatus()
                pwdInputPopView?.dismiss()
                RouterUtil.navigateStartPopTo(
                    mRouter.build("/cc/payment_code")
                        .withString("pay_password",payPwd),
                    WalletHomeFragment::class.java
                )
            }
        }
    }
    /**
     * Filled only when payCertifiedType is "11". Otherwise it keeps its last value, "" at first,
     * and that value is what pay_password carries.
     */
    var payPwd: String? = ""
    override fun initListener() {
        super.initListener()
        mBinding?.run {
            backIv?.setOnClickListener { pop() }
            openTv?.setOnClickListener {
                showPasswordInputPop()
            }
            yesCtv?.setOnClickListener {
                // Clicking an option that is already checked does nothing, so the two boxes act as
                // a single choice that follows payCertifiedType.
                if (!yesCtv.isChecked) {
                    payCertifiedType = "10"
                    yesCtv.isChecked = true
                    mBinding?.noCtv?.isChecked = false
                }
            }
            noCtv?.setOnClickListener {
                if (!noCtv.isChecked) {
                    payCertifiedType = "11"
                    noCtv.isChecked = true
                    mBinding?.yesCtv?.isChecked = false
                }
            }
        }
    }

    private fun showPasswordInputPop() {
        context?.also { context ->
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    PasswordInputPopView(
                        context,
                        object : PasswordInputPopView.OnClickListener {
                            // Called with the entered password. A null password starts no request.
                            override fun onKeyFull(pwd: String?) {
                                pwd?.let {
                                    if (payCertifiedType == "11") {
                                        payPwd = it
                                    }
                                    showLoadingView("", false)
                                    mViewModel.openPaymentCode(payCertifiedType, pwd)
                                }
                            }

                            override fun closePayOrder() {

                            }
                        }).also { pwdInputPopView = it })
                .show()
        }
    }

    /**
     * Returns true to consume the back press while the error dialog is visible. Otherwise the base
     * class decides.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (errorPop != null && errorPop?.isShow == true) {
            errorPop?.dismiss()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun enableSimplebar(): Boolean = false
}
