/*
 * Shows a verification-code screen that confirms adding a merchant withdrawal bank card. Route
 * injection fills in the card parameters and phone number first. initView then puts the phone
 * number into the title and opens the keyboard on the first code box. When the code is complete,
 * onComplete sends it with the card fields to the view model. Success goes to the withdraw bank
 * list, and an error shows a confirm dialog with the message.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.view.MotionEvent
import android.view.View

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentBankAddCheckBinding
import com.chaos.module_coolcash.merchant.transfer.model.BankAddParamsBean
import com.chaos.module_coolcash.merchant.transfer.viewmodel.WithdrawViewModel
import com.jyn.vcview.VerificationCodeView

class BankAddCheckFragment : BaseMvvmFragment<FragmentBankAddCheckBinding, WithdrawViewModel>() {

    /**
     * Set from the "bank_add_params" route argument; if it is null, a completed code sends no
     * request.
     */
    @JvmField
    var mBankAddParamsBean: BankAddParamsBean?= null

    @JvmField
    var phoneNum: String? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_bank_add_check
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.identity_check)

        mBinding?.apply {
            titleTv.text = getString(R.string.bank_add_check_input_hint, phoneNum ?: "")

            // Focusing the first child box lets typing start at the first digit.
            val firstChild = codeView.getChildAt(0)
            firstChild?.apply {
                showSoftInput(this)
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.checkAddBankLiveData?.observe(this) {
            clearStatus()
            RouterUtil.navigateTo(mRouter.build("/cc/mer/withdraw_bank_list"))
        }

        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {
                },
                {
                },
                true
            ).show()
        }
    }
    override fun initListener() {
        super.initListener()

        //点击右边图片获取焦点
        mBinding?.igvCodeViewBack?.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {//手指按下或滑动
                    mBinding?.codeView?.getChildAt(0)?.apply {
                        showSoftInput(this)
                    }
                }
            }
            // Returning false does not consume the touch, so other handling of the event still
            // runs.
            false
        }

        mBinding?.codeView?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener{
            override fun onTextChange(view: View?, content: String) {
            }

            override fun onComplete(view: View?, content: String?) {
                // After this point the loading view is cleared only by clearStatus in the two
                // observers above.
                mBankAddParamsBean?.apply {
                    showLoadingView("")
                    mViewModel.checkAddMerWithdrawBankCards(currency, accountName, accountNumber, bankCode, content.toString())
                }
            }
        })
    }
    override fun initData() {
    }

}
