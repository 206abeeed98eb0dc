/*
 * Lets the user edit their profession in a single text field and save it through the login
 * service. initView fills the field from the global user info and enables submit only while the
 * text is not blank. On submit it trims the text and writes it into both the view model's info
 * bean and the global user record, then calls updateUserInfo. Only after that call succeeds is the
 * bean posted to the view model's LiveData and the fragment popped. A failure shows the error on
 * the submit button and leaves the screen open.
 */
package com.chaos.module_supper.mine.ui

import android.annotation.SuppressLint
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpNicknameFragmentBinding
import com.chaos.module_supper.mine.model.MineInfoBean
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.showError
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

class JobFragmentS : BaseMvvmFragment<SpNicknameFragmentBinding, MineInfoViewModel>() {

    override fun onBindLayout(): Int = R.layout.sp_nickname_fragment
    @SuppressLint("CheckResult")
    override fun initView() {
        clearStatus()
        setTitle(R.string.user_info_job)
        val userInfo = GlobalVarUtils.userInfo

        mBinding?.input?.editText?.setText(userInfo.profession)
        mBinding?.let { databing ->
            with(databing) {
                showSoftInput(input.editText)
                input.editText.let {
                    it.setHint(R.string.user_info_job)
                    it.setSingleLine(true)
                    // textChanges emits the current text when subscribed, so the button state
                    // comes straight from the prefilled profession; empty or whitespace-only text
                    // disables submit.
                    it.textChanges()
                        .subscribe { t ->
                            databing.submit.isEnabled = !(t == null || t.isBlank())
                        }
                    submit.clicks().subscribe {
                        // When the view model holds no info yet, a bean with all eleven fields
                        // empty is used, so the new job value still has a bean to go into.
                        val data = if (mViewModel.getMineInfo()?.value == null) {
                            MineInfoBean("", "", "", "", "", "", "", "", "", "", "")
                        } else mViewModel.getMineInfo()?.value

                        data?.job = input.editText.text.toString().trim()

                        val userLocal = GlobalVarUtils.userInfo

                        // Both copies get the trimmed text, so "  Nurse " is stored as "Nurse".
                        userLocal.profession = input.editText.text.toString().trim()
                        LoginLoader.instance.updateUserInfo(userLocal).subscribe({
                            // Observers of the shared info see the new job only after the server
                            // accepted it.
                            mViewModel.getMineInfo()?.postValue(data)
                            pop()
                        }, {
                            it.showError(mBinding?.submit!!)
                        })
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard opened by showSoftInput in initView once the screen stops.
     */
    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }


    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()

        mBinding?.let {

        }
    }

    override fun onBindViewModel(): Class<MineInfoViewModel> = MineInfoViewModel::class.java

}
