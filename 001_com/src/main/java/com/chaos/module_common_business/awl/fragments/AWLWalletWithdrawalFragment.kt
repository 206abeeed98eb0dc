/*
 * Runs a wallet withdrawal form: four text fields are copied into string fields on every edit, and
 * those strings decide whether the confirm button is enabled. A throttled confirm tap opens a
 * confirmation dialog only when GlobalVarUtils.awlSetPsw is true. That dialog leads to a bottom
 * password popup, and the popup sends the withdrawal request through the view model. Success can
 * arrive from the view model or as an AWLPaySuccessEvent of type WITHDRAWAL, and both replace the
 * form with a success panel built from the stored strings. The password popup is kept in a field
 * so that back presses and destroy can close it.
 */
package com.chaos.module_common_business.awl.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.awl.AWLPaySuccessEvent
import com.chaos.module_common_business.awl.AWLPaySuccessType
import com.chaos.module_common_business.awl.AwlPasswordInputPopView
import com.chaos.module_common_business.awl.showAwlSetPswDialog
import com.chaos.module_common_business.awl.showAwlWithdrawalConfirmDialog
import com.chaos.module_common_business.awl.showResetPswDialog
import com.chaos.module_common_business.databinding.AwlWalletWithdrawalFragmentBinding
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class AWLWalletWithdrawalFragment : BaseMvvmFragment<AwlWalletWithdrawalFragmentBinding, AwlViewModel>() {
    /**
     * Holds the most recent password popup; each call to showPasswordInputDialog replaces it, so
     * only the latest one is reachable for dismissal.
     */
    private var pswInputPopView: BasePopupView? = null
    /**
     * Limits the set-password prompt to the first resume of this fragment instance, although
     * onResume runs again after returning from other screens.
     */
    private var isFirstOnResume = true
    /**
     * The four strings mirror the input fields; an empty string means the field is blank, and any
     * blank field keeps confirm disabled.
     */
    private var moneyStr = ""
    private var bankStr = ""
    private var bankNumStr = ""
    private var payeeStr = ""
    override fun initViewObservable() {
        // Request success from the view model shows the same panel as the event-bus path in
        // onEvent.
        mViewModel.walletWithdrawalSuccessEvent.observe(this) {
            showWithdrawalSuccessView()
        }
        mViewModel.walletWithdrawalPswEvent.observe(this) {
            //密码错误
            showResetPswDialog(it, {
                // Retrying opens a fresh password popup, which replaces pswInputPopView; the
                // second callback does nothing.
                showPasswordInputDialog()
            }, {})
        }
    }


    override fun onBindLayout(): Int = R.layout.awl_wallet_withdrawal_fragment

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.withdraw_balance))
    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
        // Taps within 500 ms after an accepted tap are dropped, so a quick double tap opens only
        // one confirm dialog.
        mBinding?.confirm?.clicks()?.throttleFirst(500,TimeUnit.MILLISECONDS)?.subscribe {
            // When no password has been set, the tap has no effect here; the prompt from onResume
            // is the only route to setting one.
            if (GlobalVarUtils.awlSetPsw) {
                //  显示确认界面
                showAwlWithdrawalConfirmDialog(context!!, moneyStr, bankStr, bankNumStr, payeeStr, {
                    //  密码输入界面
                    showPasswordInputDialog()
                }, {
                })
            }
        }
        // Each watcher copies the text in onTextChanged, turning null into an empty string, and
        // then recomputes the button state, so the mirror is current before confirm is checked.
        mBinding?.money?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                moneyStr = s?.toString() ?: ""
                checkConfirmEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.bank?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                bankStr = s?.toString() ?: ""
                checkConfirmEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.bankNum?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                bankNumStr = s?.toString() ?: ""
                checkConfirmEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.payee?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                payeeStr = s?.toString() ?: ""
                checkConfirmEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.includeSuccessLayout?.withdrawalBack?.setOnClickListener {
            pop()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the dialog is shown, so the dialog cannot appear a second
        // time, even if the user dismisses it without setting a password.
        if (!GlobalVarUtils.awlSetPsw && isFirstOnResume) {
            isFirstOnResume = false
            showAwlSetPswDialog()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // A back press first closes an open password popup and consumes the event; only a second
        // press reaches the default handling.
        if (pswInputPopView?.isShow == true) {
            pswInputPopView?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onDestroy() {
        // Dismissing before super closes a popup that is still open, so it does not outlive the
        // fragment.
        pswInputPopView?.dismiss()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLPaySuccessEvent) {
        // Events for other payment types are ignored, so only withdrawals switch this screen to
        // its success state.
        if (event.type != AWLPaySuccessType.WITHDRAWAL) {
            return
        }
        showWithdrawalSuccessView()
    }

    /**
     * Hides every form view and the confirm button, then shows the success panel's withdrawal
     * section while hiding its password-success text and back button; the values come from the
     * mirrors as they stand at that moment.
     */
    private fun showWithdrawalSuccessView() {
        mBinding?.run {
            tvMoneyTitle.visibility = View.GONE
            clMoney.visibility = View.GONE
            view.visibility = View.GONE
            tvBankTitle.visibility = View.GONE
            clBank.visibility = View.GONE
            tvBankNumTitle.visibility = View.GONE
            clBankNum.visibility = View.GONE
            tvPayeeTitle.visibility = View.GONE
            clPayee.visibility = View.GONE
            confirm.visibility = View.GONE

            includeSuccessLayout?.apply {
                clSuccess.visibility = View.VISIBLE
                tvWalletPswSuccess.visibility = View.GONE
                back.visibility = View.GONE
                llWithdrawalSuccess.visibility = View.VISIBLE
                // The amount is shown as typed, after a fixed currency character: typing 25.5
                // shows that character followed by 25.5, with no formatting.
                money.text = "\u17DB${moneyStr}"
                bank.text = bankStr.toString()
                bankNum.text = bankNumStr.toString()
                payee.text = payeeStr.toString()
            }
        }
    }

    private fun checkConfirmEnable() {
        // Only emptiness is tested: money "10", bank "A", bankNum "", payee "B" disables the
        // button, while a field holding only spaces counts as filled.
        if (moneyStr.isNotEmpty() && bankStr.isNotEmpty() && bankNumStr.isNotEmpty() && payeeStr.isNotEmpty()) {
            mBinding?.run {
                confirm.isEnabled = true
            }
        } else {
            mBinding?.run {
                confirm.isEnabled = false
            }
        }
    }

    private fun showPasswordInputDialog() {
        // Touches outside the popup and dragging cannot close it; it closes from the back press,
        // onDestroy, or the popup's own handling.
        pswInputPopView = XPopup.Builder(this@AWLWalletWithdrawalFragment.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(AwlPasswordInputPopView(context!!, object : AwlPasswordInputPopView.OnClickListener {
                override fun closePayOrder() {
                }

                // Fires once the password keypad is full; the password is sent together with the
                // four field values as they stand at this moment.
                override fun onKeyFull(psw: String) {
                    mViewModel.withdrawalFromWallet(
                        psw,
                        moneyStr,
                        bankStr,
                        bankNumStr,
                        payeeStr
                    )
                }
            }))
        pswInputPopView?.show()
    }
}
