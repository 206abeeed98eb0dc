/*
 * Second step of setting the merchant trade password. The six-character entry must pass the
 * pay-password rule and equal payPswTo, the value typed on the first step. When both hold,
 * setMerchantTradePwd is sent with operatorNo. On success the page routes home and then to the
 * merchant home page; a view-model error is shown in a dialog instead.
 */
package com.chaos.module_coolcash.merchant.open.ui

import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PayPasswordCheckUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentPwdSetLastStepBinding
import com.chaos.module_coolcash.merchant.open.viewmodel.PwdSetViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

/**
 *   desc   : 设置交易密码第二次
 */
class PwdSetLastStepFragment :
    BaseMvvmFragment<FragmentPwdSetLastStepBinding, PwdSetViewModel>() {

  override fun onBindLayout(): Int {
    return R.layout.fragment_pwd_set_last_step
  }

  @JvmField
  var operatorNo: String? = ""

  /**
   * Comes from the "SET_PAY_PSW" argument. With the empty default, no six-character entry can
   * match, so every attempt shows the mismatch warning.
   */
  @JvmField
  var payPswTo: String? = ""

  override fun initView() {
    clearStatus()
    setTitle(R.string.merchant_service)
    mBinding?.run {
      pwdInput?.run {
        boxMarge = 0f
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
    mViewModel.setMerchantTradeLiveData?.observe(this, Observer {

      clearStatus()

      // The home route is opened before the merchant home route.
      RouterUtil.navigateTo("/cc/home")
      RouterUtil.navigateTo(mRouter.build("/cc/mer/home"))
    })
    //观察错误liveData
    mViewModel.errorLiveData?.observe(this, Observer {
      clearStatus()

      // Both button callbacks of the error dialog do nothing.
      this@PwdSetLastStepFragment.getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {

      }, {

      }, true).show()
    })
  }

  override fun initListener() {
    super.initListener()

    mBinding?.run {
      pwdInput?.setTextLenChangeListener { content, length ->
        if (length == 6) {
          val rightPassword = PayPasswordCheckUtil.isMatchedPayPsw(content.toString())
          if (!rightPassword) {
            mBinding?.hintInput?.run {
              TopSnackUtil.showWarningTopSnack(this, getString(R.string.hint_pay_psw_rule), 33)
            }
          } else {
            // The rule is checked first, so an entry that breaks it gets the rule warning even
            // when it equals payPswTo.
            if (content.toString() != payPswTo) {
              //两次不相等
              mBinding?.hintInput?.run {
                TopSnackUtil.showWarningTopSnack(this, resources.getString(R.string.psw_pay_edit_double_check_hint_title), 33)
              }
            } else {
              showLoadingView("", false)
              // A null operatorNo is sent as an empty string.
              mViewModel.setMerchantTradePwd(operatorNo ?: "", content.toString())
            }
          }
        }

      }
    }

  }

}
