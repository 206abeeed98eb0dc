/*
 * Shows a success message after either a voucher upload or a refusal submission, chosen by the
 * type route argument. Done sets ApartmentPayFragment.isRefresh and routes back to the apartment
 * pay screen.
 */
package com.chaos.module_coolcash.apartment.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.apartment.viewmodel.ApartmentPayViewModel
import com.chaos.module_coolcash.databinding.FragmentUploadResultBinding

/**
 * payment voucher upload result
 * */
class UploadResultFragment: BaseMvvmFragment<FragmentUploadResultBinding, ApartmentPayViewModel>() {

    companion object {
        const val UPLOAD_VOUCHER = 0
        const val REFUSE_SUBMIT = 1
    }

    /**
     * If the argument is missing, Bundle.getInt yields 0, which selects the upload text; any value
     * besides 0 or 1 leaves the tips empty.
     */
    @JvmField
    var type : Int = -1

    /**
     * Returning true marks the back press as handled, so the user leaves only through Done.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_upload_result
    }

    override fun initView() {
        clearStatus()

        val tips = when(type) {
            UPLOAD_VOUCHER-> getString(R.string.payment_voucher_upload_success_tips)
            REFUSE_SUBMIT-> getString(R.string.refuse_reason_submit_success)
            else -> ""
        }
        mBinding?.tvTips?.text = tips
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        mBinding?.tvDone?.setOnClickListener {
            // The flag is set before navigating so the payment screen can reload when it appears.
            ApartmentPayFragment.isRefresh = true
            RouterUtil.navigateTo(mRouter.build("/cc/apartment_pay"))
        }
    }
}
