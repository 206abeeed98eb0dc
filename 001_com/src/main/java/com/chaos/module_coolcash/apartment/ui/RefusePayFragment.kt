/*
 * A screen where the user types a reason for refusing a payment and submits it. The generated
 * injector sets paymentId from the "id" route argument. Submit stays enabled only while the note
 * is non-empty. Tapping it shows loading and calls submitRefuseReason on the view model. Success
 * opens the upload-result screen in refusal mode, and an error shows a confirm dialog; both
 * observers first clear the loading state.
 */
package com.chaos.module_coolcash.apartment.ui

import android.text.Editable
import android.text.TextWatcher
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.databinding.FragmentRefusePayBinding

class RefusePayFragment :
        BaseMvvmFragment<FragmentRefusePayBinding, ApartmentPayViewModel>() {

    @JvmField
    var paymentId: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_refuse_pay
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.apartment_pay)
        mBinding?.etNote?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only text still counts as non-empty and enables submit.
                mBinding?.tvSubmit?.isEnabled = editable.toString().isNotEmpty()
            }
        })
        // Opens the keyboard on the note field as soon as the view is set up.
        mBinding?.etNote?.let { InputMethodUtils.showSoftInput(it) }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        mViewModel.submitRefuseReasonLiveData?.observe(this@RefusePayFragment) {
            clearStatus()
            // REFUSE_SUBMIT tells UploadResultFragment to show the refusal tips instead of the
            // upload tips.
            RouterUtil.navigateTo(
                    mRouter.build("/cc/apartment_pay_voucher_upload_result")
                            .withInt("type", UploadResultFragment.REFUSE_SUBMIT)
            )
        }

        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(
                    mActivity,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {}, {},
                    true
            ).show()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            binding.tvSubmit.setOnClickListener {
                // Reads the note at tap time, so the submitted text is whatever the field holds
                // now.
                val reason = mBinding?.etNote?.text.toString()
                showLoadingView("")
                mViewModel.submitRefuseReason(paymentId, reason)
            }
        }
    }
}
