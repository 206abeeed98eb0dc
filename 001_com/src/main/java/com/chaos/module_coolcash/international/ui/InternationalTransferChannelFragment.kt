/*
 * Lists the available international transfer channels and lets the user pick one. Loading runs in
 * a fixed chain: initData requests the config, the config observer stores the channel list and
 * then requests all rates, and the rate observer writes a rate onto each stored channel and
 * redraws the list. Tapping a channel records its channel value in channelType, shows loading and
 * saves payer info. When the createPayer result is true, the app routes to the amount screen with
 * channelType as an extra. Any error clears loading and shows a confirm dialog.
 */
package com.chaos.module_coolcash.international.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferChannelBinding
import com.chaos.module_coolcash.international.adapter.ChannelAdapter
import com.chaos.module_coolcash.international.model.ChannelBean
import com.chaos.module_coolcash.international.model.RateListBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel

class InternationalTransferChannelFragment :
    BaseMvvmFragment<FragmentInternationalTransferChannelBinding,
            InternationalTransferModel>() {
    /**
     * Holds the channel of the last tapped item. The createPayer observer reads it when it builds
     * the route extra, so it must be set before savePayerInfo is called.
     */
    var channelType = "10"
    /**
     * This is the same list object handed to the adapter. Setting rate on its items changes what
     * the adapter shows, and notifyDataSetChanged then redraws it.
     */
    var channelList: List<ChannelBean>? = null
    var channelAdapter: ChannelAdapter? = null
    override fun onBindLayout(): Int {
        return R.layout.fragment_international_transfer_channel
    }

    override fun initView() {
        setTitle(getString(R.string.international_transfer))
        channelAdapter = ChannelAdapter()
        mBinding?.rvChannel?.apply {
            adapter = channelAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun initData() {
        mViewModel.getInternationalTransferConfig()
    }

    override fun initViewObservable() {
        mViewModel.internationalTransferConfigLiveData?.observe(this, Observer {
            (it.data as List<ChannelBean>?)?.also { channel ->
                channelList = channel
                channelAdapter?.setNewData(channel)
                // Rates are requested only after the channel list has arrived, so the rate
                // observer normally finds channelList already set.
                mViewModel.getAllRate()
            }
        })
        mViewModel.allRateLiveData?.observe(this, Observer {
            clearStatus()
            (it.data as RateListBean?)?.also { rate ->
                channelList?.also { list ->
                    //拿到两个支付渠道费率
                    for (channel in list) {
                        // Only channels "11" and "10" get a rate. Any other channel keeps whatever
                        // rate it had.
                        if (channel.channel == "11") {
                            channel.rate = rate.wechatRateInfo
                        } else if (channel.channel == "10") {
                            channel.rate = rate.alipayRateInfo
                        }
                    }
                }
                channelAdapter?.notifyDataSetChanged()
            }
        })
        mViewModel.createPayer?.observe(this, Observer {
            clearStatus()
            // Navigation happens only for an exact true result. False or null just clears loading
            // and leaves the user on this screen.
            if (it.data == true) {
                RouterUtil.navigateTo(
                    mRouter.build("/cc/open_international_edit_transfer_amount").withString(
                        "coolcash_international_channel_type", channelType
                    )
                )
            }
        })
        mViewModel.errorLiveData?.observe(this@InternationalTransferChannelFragment, Observer {
            clearStatus()
            this@InternationalTransferChannelFragment.getCommonConfirmDialog(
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


    override fun initListener() {
        super.initListener()
        // This depends on initView having created channelAdapter already. If the adapter is still
        // null, no click listener is attached.
        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            channelType = (adapter.getItem(position) as ChannelBean).channel.toString()
            showLoadingView()
            mViewModel.savePayerInfo(channelType)
        }
    }

}
