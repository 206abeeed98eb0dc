/*
 * This is the first step of changing the trade password: the user types the current six-digit
 * code, and it is sent with operatorNo to checkTradePwd. The typed code is stored in oldPwd before
 * the request, so the observer can forward it later. When the check result carries non-null data,
 * the page routes to the first new-password page with the operator number and that old password.
 */
package com.chaos.module_coolcash.merchant.main.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPwdCheckMerBinding
import com.chaos.module_coolcash.merchant.main.viewmodel.PwdChangeViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

/**
 * Description: 检查原始密码页面
 */
class PwdCheckFragment :
    BaseMvvmFragment<FragmentPwdCheckMerBinding, PwdChangeViewModel>() {

    @JvmField
    @Autowired(name = "operator_no")
    var operatorNo: String = ""

    /**
     * Holds the last full code sent for checking and is overwritten on each six-digit entry.
     */
    var oldPwd: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_pwd_check_mer
    }

    override fun initData() {
    }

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
        mViewModel?.checkTradePwd?.observe(this, Observer {
            clearStatus()
            // A result with null data leaves the user on this page, with only the loading state
            // cleared.
            it.data?.let {
                //校验密码成功，跳转到新密码设置页面
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/mer/new_password_set_first")
                    .withString("operator_no", operatorNo)
                    .withString("old_trade_pwd", oldPwd))

            }
        })
    }

    override fun initListener() {
        super.initListener()
        // Sends a check each time the length reaches six; fewer digits send nothing.
        mBinding?.pwdInput?.setTextLenChangeListener { input, len ->
            if (len == 6) {
                showLoadingView("")
                oldPwd = input.toString()
                mViewModel?.checkTradePwd(operatorNo, oldPwd)
            }
        }
    }
}
