/*
 * Shows where an offline refund is paid out: the payment channel, receiving account and receiving
 * name. These come from the OfflineRefundOrderDetail that the ARouter injector stores in
 * mRefundCommonBean.
 */
package com.chaos.module_common_business.refund

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.OrderRefundMoneyGotoBinding
import com.chaos.module_common_business.model.OfflineRefundOrderDetail
import com.chaos.module_common_business.viewmodel.RefundCommonViewModel

class RefundPayGoToFragment: BaseMvvmFragment<OrderRefundMoneyGotoBinding, RefundCommonViewModel>() {
    @JvmField
    var mRefundCommonBean: OfflineRefundOrderDetail? = null

    override fun onBindLayout(): Int {
        return R.layout.order_refund_money_goto
    }

    override fun initView() {
        setTitle(R.string.order_refund_common_pay_goto)
    }

    override fun initData() {
        // With no detail bean, clearStatus is skipped and the three text fields keep whatever the
        // layout gives them.
        mRefundCommonBean?.let {
            clearStatus()
            mBinding?.tvCollectChannelVa?.setText(it.paymentChannel)
            mBinding?.tvCollectNumVa?.setText(it.receiveAccount)
            mBinding?.tvCollectNameVa?.setText(it.receiveName)
        }

    }

    override fun initViewObservable() {
    }
}
