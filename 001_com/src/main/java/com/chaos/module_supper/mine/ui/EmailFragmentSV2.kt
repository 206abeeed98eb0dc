/*
 * Starts email verification by requesting a code for the entered address. Opening the page logs a
 * page-view event, and the field is prefilled from MineInfoViewModel's class-level user info bean.
 * A submit click logs a click event, validates the trimmed email, shows a loading view and calls
 * CommonApiLoader.emailSend. On success it routes to "/home/vlidate_email" with the email under
 * "email_param". Both the success and error callbacks call clearStatus(), and the skip button
 * simply pops the page.
 */
package com.chaos.module_supper.mine.ui

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import android.util.ArrayMap
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpNicknameFragmentVTwoBinding
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.showError

/**
 * 邮箱验证
 */
class EmailFragmentSV2 :
    BaseMvvmFragment<SpNicknameFragmentVTwoBinding, MineInfoViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.sp_nickname_fragment_v_two
    }

    /**
     * Both this hook and enableSwipeBack return false, so the page opts out of the base fragment's
     * simple bar and swipe-back gesture.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initViewObservable() {

    }

    override fun initData() {
        // Analytics is wrapped so that any exception from traceEvent is discarded and cannot stop
        // the page from loading. The only parameter is the current time in milliseconds.
        try {
            val paramsMap = ArrayMap<String, Any>()
            paramsMap["time"] = System.currentTimeMillis()
            LKDataManager.traceEvent(
                "other",
                "EmailVerificationPageView",
                "EmailVerificationPageView",
                paramsMap,
                this
            )
        } catch (ignore: Exception) {
        }
    }

    override fun initView() {
        // Skip leaves the page without sending a code.
        mBinding?.skip?.setOnClickListener { pop() }
        clearStatus()

        // The email comes from the bean on the MineInfoViewModel class, not this fragment's view
        // model instance. Only non-empty values are prefilled.
        MineInfoViewModel.mViewModelUserInfoBean?.email?.let {
            if (it.isNotEmpty()) {
                mBinding?.input?.editText?.setText(it)
            }
        }


        mBinding?.let { vb ->

            showSoftInput(vb.input.editText)
            vb.input.editText.apply {
                setHint(R.string.mine_please_enter_your_email_account)
                setSingleLine(true)
            }
            // textChanges emits the current text on subscribe, so a prefilled email enables submit
            // immediately.
            vb.input.editText.textChanges().subscribe {
                vb.submit.isEnabled = !(it.isNullOrEmpty())
            }.accept()

            vb.submit.clicks().subscribe {
                // 点击埋点
                try {
                    // The click is tracked before validation, so clicks with an invalid email are
                    // counted too.
                    LKDataManager.traceEvent(
                        "click",
                        "@click",
                        "EmailVerificationPageObtainVerificationCodeButtonClick",
                        ArrayMap(),
                        this
                    )
                } catch (ignore: Exception) {
                }
                //check email
                if (!ValidateUtils.emailValidate(vb.input.editText.text.toString().trim())) {
                    TopSnackUtil.showTopSnack(vb.submit, getString(R.string.email_format_error))
                    return@subscribe
                }

                // 加载框
                val email = vb.input.editText.text.toString().trim()
                // The trimmed email is captured before the request, so the route receives the
                // address that was actually sent.
                showLoadingView("")
                CommonApiLoader.emailSend(email, "OTHER").subscribe({
                    RouterUtil.navigateTo(
                        mRouter.build("/home/vlidate_email")
                            .withString("email_param", email)
                    )
                    clearStatus()
                }, {
                    clearStatus()
                    // The error is shown against the root view, and only if the binding still
                    // exists.
                    mBinding?.root?.let { it1 -> it.showError(it1) }
                }).accept()

            }.accept()
        }
    }

    /**
     * The keyboard opened in initView is hidden whenever the page stops.
     */
    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initListener() {
        super.initListener()
    }


    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

}
