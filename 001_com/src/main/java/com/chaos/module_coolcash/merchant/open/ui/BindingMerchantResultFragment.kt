/*
 * Shows the merchant binding result screen and routes onward once binding info comes back. Tapping
 * the merchant service button shows a loading view and asks BindingMerchantViewModel for binding
 * info. Two LiveData observers clear that loading view: one routes on the reply and the other
 * shows the error in a dialog.
 */
package com.chaos.module_coolcash.merchant.open.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentBindingMerchantResultBinding
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.open.viewmodel.BindingMerchantViewModel

class BindingMerchantResultFragment : BaseMvvmFragment<FragmentBindingMerchantResultBinding, BindingMerchantViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_binding_merchant_result
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.binding_merchant_title)
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        mViewModel.merchantBindingInfoLiveData?.observe(this) {
            clearStatus()
            // A reply whose data is not a MerchantBindingInfoRes is ignored once the loading view
            // is cleared.
            it.data as? MerchantBindingInfoRes ?: return@observe
            val data = it.data as MerchantBindingInfoRes
            if (data.status == "10") {
                val merchantList = data.merchantList
                // A null or empty merchant list leaves the screen as it is, and only the first
                // merchant decides the route.
                if (merchantList == null || merchantList.isEmpty()) return@observe
                val merchantInfoResBean = merchantList[0]
                // If hasTradePwd is true, the home route is opened and then the merchant home, in
                // that order. If it is false or null, the flow goes to first password setup with
                // that merchant's operator number.
                if (merchantInfoResBean.hasTradePwd == true) {
                    RouterUtil.navigateTo("/cc/home")
                    RouterUtil.navigateTo(mRouter.build("/cc/mer/home"))
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/cc/mer/password_set_first")
                            .withString("operator_no", merchantInfoResBean.operatorNo)
                    )
                }
            } else {
                // Any status other than "10" closes this fragment.
                pop()
            }
        }
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            // The error text is the dialog message, the title and cancel text are empty, and both
            // callbacks do nothing.
            this@BindingMerchantResultFragment.getCommonConfirmDialog(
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
            binding.gotoMerchantService.setOnClickListener {
                showLoadingView("")
                mViewModel.getMerchantBindingInfo()
            }
        }
    }

}
