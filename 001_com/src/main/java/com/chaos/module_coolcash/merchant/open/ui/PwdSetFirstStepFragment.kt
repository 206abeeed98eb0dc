/*
 * First step of setting the merchant trade password. The numeric secure keyboard is opened on
 * pwdInput, and once six characters are typed the entry is checked against the pay-password rule.
 * A rejected entry shows a warning over hintInput. An accepted one routes to the second step,
 * carrying operatorNo and the typed password as "operator_no" and "SET_PAY_PSW".
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPwdSetFirstStepBinding
import com.chaos.module_coolcash.merchant.open.viewmodel.PwdSetViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

/**
 *   desc   : 设置交易密码第一次
 */
class PwdSetFirstStepFragment :
    BaseMvvmFragment<FragmentPwdSetFirstStepBinding, PwdSetViewModel>() {

  override fun onBindLayout(): Int {
    return R.layout.fragment_pwd_set_first_step
  }

  /**
   * Set from the "operator_no" argument and only forwarded to the next step, never used here.
   */
  @JvmField
  var operatorNo: String? = ""

  override fun initView() {
    clearStatus()
    setTitle(R.string.merchant_service)
    mBinding?.run {
      pwdInput?.run {
        boxMarge = 0f
        // The input is assigned as secureKeyBoardEdt and focused before initKeyBoard and
        // showKeyBoard are called.
        secureKeyBoardEdt = this
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.INTEGER)
        showKeyBoard()
      }
    }
  }

  override fun initData() {
  }

  override fun initViewObservable() {

  }

  override fun initListener() {
    super.initListener()

    mBinding?.pwdInput?.setTextLenChangeListener { content, length ->
      if (length == 6) {
        val rightPassword = PayPasswordCheckUtil.isMatchedPayPsw(content.toString())
        if (!rightPassword) {
          mBinding?.hintInput?.run {
            TopSnackUtil.showWarningTopSnack(this, getString(R.string.hint_pay_psw_rule), 33)
          }
        } else {
          //跳转到二次输入页
          RouterUtil.navigateTo(
              ARouter.getInstance().build("/cc/mer/password_set_last")
                  .withString("operator_no", operatorNo)
                  .withString("SET_PAY_PSW", content.toString())
          )
        }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // Keeps the keyboard from staying open once the fragment is no longer visible.
    closeKeyBoard()
  }

}
