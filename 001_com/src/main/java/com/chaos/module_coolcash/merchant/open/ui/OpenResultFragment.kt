/*
 * Shows the result of a merchant-service opening application and lets a rejected applicant
 * resubmit. initData reads the injected openResBean to pick the logo and texts. For a rejection,
 * the resubmit button calls getMerApplyDetail on the view model. The observers in
 * initViewObservable then either route to the service-open page with the fetched detail or show
 * the error text in a dialog. If openResBean is null when initData runs, none of the views are
 * filled in.
 */
package com.chaos.module_coolcash.merchant.open.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentMerchantServiceOpenResultBinding
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.merchant.open.viewmodel.MerchantServiceOpenViewModel

/**
 *   desc   : 申请开通-结果页
 *
 */
class OpenResultFragment : BaseMvvmFragment<FragmentMerchantServiceOpenResultBinding, MerchantServiceOpenViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_service_open_result
    }

    /**
     * Filled from the "open_res_bean" argument by the matching injector class; null leaves the
     * page with its layout defaults.
     */
    @JvmField
    var openResBean: MerchantBindingInfoRes? = null

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.open_merchant_service))
    }

    override fun initData() {
        mBinding?.run {
            context?.let { ctx ->
                openResBean?.run {
                    // Only "21" and "22" change the logo and first line; any other status leaves
                    // them as laid out, while desLast still gets desc.
                    when (status) {
                        "21" -> {
                            //审核中
                            ivResultLogo.setImageDrawable(ContextCompat.getDrawable(ctx, R.mipmap.mer_opening_logo))
                            desFirst.text = getString(R.string.open_ing)
                        }
                        "22" -> {
                            ivResultLogo.setImageDrawable(ContextCompat.getDrawable(ctx, R.mipmap.mer_reject_open_logo))
                            desFirst.text = getString(R.string.open_rejected)
                            // Only this branch makes the resubmit button visible.
                            reSubmit.visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                    // Set for every status, including the empty else branch.
                    desLast.text = desc
                }

            }
        }
    }

    override fun initViewObservable() {
        mViewModel.merApplyDetailLiveData?.observe(this, Observer {
            clearStatus()
            val merApplyDetailBean = it.data
            // Opens the home route first and then the service-open route, which gets the fetched
            // detail as a Serializable under "merchant_apply_detail_bean".
            RouterUtil.navigateTo("/cc/home")
            RouterUtil.navigateTo(mRouter
                    .build("/cc/mer/service_open")
                    .withSerializable("merchant_apply_detail_bean", merApplyDetailBean))
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // The error text is the dialog message, and both button callbacks do nothing.
            this@OpenResultFragment.getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {

            }, {

            }, true).show()
        })

    }


    override fun initListener() {
        super.initListener()

        mBinding?.reSubmit?.setOnClickListener {
            openResBean?.run {
                showLoadingView("")
                // A null mainMerchantNo is sent as an empty string rather than skipping the
                // request.
                mViewModel.getMerApplyDetail(mainMerchantNo ?: "")
            }
        }
    }
}
