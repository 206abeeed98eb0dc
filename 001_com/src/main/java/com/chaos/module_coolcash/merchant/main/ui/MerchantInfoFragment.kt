/*
 * Shows a merchant's details as a list of label and value rows. initView attaches a
 * StoreDetailAdapter to the RecyclerView, initData asks the shared view model for the detail, and
 * the result comes back later through merchantDetailLiveData rather than as a return value. The
 * success observer turns the response into rows and replaces the adapter's data. The error
 * observer shows a confirm dialog instead.
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.KeyValueBean
import com.chaos.module_coolcash.databinding.FragmentMerchantInfoBinding
import com.chaos.module_coolcash.merchant.main.model.MerchantDetailResponse
import com.chaos.module_coolcash.merchant.main.viewmodel.MerchantServiceHomeViewModel
import com.chaos.module_coolcash.merchant.store.adapter.StoreDetailAdapter
import com.chaos.net_utils.net.BaseResponse

class MerchantInfoFragment : BaseMvvmFragment<FragmentMerchantInfoBinding,MerchantServiceHomeViewModel>(){

    /**
     * Stays null until initView runs, and the observer reaches it through a safe call, so data
     * that arrives before initView is not shown.
     */
    private var merchantDetailAdapter: StoreDetailAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_info
    }

    override fun initView() {
        setTitle(R.string.merchant_info)

        merchantDetailAdapter = StoreDetailAdapter()

        mBinding?.merchantDetailRv?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = merchantDetailAdapter
        }
    }

    override fun initData() {
        mViewModel.getMerchantDetail()
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initViewObservable() {
        mViewModel.merchantDetailLiveData?.observe(this, Observer<BaseResponse<*>> {
            clearStatus()
            // When the response carries no data, the let block is skipped and the rows already
            // shown are left unchanged.
            val data = it.data as MerchantDetailResponse?
            data?.let { info ->
                val list = mutableListOf<KeyValueBean>()
                list.add(KeyValueBean(getString(R.string.merchant_num), info.merchantNo))
                list.add(KeyValueBean(getString(R.string.merchant_name), info.merchantName))
                // Only the exact status "10" reads as enabled. Any other value, null included,
                // shows the closed text.
                list.add(KeyValueBean(getString(R.string.cc_status), if(info.merStatus == "10") getString(
                    R.string.store_status_enable) else getString(R.string.store_status_close)))
                list.add(KeyValueBean(getString(R.string.address), info.addressGlobal))
                list.add(KeyValueBean(getString(R.string.moblie), info.merMobile))
                list.add(KeyValueBean(getString(R.string.email_cc), info.email))
                // The six rows always appear in this fixed order and replace whatever the adapter
                // held before.
                merchantDetailAdapter?.setNewData(list)
            }
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // The error text is the dialog message, with only an OK label and two callbacks that
            // do nothing.
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{

            },{

            },true).show()
        })
    }
}
