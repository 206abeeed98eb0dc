/*
 * Screen for changing the login password from three fields: the current password, the new password
 * and its confirmation. Focusing a field points the secure English keyboard at it. Merged text
 * streams enable submit only when all three values pass pswValidate, and separate streams strip a
 * disallowed last character as it is typed. A throttled submit checks format and equality, calls
 * LoginLoader.updatePsw, then routes to login and posts a LoginOutEvent. All wiring reads
 * mBinding, so initView needs the binding in place.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.PswInputFragmentSupperBinding
import com.chaos.module_supper.events.LoginOutEvent
import com.chaos.module_supper.events.TYPE
import com.chaos.module_supper.main.ui.SpMainFragment
import com.chaos.module_supper.utils.showError
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.elrania.keyboard.library.keyboard.KeyboardType
import io.reactivex.Observable
import io.reactivex.functions.Function3
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class ChangePswFragmentS : BaseFragment<PswInputFragmentSupperBinding>() {

    override fun onBindLayout(): Int {
        return R.layout.psw_input_fragment_supper
    }

    /**
     * Positions 0, 1 and 2 select the current, new and confirmation fields. Any other value
     * registers no field, but initKeyBoard still runs with the English layout.
     */
    fun bindSecurityBoard(position: Int) {
        val typeFirst = KeyboardType.ENGLISH
        //密码安全键盘
        when (position) {
            0 -> setSecureKeyBoardEdt(mBinding?.input?.editText)
            1 -> setSecureKeyBoardEdt(mBinding?.psw1?.editText)
            2 -> setSecureKeyBoardEdt(mBinding?.psw2?.editText)
        }
        initKeyBoard(typeFirst)

    }

    override fun initView() {
        val currentPsw = mBinding?.input
        val psw1 = mBinding?.psw1
        val psw2 = mBinding?.psw2
        // Field 0 is bound up front because the current-password box is the one that receives the
        // soft input further down.
        bindSecurityBoard(0)
        clearStatus()
        setTitle(R.string.change_login_psw)
        currentPsw?.editText?.setOnFocusChangeListener { _, focus ->
            if (focus) {
                bindSecurityBoard(0)
            }
        }
        psw1?.editText?.setOnFocusChangeListener { _, focus ->
            if (focus) {
                bindSecurityBoard(1)
            }
        }
        psw2?.editText?.setOnFocusChangeListener { _, focus ->
            if (focus) {
                bindSecurityBoard(2)
            }
        }
        val psw1Changes: Observable<CharSequence>? = psw1?.editText?.textChanges()
        val psw2Changes: Observable<CharSequence>? = psw2?.editText?.textChanges()
        val currentPswChanges: Observable<CharSequence>? = currentPsw?.editText?.textChanges()
        // combineLatest emits only once each of the three streams has produced a value.
        // RxBinding's textChanges emits the current text on subscribe, so the submit button gets
        // its state straight away. Each later keystroke in any field re-evaluates all three
        // values.
        Observable.combineLatest(psw1Changes, psw2Changes, currentPswChanges,
                Function3<CharSequence, CharSequence, CharSequence, Boolean> { psw1Text, psw2Text, currentPswText ->
                    ValidateUtils.pswValidate(psw1Text.toString()) && ValidateUtils.pswValidate(psw2Text.toString()) && ValidateUtils.pswValidate(currentPswText.toString())
                }).subscribe { mBinding?.submit?.isEnabled = it }
        mBinding?.let {
            val mInput = currentPsw?.editText
            showSoftInput(mInput!!)
            currentPsw?.editText?.textChanges()?.subscribe({
                val pat = Pattern.compile("[\u4e00-\u9fa5]")
                val matName = pat.matcher(it.toString().takeLast(1))
                if (it.endsWith(" ") || matName.matches()) {
                    mInput.setText(it.dropLast(1))
                    // it.length - 1 equals the length after dropping, so the cursor lands at the
                    // end of the shortened text.
                    if (it.isNotEmpty()) {
                        mInput.setSelection(it.length - 1)
                    }
                }
            }, {
                it.printStackTrace()
            })
            psw1?.editText?.textChanges()?.subscribe({
                val pat = Pattern.compile("[\u4e00-\u9fa5]")
                val matPs1 = pat.matcher(it.toString().takeLast(1))
                if (it.endsWith(" ") || matPs1.matches()) {
                    psw1.editText.setText(it.dropLast(1))
                    if (it.isNotEmpty()) {
                        psw1.editText.setSelection(it.length - 1)
                    }
                }
            }, {
                it.printStackTrace()
            })
            psw2?.editText?.textChanges()?.subscribe({
                val pat = Pattern.compile("[\u4e00-\u9fa5]")
                val matPs2 = pat.matcher(it.toString().takeLast(1))
                if (it.endsWith(" ") || matPs2.matches()) {
                    psw2.editText.setText(it.dropLast(1))
                    if (it.isNotEmpty()) {
                        psw2.editText.setSelection(it.length - 1)
                    }
                }
            }, {
                it.printStackTrace()
            })
            // throttleFirst drops any further taps that arrive within 300 ms of an accepted tap,
            // so one press cannot send two update requests.
            it.submit?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe {
                hideSoftInput()
                val psw1 = mBinding?.psw1?.editText?.text.toString()
                val psw2 = mBinding?.psw2?.editText?.text.toString()
                // The new and confirmation values are checked here with pswValidateMultible, while
                // the button's enabled state used pswValidate. The current password is not
                // rechecked at this point.
                if (ValidateUtils.pswValidateMultible(psw1) && ValidateUtils.pswValidateMultible(psw2)) {
                    if (psw1 == psw2) {
                        // Sends the current password, the new password and the operator number. On
                        // success a warning-style snack reports the change before navigation.
                        LoginLoader
                                .getInstance()
                                .updatePsw(
                                        currentPsw?.editText?.text.toString(),
                                        psw1,
                                        GlobalVarUtils.getOperatorNo()
                                )
                                .subscribe({
                                    TopSnackUtil.showWarningTopSnack(
                                            mBinding?.submit,
                                            getString(R.string.change_suc),
                                            36
                                    )
                                    // Opens the login route and pops back to SpMainFragment. It
                                    // then broadcasts PSW_UPDATE so subscribers of LoginOutEvent
                                    // can react.
                                    RouterUtil.navigateStartPopTo(mRouter.build(Constans.Router.Home.F_LOGIN), SpMainFragment::class.java)
                                    EventBus.getDefault().post(LoginOutEvent(TYPE.PSW_UPDATE, ""))
                                }, {
                                    // Failures from updatePsw go to showError, which is anchored
                                    // on the submit button.
                                    showError(it, mBinding?.submit!!)
                                }).accept()
                    } else {
                        TopSnackUtil.showTopSnack(
                                mBinding?.submit,
                                getString(R.string.psw_inconsistent)
                        )
                        // On a mismatch both new-password fields are cleared, so the user must
                        // type the pair again.
                        mBinding?.psw1?.editText?.setText("")
                        mBinding?.psw2?.editText?.setText("")
                    }
                } else {
                    TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.enter_psw_tips))
                }
            }
        }

    }

    override fun initData() {

    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {

        }
    }

    /**
     * Hides the keyboard whenever this screen stops being visible, so it does not stay open over
     * the next screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }
}
