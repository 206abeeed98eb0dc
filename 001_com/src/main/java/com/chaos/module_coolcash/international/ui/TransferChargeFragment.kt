/*
 * Shows the rate-and-fee entries for one channel type in a list. getInstance stores the channel
 * type in the arguments bundle, and initView reads it back and attaches an adapter with a header
 * row to the RecyclerView. initData asks the shared view model for that type's rates, and the
 * rateAndFeeData observer pushes the returned feeInfos into the adapter. A value on errorLiveData
 * is shown in a confirm dialog instead.
 */
package com.chaos.module_coolcash.international.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentTransferChargeBinding
import com.chaos.module_coolcash.international.adapter.TransferChargeAdapter
import com.chaos.module_coolcash.international.model.RateAndFeeBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

/**
 * 转账手续费
 */
class TransferChargeFragment : BaseMvvmFragment<FragmentTransferChargeBinding, InternationalTransferModel>() {
    companion object {
        /**
         * Argument key written by getInstance and read by initView; both must use the same string.
         */
        const val CHANNEL_TYPE = "channel_type"
        fun getInstance(channelType: String): Fragment {
            val fragment = TransferChargeFragment()
            val bundle = Bundle()
            bundle.putString(CHANNEL_TYPE, channelType)
            fragment.arguments = bundle
            return fragment
        }
    }

    var channelType: String? = ""
    var mAdapter: TransferChargeAdapter? = null

    override fun onBindLayout(): Int = R.layout.fragment_transfer_charge

    override fun initView() {
        // With no arguments or no key this is null, so initData sends no request and the list
        // keeps only its header.
        channelType = arguments?.getString(CHANNEL_TYPE)
        mAdapter = TransferChargeAdapter()
        // The header is inflated with a null parent and added before the adapter is attached, so
        // it sits above every fee row.
        mAdapter!!.addHeaderView(LayoutInflater.from(context).inflate(R.layout.head_transfer_charge, null))
        mBinding?.rvCharge?.let { rvCharge ->
            rvCharge.layoutManager = LinearLayoutManager(rvCharge.context)
            rvCharge.adapter = mAdapter
        }
    }

    override fun initData() {
        // The result arrives through rateAndFeeData, which is observed in initViewObservable.
        channelType?.let { mViewModel.getRateFee(it) }
    }

    override fun initViewObservable() {
        mViewModel.rateAndFeeData?.observe(this, Observer {
            clearStatus()
            // A null payload leaves the current rows untouched; only a non-null bean replaces them
            // with its feeInfos.
            val rateAndFeeBean = it.data as RateAndFeeBean?
            rateAndFeeBean?.let {rate ->
                mAdapter?.setNewData(rate.feeInfos)
            }
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // Passes the error value to the common confirm dialog together with the OK string;
            // both callbacks are empty, so dismissing it does nothing else.
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun enableSimplebar(): Boolean = false
}
