/*
 * This page is the second entry of a new trade password: the user retypes a six-digit code on a
 * secure numeric keyboard, and it is compared with the first entry received as pwd. A code that
 * fails the format check, or differs from pwd, shows a warning snack above the hint view. A
 * matching code calls updateTradePwd with the old password or resetTradePwd with the serial number
 * and token, depending on accessToken. When the view model's updateTradePwd result emits, the page
 * shows a success toast and routes to the merchant settings page.
 */
package com.chaos.module_coolcash.merchant.main.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentNewPwdSetLastBinding
import com.chaos.module_coolcash.merchant.main.viewmodel.PwdChangeViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

/**
 * Description: 输入新密码第二次
 */
class NewPwdSetLastFragment :
    BaseMvvmFragment<FragmentNewPwdSetLastBinding, PwdChangeViewModel>() {

    /**
     * Sent to updateTradePwd as the operator; empty when the route supplied none.
     */
    @JvmField
    @Autowired(name = "operator_no")
    var operatorNo: String = ""

    /**
     * Old trade password from the check step; if it is null, the update branch sends no request.
     */
    @JvmField
    @Autowired(name = "old_trade_pwd")
    var oldPwd: String? = null

    /**
     * First entry of the new password; the second entry must equal it character for character.
     */
    @JvmField
    @Autowired(name = "SET_PAY_PSW")
    var pwd: String = ""

    @JvmField
    @Autowired(name = "accessToken")
    var accessToken: String? = null

    /**
     * A null value is sent to resetTradePwd as an empty string.
     */
    @JvmField
    @Autowired(name = "serial_number")
    var serialNumber: String? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_new_pwd_set_last
    }

    override fun initData() {
    }

    /**
     * The input registers itself as the secure keyboard's target and takes focus before the
     * INTEGER keyboard is built and shown.
     */
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.update_trade_password))
        mBinding?.pwdInput?.run {
            boxMarge = 0.0f
            setSecureKeyBoardEdt(this)
            secureKeyBoardEdt?.requestFocus()
            initKeyBoard(KeyboardType.INTEGER)
            showKeyBoard()
        }
    }

    override fun initViewObservable() {
        // Only the update result is observed here, and the loading state is cleared before the
        // toast and navigation.
        mViewModel?.updateTradePwd?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(getString(R.string.update_trade_pwd_success_tips))
            RouterUtil.navigateTo(mRouter.build("/cc/mer/setting"))
        })
    }

    override fun initListener() {
        super.initListener()
        // Called on every length change, but acts only at exactly six characters, so shorter input
        // does nothing.
        mBinding?.pwdInput?.setTextLenChangeListener { input, len ->
            if (len == 6) {
                // The format check runs first, so a code that fails PayPasswordCheckUtil gets this
                // hint even when it equals pwd.
                if (!PayPasswordCheckUtil.isMatchedPayPsw(input.toString())) {
                    mBinding?.hintInput?.let {
                        TopSnackUtil.showWarningTopSnack(
                            it,
                            getString(R.string.input_trade_pwd_sub_hint),
                            33
                        )
                    }
                } else if (input.toString() != pwd) {
                    // For example, if pwd is 135790 and the input is 135709, the input reaches
                    // this branch and warns that the two entries differ.
                    mBinding?.hintInput?.let {
                        TopSnackUtil.showWarningTopSnack(
                            it,
                            resources.getString(R.string.psw_pay_edit_double_check_hint_title),
                            33
                        )
                    }
                } else {
                    // 无 accessToken 时用原密码修改，否则重置
                    if (accessToken.isNullOrEmpty()) {
                        showLoadingView("")
                        oldPwd?.let {
                            mViewModel?.updateTradePwd(operatorNo, it, input.toString())
                        }
                    } else {
                        showLoadingView("")
                        mViewModel?.resetTradePwd(
                            serialNumber ?: "", accessToken ?: "", input.toString()
                        )
                    }
                }
            }
        }
    }
}
