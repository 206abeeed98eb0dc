/*
 * Shows the transfer limits for one channel type in two lists, one for the payer side and one for
 * the receiver side. The channel type is passed through the arguments bundle by getInstance and
 * read back in initView. initData requests the limits from the shared view model and builds both
 * adapters, each with its own header row. The observer sends beans whose direction is "10" to the
 * payer list and those whose direction is "11" to the receiver list. A value on errorLiveData is
 * shown in a confirm dialog.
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
import com.chaos.module_coolcash.databinding.FragmentTransferLimitBinding
import com.chaos.module_coolcash.international.adapter.TransferLimitAdapter
import com.chaos.module_coolcash.international.model.TransferLimitBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

/**
 * 转账限额
 */
class TransferLimitFragment : BaseMvvmFragment<FragmentTransferLimitBinding, InternationalTransferModel>() {
    companion object {
        /**
         * The key is private, so getInstance is the only way to supply the channel type.
         */
        private const val CHANNEL_TYPE = "channel_type"
        fun getInstance(channelType: String): Fragment {
            val fragment = TransferLimitFragment()
            val bundle = Bundle()
            bundle.putString(CHANNEL_TYPE, channelType)
            fragment.arguments = bundle
            return fragment
        }
    }
    var channelType: String? = ""
    var payerAdapter: TransferLimitAdapter? = null
    var receiverAdapter: TransferLimitAdapter? = null
    override fun onBindLayout(): Int {
        return R.layout.fragment_transfer_limit
    }

    override fun initView() {
        // Null when the arguments or the key are missing, in which case initData makes no request.
        channelType = arguments?.getString(CHANNEL_TYPE)
    }

    override fun initData() {
        // The request is sent before the adapters exist, so the observer reaches them through safe
        // calls.
        channelType?.let { mViewModel.getTransferLimit(it) }
        payerAdapter = TransferLimitAdapter()
        payerAdapter!!.addHeaderView(LayoutInflater.from(context).inflate(R.layout.head_transfer_limit, null))
        mBinding?.rvPayer?.let { rvPayer ->
            rvPayer.layoutManager = LinearLayoutManager(rvPayer.context)
            rvPayer.adapter = payerAdapter
        }
        receiverAdapter = TransferLimitAdapter()
        receiverAdapter!!.addHeaderView(LayoutInflater.from(context).inflate(R.layout.head_transfer_limit, null))
        mBinding?.rvReceiver?.let { rvReceiver ->
            rvReceiver.layoutManager = LinearLayoutManager(rvReceiver.context)
            rvReceiver.adapter = receiverAdapter
        }
    }

    override fun initViewObservable() {
        mViewModel.transferLimitLiveData?.observe(this, Observer {
            clearStatus()
            // Unchecked cast of the payload; a null list leaves both lists showing only their
            // headers.
            val listData = it.data as MutableList<TransferLimitBean>?
            listData?.let {
                // Each matching bean replaces that adapter's data, so when several beans share a
                // direction only the last one is shown, and a direction with no bean keeps its
                // previous rows.
                for (transferLimitBean in listData) {
                    if (transferLimitBean.direction=="10") {
                        val payList = arrayListOf<TransferLimitBean>()
                        // The fresh list holds the same bean four times, giving four rows that are
                        // all backed by one object.
                        repeat(4) {
                            payList.add(transferLimitBean)
                        }
                        payerAdapter?.setNewData(payList)
                    }
                    if (transferLimitBean.direction=="11") {
                        val payList = arrayListOf<TransferLimitBean>()
                        repeat(4) {
                            payList.add(transferLimitBean)
                        }
                        receiverAdapter?.setNewData(payList)
                    }
                }
            }

        })

        // Handled the same way as in TransferChargeFragment: status is cleared and the error value
        // is shown with an OK button whose callbacks do nothing.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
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

    /**
     * Returning false opts this page out of the base class's simple bar, since it is shown inside
     * a host page.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }
}
