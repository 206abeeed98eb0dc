/*
 * Shows the screen for starting a secured transaction, where the user picks a role. initView
 * clears status and sets the title. initListener routes the seller and buyer taps to their ARouter
 * create paths. initData and initViewObservable do nothing.
 */
package com.chaos.module_coolcash.secured.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentTransactionCreateBinding
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel

/**
 * Description:交易发起
 */
class TransactionCreateFragment :
    BaseMvvmFragment<FragmentTransactionCreateBinding, SecuredTransactionViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_transaction_create
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.create_transaction)

    }

    override fun initData() {

    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        // If the binding is null no listener is set, so both taps do nothing.
        mBinding?.run {
            tvSeller.setOnClickListener { //作为卖家
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/coolcash_transaction_create_seller"))
            }
            tvBuyer.setOnClickListener { //作为买家
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/coolcash_transaction_create_buyer"))
            }
        }
    }
}
