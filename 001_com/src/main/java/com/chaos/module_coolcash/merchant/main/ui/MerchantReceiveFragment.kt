/*
 * Shows the current merchant's received totals for today in USD and KHR, along with a switch for
 * the voice setting. initData formats today's date and requests the day count for
 * GlobalVarUtils.merchantNo. The observer writes the formatted amounts and counts into the
 * binding, and errors open a confirm dialog. The switch reads and writes the process-wide
 * GlobalVarUtils.openVoiceMer, and the record row navigates to the route "/cc/mer/record".
 */
package com.chaos.module_coolcash.merchant.main.ui

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentMerchantReceiveBinding
import com.chaos.module_coolcash.merchant.main.model.ReceiveCountResBean
import com.chaos.module_coolcash.merchant.main.viewmodel.MerchantReceiveViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Calendar

@NBSInstrumented
class MerchantReceiveFragment : BaseMvvmFragment<FragmentMerchantReceiveBinding,MerchantReceiveViewModel>(){

    override fun onBindLayout(): Int {
        return R.layout.fragment_merchant_receive
    }

    override fun initView() {
        setTitle(getString(R.string.today_receiving))

        // Starts from the stored global flag, so the switch shows the last value its listener
        // wrote.
        mBinding?.switchTb?.isChecked = GlobalVarUtils.openVoiceMer
    }

    override fun initData() {
        val calendar = Calendar.getInstance()
        val format = DateFormatUtils.getSimpleFormat("yyyy-MM-dd")
        // The current time in milliseconds is passed as a string and rendered with the
        // dash-separated year-month-day pattern, giving the single day the count covers.
        val time = DateFormatUtils.getSdfTime(calendar.timeInMillis.toString(), format)

        // The result arrives asynchronously through merchantDayCountLiveData or errorLiveData.
        mViewModel.getMerchantDayCount(GlobalVarUtils.merchantNo,time)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initViewObservable() {
        mViewModel.merchantDayCountLiveData?.observe(this, Observer {
            clearStatus()
            val data = it.data as ReceiveCountResBean?
            data?.let {
                // The context is null when the fragment is detached, and in that case no text is
                // updated.
                val context = context
                if (context != null) {
                    mBinding?.let {
                        // The raw amount goes through NumberUtils.divide100 and obj2Double before
                        // Utils.getMoneyFormat formats it with the currency code. KHR follows the
                        // same path on its own fields.
                        it.balanceUsd.text = Utils.getMoneyFormat(context,NumberUtils.divide100(data.usdAmt).obj2Double(),"USD")
                        // The transaction count fills the argument of the count_txt format string.
                        it.countUsd.text = getString(R.string.count_txt,data.usdNum)
                        it.balanceKhr.text = Utils.getMoneyFormat(context,NumberUtils.divide100(data.khrAmt).obj2Double(),"KHR")
                        it.countKhr.text = getString(R.string.count_txt,data.khrNum)
                    }
                }
            }
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // Same dialog as elsewhere: the error text with a single OK label and empty callbacks.
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{

            },{

            },true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.recordLayout?.setOnClickListener {
            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/mer/record"))
        }

        // Each toggle writes the global flag at once, so any other code reading
        // GlobalVarUtils.openVoiceMer sees the change.
        mBinding?.switchTb?.setOnCheckedChangeListener { buttonView, isChecked ->
            GlobalVarUtils.openVoiceMer = isChecked
        }
    }

}
