/*
 * Shows a six-digit payment password entry with a secure integer keyboard, sends the digits to the
 * view model for checking, and on success routes to the payment-password setting screen carrying
 * the returned access token. initView focuses the password widget and opens the keyboard. The
 * text-length listener starts the check once six characters are entered. The observer then either
 * clears the input for another try (empty result) or calls go. forgetPwd and skipPath are filled
 * from route arguments by the ARouter autowired injector and are passed on to the next screen.
 */
package com.chaos.module_supper.mine.ui

import android.widget.EditText

import androidx.lifecycle.Observer

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.util.PopNoRecordProxy
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.CheckPayPswFragmentBinding
import com.chaos.module_supper.mine.viewmodel.WalletViewModel
import com.elrania.keyboard.library.keyboard.KeyboardType

class CheckPayPswFragment : BaseMvvmFragment<CheckPayPswFragmentBinding, WalletViewModel>() {

    @JvmField
    var forgetPwd: Boolean = false

    @JvmField
    var skipPath: String? = ""

    override fun initData() {

    }

    override fun onBindLayout(): Int {
        return R.layout.check_pay_psw_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.psw_pay_set_sub_title)
        mBinding?.snowWidget?.boxMarge = 0f
        // The cast throws if the binding or widget is null, since null cannot be cast to the
        // non-null EditText type.
        secureKeyBoardEdt = mBinding?.snowWidget as EditText
        secureKeyBoardEdt?.requestFocus()
        initKeyBoard(KeyboardType.INTEGER, false, true)
        val boardInstance = PopNoRecordProxy.instance()
        boardInstance.noScreenRecord(secureKeyBoard)
        showKeyBoard()
    }

    override fun onStop() {
        super.onStop()
        // Closing the keyboard on stop keeps it from staying open once the fragment is no longer
        // visible.
        closeKeyBoard()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.snowWidget?.setTextLenChangeListener { string, i ->
            // verify once all six digits are entered
            if (i == 6) {
                showLoadingView()
                mViewModel.checkPayPswAvailable(string.toString())
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.checkPayPswAvailable?.observe(this, Observer {
            clearStatus()
            // An empty result means no token came back, so the six digits are wiped and focus
            // returned for re-entry; any non-empty string is treated as the access token.
            if (it.isEmpty()) {
                mBinding?.snowWidget?.setPassword("")
                secureKeyBoardEdt = mBinding?.snowWidget as EditText
                secureKeyBoardEdt?.requestFocus()
            } else go(it)
        })
    }

    fun go(accessToken: String) {
        // The next screen receives the token and both flags from this fragment; a null skipPath is
        // passed along as is.
        val path = mRouter.build("/sp/pay_psw_set1")
            .withString("fragment_param", "payPswEditType")
            .withString("accessToken", accessToken)
            .withBoolean("forget_password", forgetPwd)
            .withString("skip_path", skipPath)
        RouterUtil.navigateTo(path)
    }
}
