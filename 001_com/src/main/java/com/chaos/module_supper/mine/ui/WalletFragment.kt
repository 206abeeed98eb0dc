/*
 * Shows the user's wallet balance, using the balance passed in as an argument when it is usable
 * and otherwise asking the view model to query it. The two observers react to that query: a result
 * renders the amounts and reveals the bottom controls, while balanceNotAvailable hides them and
 * replaces this screen with the pay-password setup step. The top-up button checks for available
 * top-up pay ways before navigating to the charge screen.
 */
package com.chaos.module_supper.mine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayWaysBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.WalletFragmentBinding
import com.chaos.module_supper.mine.viewmodel.WalletViewModel
import com.chaos.net_utils.net.BaseResponse

class WalletFragment : BaseMvvmFragment<WalletFragmentBinding, WalletViewModel>() {

    // Filled from the "balance_bean" argument by the ARouter syringe
    @JvmField
    var balanceBean :BalanceBean = BalanceBean()

    override fun onBindLayout(): Int {
        return R.layout.wallet_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        clearStatus()
        (activity as BaseActivity).changeStatusColor()
    }

    override fun initData() {
        // A query runs unless the bean passes isValidate and has a non-empty currency, so the
        // default BalanceBean with a null currency always triggers a request.
        if(!(ValidateUtils.isValidate(balanceBean)&&balanceBean.currency?.isNotEmpty() == true)){//有数据就不必再请求了
            showLoadingView("")
            mViewModel.queryBalance()
            return
        }else{
            updateWallet(balanceBean)
        }
    }

    override fun initViewObservable() {
        mViewModel.queryBalanceData?.observe(this, Observer { data ->
            clearStatus()
            mBinding?.bottomCl?.visibility = View.VISIBLE
            mBinding?.skipSettingTv?.visibility = View.VISIBLE
            // A null payload ends the observer after the controls are shown, leaving the amount
            // text unchanged.
            val balance = data.data as BalanceBean? ?: return@Observer
            updateWallet(balance)
        })

        mViewModel.balanceNotAvailable?.observe(this, Observer {
            clearStatus()
            // INVISIBLE rather than GONE keeps the controls' layout space during the hand-off to
            // password setup.
            mBinding?.bottomCl?.visibility = View.INVISIBLE
            mBinding?.skipSettingTv?.visibility = View.INVISIBLE
            val fragment = SetPayPswStep1Fragment()
            val bundle = Bundle()
            // The setup fragment receives "payPswType" under the "fragment_param" key.
            bundle.putString("fragment_param", "payPswType")
            fragment.arguments = bundle
            startWithPop(fragment)
        })

    }

    fun updateWallet(balanceBean: BalanceBean) {
        balanceBean.balance?.let {
            mBinding?.walletAmountTv?.text = it.formatPrice()
        }

        val noncash = balanceBean.nonCashBalance
        mBinding?.run {
            // Resetting to GONE first hides a line left visible by an earlier update, so the line
            // shows only when amount exceeds zero; an amount of "0" keeps it hidden.
            walletAmountNoncash.visibility = View.GONE
            if (noncash != null && noncash.amount.obj2Double() > 0) {
                walletAmountNoncash.visibility = View.VISIBLE
                walletAmountNoncash.text = String.format("%s: %s",getString(R.string.wallet_no_cash_balance), noncash.formatPrice())
            }

        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.backIv?.setOnClickListener {
            pop()
        }
        mBinding?.chargeTv?.setOnClickListener {
            val observable = CommonApiLoader.queryPayWays(
                CommonApiLoader.PAYWAYVIPAY,
                CommonApiLoader.PAYWAY_BIZTYPE_TOP_UP,
                null
            )
            observable.subscribe({
                val body:BaseResponse<PayWaysBean> = it
                // A null response body, null list or empty list shows the "no pay ways" message
                // and skips navigation.
                if(body.data?.payWays.isNullOrEmpty()) {
                    TopSnackUtil.showTopSnack(mBinding?.chargeTv, context?.resources?.getString(R.string.payways_empty))
                   return@subscribe
                }
                RouterUtil.navigateTo(mRouter.build("/sp/wallet_charge"))
            }, {
                // A failed request shows the throwable's message in the top snackbar.
                TopSnackUtil.showTopSnack(mBinding?.chargeTv, it.message)
            })
        }
        mBinding?.skipSettingTv?.setOnClickListener {
            RouterUtil.navigateTo(mRouter.build("/sp/wallet_list"))
        }
    }
}
