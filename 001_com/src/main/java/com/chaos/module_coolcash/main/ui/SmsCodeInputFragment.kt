/*
 * Screen for entering an SMS code. When the code view reports a complete entry, the code goes to
 * the view model. A successful check opens the first pay-password step with the returned token and
 * serial number, plus the forget_password and skip_path values this fragment received. The
 * keyboard is requested on the code view's first child at start and whenever the view behind it is
 * touched. Errors clear the loading view and are shown in a dialog.
 */
package com.chaos.module_coolcash.main.ui

import android.view.MotionEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentSmsCodeInputBinding
import com.chaos.module_coolcash.main.viewmodel.SmsCodeInputViewModel
import com.jyn.vcview.VerificationCodeView

class SmsCodeInputFragment :
    BaseMvvmFragment<FragmentSmsCodeInputBinding, SmsCodeInputViewModel>() {

    /**
     * Not used here except to be passed on unchanged to the next step.
     */
    @Autowired(name = "forget_password")
    @JvmField
    var forgetPwd: Boolean = false

    @Autowired(name = "skip_path")
    @JvmField
    var skipPath: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_sms_code_input
    }

    override fun initView() {
        // This requests the keyboard on the code view's first child, so entry starts in the first
        // cell.
        mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
        clearStatus()
        setTitle(getString(R.string.input_sms_code))
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        mViewModel.checkSmcCodeData?.observe(this) {
            // This clears the loading view shown in onComplete. If data is null, the user stays on
            // this screen.
            clearStatus()
            it.data?.let { response ->
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/pay_pwd_step_first")
                        .withString("accessToken", response.token)
                        .withString("serial_number", response.serialNumber)
                        .withBoolean("forget_password", forgetPwd)
                        .withString("skip_path", skipPath)
                )
            }
        }
        //请求失败异常监听
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            // Both DOWN and MOVE request the keyboard again. Returning false leaves the touch
            // unconsumed, so other handlers still receive it.
            igvCodeViewBack.setOnTouchListener { _, event ->
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        mBinding?.codeView?.getChildAt(0)?.let { showSoftInput(it) }
                    }
                }
                return@setOnTouchListener false
            }
        }
        mBinding?.codeView?.setOnCodeFinishListener(object :
            VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View?, content: String?) {
                // The loading view stays up until one of the two observers calls clearStatus.
                showLoadingView("")
                mViewModel.checkSmsCode(content.toString())
            }

            override fun onTextChange(view: View?, content: String) {

            }
        })
    }
}
