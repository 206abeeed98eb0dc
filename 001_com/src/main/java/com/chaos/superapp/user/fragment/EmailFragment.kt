/*
 * Lets the user edit the email on their profile, reusing the nickname layout. The field is
 * prefilled from the stored user info, and the submit button is enabled only while the field has
 * text. On submit, the trimmed text is validated first. A bad address shows a top snack and sends
 * nothing. A valid address is set on the user info and sent through LoginLoader. On success, the
 * view model's profile is updated and the page pops. On failure, the error is shown against the
 * submit button.
 */
package com.chaos.superapp.user.fragment

import androidx.lifecycle.ViewModelProvider

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.NicknameFragmentBinding
import com.chaos.superapp.user.model.MineInfoBean
import com.chaos.superapp.user.viewmodel.MineInfoViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

class EmailFragment : BaseMvvmFragment<NicknameFragmentBinding, MineInfoViewModel>() {

    override fun onBindLayout() = R.layout.nickname_fragment

    override fun initView() {
        clearStatus()
        setTitle(R.string.email)
        val userInfo = GlobalVarUtils.getUserInfo()
        if (userInfo != null) {
            if (userInfo.email != null) {
                mBinding?.input?.editText?.setText(userInfo.email)
            }
        }

        mBinding?.apply {
            showSoftInput(input.editText)
            input.editText.setHint(R.string.email)
            input.editText.isSingleLine = true
            // textChanges emits the current text on subscribe, so a prefilled email enables the
            // button at once.
            input.editText.textChanges().subscribe {
                submit.isEnabled = !it.isNullOrEmpty()
            }
            submit.clicks().subscribe {
                if (!ValidateUtils.emailValidate(input.editText.text.toString().trim())) {
                    TopSnackUtil.showTopSnack(submit, getString(R.string.email_format_error))
                    return@subscribe
                }
                val info = GlobalVarUtils.getUserInfo()
                // getUserInfo() parses a fresh copy of the stored profile, so the new email goes out
                // with the request and the stored profile is unchanged if the update fails.
                info.email = input.editText.text.toString().trim()
                // Disposed when the page is destroyed, so a late reply never pops another screen.
                LoginLoader.getInstance().updateUserInfo(info).subscribe({
                    // With no profile in the view model yet, a blank bean with nine empty fields
                    // stands in so the new email still has somewhere to land.
                    val bean = if (mViewModel.mineInfo?.value == null) {
                        MineInfoBean("", "", "", "", "", "", "", "", "")
                    } else {
                        mViewModel?.mineInfo?.value
                    }
                    mViewModel.mineInfo?.postValue(bean)
                    // This is the same object posted just above, so the bean observers receive
                    // carries the new address.
                    bean?.email = input.editText.text.toString().trim()
                    pop()
                }) {
                    // The error is anchored on the submit button, the view the user just pressed.
                    showError(it, mBinding?.submit!!)
                }.accept()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initData() {}
    override fun initViewObservable() {}
    override fun initListener() {
        super.initListener()
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

}
