package com.chaos.superapp.user.fragment

import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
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

/**
 * Screen for editing the user's nickname; on success it writes the new value to
 * GlobalVarUtils.userInfo and to the view model's mineInfo, then pops itself.
 */
class NickNameFragment : BaseMvvmFragment<NicknameFragmentBinding, MineInfoViewModel>() {
    override fun onBindLayout(): Int {
        return R.layout.nickname_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.nick_name)
        var userNickname = GlobalVarUtils.userInfo.nickName
        userNickname?.run {
            mBinding?.input?.editText?.setText(userNickname)
        }
        mBinding?.run {
            val inputRv = input.editText
            showSoftInput(inputRv)

            inputRv.setHint(R.string.your_nickname)
            inputRv.setSingleLine(true)

            // Submit is only enabled while the input is not empty or only spaces
            inputRv.textChanges().subscribe {
                submit.isEnabled = !it.isNullOrBlank()
            }
            submit.clicks().subscribe {
                // With no loaded mineInfo, a bean of empty fields is used so the new nickname can
                // still be posted to observers.
                val mineInfoBean = mViewModel.mineInfo?.value ?:
                MineInfoBean("", "", "", "", "", "", "", "", "")
                mineInfoBean?.nickname = inputRv.text.toString().trim()
                val userInfo = GlobalVarUtils.userInfo

                // userInfo parses a fresh copy of the stored profile, so the new nickname goes out
                // with the request and the stored profile is unchanged if the update fails.
                userInfo.nickName = inputRv.text.toString().trim()
                // Disposed when the page is destroyed, so a late reply never pops another screen.
                LoginLoader.instance.updateUserInfo(userInfo)
                    .subscribe({ result ->
                        mViewModel.mineInfo?.postValue(mineInfoBean)
                        // The screen closes only on success; on error it stays open and the error
                        // is shown against the submit button.
                        pop()
                    }, {
                        showError(it, mBinding?.submit!!)
                    }).accept()
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard opened in initView when the screen is no longer visible.
        hideSoftInput()
    }

    override fun initData() {}

    override fun initViewObservable() {}

    override fun initListener() {
        super.initListener()
        mBinding.run {

        }
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }
}
