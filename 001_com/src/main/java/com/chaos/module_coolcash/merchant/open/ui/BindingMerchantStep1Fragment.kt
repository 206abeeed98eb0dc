/*
 * Collects a merchant ID and looks that merchant up before the second binding step. Typing in the
 * ID field toggles the next button. Tapping it shows a loading view and calls getMerchantInfo with
 * the entered text. The view model's LiveData observers then clear the loading view and either
 * navigate or show the error in a dialog.
 */
package com.chaos.module_coolcash.merchant.open.ui

import android.text.Editable
import android.text.TextWatcher
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentBindingMerchantStep1Binding
import com.chaos.module_coolcash.merchant.open.model.MerchantInfoResBean
import com.chaos.module_coolcash.merchant.open.viewmodel.BindingMerchantViewModel

class BindingMerchantStep1Fragment :
    BaseMvvmFragment<FragmentBindingMerchantStep1Binding, BindingMerchantViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_binding_merchant_step_1
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.binding_merchant_title)
        mBinding?.apply {
            merchantIdEt?.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The next button is enabled only while the field holds text, so clearing the ID
                // disables the lookup again.
                override fun afterTextChanged(editable: Editable?) {
                    mBinding?.nextTv?.isEnabled = editable.toString().isNotEmpty()
                }
            })
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        mViewModel.merchantInfoLiveData?.observe(this) {
            clearStatus()
            // A reply whose data is not a MerchantInfoResBean stops here without navigating.
            it.data as? MerchantInfoResBean ?: return@observe
            // Step 2 receives the merchant bean as a serializable extra under the "merchant_info"
            // key.
            RouterUtil.navigateTo(
                mRouter.build("/cc/mer/binding_step_2")
                    .withSerializable("merchant_info", it.data as? MerchantInfoResBean)
            )
        }
        mViewModel.errorLiveData?.observe(this) {
            // Errors clear the loading view and show the message in a dialog with an OK button.
            clearStatus()
            this@BindingMerchantStep1Fragment.getCommonConfirmDialog(
                mActivity,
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
        mBinding?.let { binding ->
            binding.nextTv.setOnClickListener {
                // The ID is read when the button is clicked, so the text in the field at that
                // moment is what gets sent.
                val merchantId = binding.merchantIdEt?.text
                showLoadingView("")
                mViewModel.getMerchantInfo(merchantId.toString())
            }
        }
    }
}
