/*
 * Shows the wallet balance screen: initData asks the view model for the balance, and the
 * showWalletEvent observer writes the result into tvBalance, masking it unless a wallet password
 * has been set. The top-up and withdrawal buttons and a custom right bar item open other screens
 * through mRouter and RouterUtil. When the fragment becomes visible again, the balance is queried
 * again after a delay, so a user coming back sees any change.
 */
package com.chaos.module_common_business.awl.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.AwlWalletFragmentBinding
import com.chaos.module_common_business.util.extension.formatDollarAmount
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class AwlWalletFragment : BaseMvvmFragment<AwlWalletFragmentBinding, AwlViewModel>() {

    override fun initViewObservable() {
        mViewModel.showWalletEvent.observe(this, Observer {
            // The balance is masked with asterisks when the event has no wallet or
            // GlobalVarUtils.awlSetPsw is false, so the amount appears only once a password
            // exists.
            if (it == null || !GlobalVarUtils.awlSetPsw){
                mBinding?.tvBalance?.text = "******"
            } else {
                // The amount is formatted with formatDollarAmount, then every '$' is replaced with
                // the currency character given by the escape, so only the symbol changes.
                mBinding?.tvBalance?.text = it.balance.amount.formatDollarAmount().replace("$","\u17DB")
            }
        })
    }

    override fun onBindLayout(): Int = R.layout.awl_wallet_fragment

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.wallet_pay_title))
    }

    override fun initData() {
        // 请求电子钱包余额
        mViewModel.queryWalletBalance()
    }

    override fun initListener() {
        super.initListener()

        mBinding?.tvTopUp?.setOnClickListener {
            val postcard = mRouter.build("/awl/awl_wallet_top_up")
            RouterUtil.navigateTo(postcard)
        }
        mBinding?.tvWithdrawal?.setOnClickListener {
            val postcard = mRouter.build("/awl/awl_wallet_withdrawal")
            RouterUtil.navigateTo(postcard)
        }
    }

    override fun onRevisible() {
        super.onRevisible()

        // 更新钱包余额
        mBinding?.root?.postDelayed({
            mViewModel.queryWalletBalance()
        }, 2000)
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle = BaseFragment.SimpleBarStyle.RIGHT_CUSTOME

    override fun onBindBarRightCustome(): View {
        return LayoutInflater.from(context).inflate(R.layout.item_bar_txt_bill, null).apply {
            setOnClickListener {
                // userWalletNo is read at click time and passed as the "tradeNo" extra, so it
                // carries the view model's value at that moment.
                val postcard = mRouter.build("/awl/bill").withString("tradeNo", mViewModel.userWalletNo)
                RouterUtil.navigateTo(postcard)
            }
        }
    }
}
