/*
 * Runs the first step of setting a new trade password: it collects six digits on a secure integer
 * keyboard, checks them with PayPasswordCheckUtil, and forwards them to the confirmation route.
 * accessToken, oldPwd, serialNumber and operatorNo arrive through the route and are only passed on
 * to the next screen.
 */
package com.chaos.module_coolcash.merchant.main.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentNewPwdSetFirstBinding
import com.chaos.module_coolcash.merchant.main.viewmodel.PwdChangeViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

/**
 * 新密码设置页面
 */
class NewPwdSetFirstFragment : BaseMvvmFragment<FragmentNewPwdSetFirstBinding, PwdChangeViewModel>() {

    @JvmField
    var accessToken: String? = null

    @JvmField
    var oldPwd: String? = null

    @JvmField
    var serialNumber: String? = null

    @JvmField
    var operatorNo: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_new_pwd_set_first
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.update_trade_password))

        // Sets the box margin to zero and registers the widget as its own secure edit target
        // before the keyboard is set to integer-only and shown.
        mBinding?.pwdInput?.run {
            boxMarge = 0f
            setSecureKeyBoardEdt(this)
            getSecureKeyBoardEdt()?.requestFocus()
            initKeyBoard(KeyboardType.INTEGER)
            showKeyBoard()
        }


    }

    override fun initListener() {
        super.initListener()
        mBinding?.pwdInput?.run {
            // Only a full length of 6 triggers anything. A failing check shows a warning snackbar
            // under hintInput and stays on this screen; a passing one sends the new password as
            // "SET_PAY_PSW" along with the old password, token, serial number and operator number.
            setTextLenChangeListener { s, len ->
                if (len == 6) {
                    if (!PayPasswordCheckUtil.isMatchedPayPsw(s.toString())) {
                        mBinding?.hintInput?.run {
                            TopSnackUtil.showWarningTopSnack(this, getString(R.string.input_trade_pwd_sub_hint), 33)
                        }
                    } else {
                        val pwd = s.toString()
                        val postCard = ARouter.getInstance().build("/cc/mer/new_password_set_last")
                            .withString("operator_no", operatorNo) //操作员编号
                            .withString("old_trade_pwd", oldPwd).withString("SET_PAY_PSW", pwd)
                            .withString("accessToken", accessToken)
                            .withString("serial_number", serialNumber)
                        RouterUtil.navigateTo(postCard)

                    }

                }
            }
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
    }



}
