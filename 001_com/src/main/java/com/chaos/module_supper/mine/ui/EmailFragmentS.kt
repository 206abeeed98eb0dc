/*
 * Lets the user change their email and save it to the user profile. The field is prefilled from
 * the global user info, and the submit button is enabled only while the field has text. A click
 * checks the email format, writes the trimmed email onto the global user info object, and sends
 * that object through LoginLoader.updateUserInfo. On success the new email goes into the view
 * model's MineInfoBean LiveData and the page pops. On failure the error is shown against the
 * submit button.
 */
package com.chaos.module_supper.mine.ui

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpNicknameFragmentBinding
import com.chaos.module_supper.mine.model.MineInfoBean
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.showError
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils

class EmailFragmentS : BaseMvvmFragment<SpNicknameFragmentBinding, MineInfoViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.sp_nickname_fragment
    }

    override fun initViewObservable() {

    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.email)
        val userInfo = GlobalVarUtils.getUserInfo()
        userInfo?.let {
            // The field is prefilled only when the stored email is non-null; otherwise it starts
            // empty and submit stays disabled.
            if (userInfo.email != null) {
                val email = userInfo.email
                mBinding?.input?.editText?.setText(email)
            }
        }

        mBinding?.apply {
            showSoftInput(input.editText)

            input.editText.apply {
                setHint(R.string.email)
                setSingleLine(true)
            }

            // RxBinding's textChanges emits the current text on subscription, so a prefilled email
            // enables submit at once.
            input.editText.textChanges().subscribe {
                submit.isEnabled = !(it.isNullOrEmpty())
            }

            // The trimmed text is validated first; an invalid format shows a top snack and
            // returns, so no request is sent.
            submit.clicks().subscribe {
                //check email
                if (!ValidateUtils.emailValidate(input.editText.text.toString().trim())) {
                    TopSnackUtil.showTopSnack(submit, getString(R.string.email_format_error))
                    return@subscribe
                }
                val userInfo =
                    GlobalVarUtils.getUserInfo()
                userInfo.apply {
                    email = input.editText.text.toString().trim()
                }
                // Disposed when the page is destroyed, so a late reply never pops another screen.
                LoginLoader.getInstance().updateUserInfo(userInfo)
                    .subscribe({
                        var value: MineInfoBean? = null
                        // When the view model holds no MineInfoBean yet, a bean filled with empty
                        // strings is built so the new email can still be posted. Otherwise the
                        // existing bean is reused and only its email changes.
                        value = if (mViewModel.getMineInfo()?.value == null) {
                            MineInfoBean(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                            )
                        } else {
                            mViewModel?.getMineInfo()?.value
                        }
                        value?.email = input.editText.text.toString().trim()
                        // postValue hands the updated bean to observers of getMineInfo() before
                        // pop() closes this page.
                        mViewModel.getMineInfo()?.postValue(value)
                        pop()

                    }, {

                       // The error is anchored to the submit button, and it is shown only while
                       // the binding still exists.
                       mBinding?.submit?.let { it1 ->
                           it.showError(it1)
                       }

                    }).accept()
            }


        }
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initData() {

    }


    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

}
