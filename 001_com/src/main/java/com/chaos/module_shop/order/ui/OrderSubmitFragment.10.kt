package com.chaos.module_shop.order.ui

import android.os.Bundle
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity.Companion.CASHWAY_WALLET
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.view.CommonPayMethodSelectPopView.PayMethodLocalBean
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.SubmitOrderShopBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {



    private var isPayOnLine = false

    private var listPayWayOrder: List<PayWayOrderBean>? = null
    private var payMethods: List<PayMethodLocalBean>? = null

    private var mBalanceBean: BaseResponse<BalanceBean>? = null

    private var submitOrderShopBean = SubmitOrderShopBean()

    /**
     * Does nothing until the pay-way list has been loaded.
     */
    private fun queryBalance(showPop: Boolean?) {
        listPayWayOrder ?: return
        // Every entry with the wallet code triggers its own query, so duplicate wallet entries
        // cause repeated requests.
        listPayWayOrder?.forEach lit@{
            it ?: return@lit
            if (CASHWAY_WALLET.toString() == it.vipayCode) {
                // The cached path runs only when a balance is already held and showPop is
                // explicitly false; a null showPop always takes the network path below.
                if (mBalanceBean != null && showPop != null && !showPop) {
                    mBinding?.tvPayonline ?: return@lit
                    // The wallet is preselected only when it is the remembered pay-online way and
                    // the user has not already chosen one, so a manual choice is not overwritten.
                    if (GlobalVarUtils.shopPayOnLineWay == CASHWAY_WALLET && !isPayOnLine) {
                        // A filter that matches nothing yields an empty list, so method[0] throws;
                        // the wallet entry with valueId "11" must be present in payMethods
                        // whenever the wallet is the stored default.
                        payMethods?.filter { payMehtod -> payMehtod.valueId == "11" }?.let { method ->
                            method[0].let {
                                submitOrderShopBean.run {
                                    this.payType = it.valueId
                                    this.paymentMethodId = it.subValueId
                                    this.payMethod = it.payMethod
                                    this.payChannelCode = CASHWAY_WALLET.toString()
                                }
                            }

                        }
                        setPayLineText(context?.getString(R.string.wallet_pay_title), CASHWAY_WALLET.toString())
                    }
                    // Even with a cached balance the amount is refreshed, but the prefill above
                    // does not wait for it.
                    queryBalanceData()
                    return@lit
                }
                CommonApiLoader.queryBalance().subscribe({
                    clearStatus()
                    // The view may be destroyed before the response arrives; bail out instead of
                    // touching a released binding.
                    mBinding?.tvPayonline ?: return@subscribe
                    setMBalanceBean(it)
                    setMBalanceNotAvailable(false)
                    setMWalletNotActivate(false)
                    if (GlobalVarUtils.shopPayOnLineWay == CASHWAY_WALLET && !isPayOnLine()) {
                        payMethods?.filter { payMehtod -> payMehtod.valueId == "11" }?.let { method ->
                            method[0].let {
                                submitOrderShopBean.run {
                                    this.payType = it.valueId
                                    this.paymentMethodId = it.subValueId
                                    this.payMethod = it.payMethod
                                    this.payChannelCode = CASHWAY_WALLET.toString()
                                }
                            }

                        }
                        setPayLineText(context?.getString(R.string.wallet_pay_title), CASHWAY_WALLET.toString())
                    }
                    // PayWaySelectFragment reads the balance from static fields, so they are set
                    // before updateWallet redraws its wallet row.
                    PayWaySelectFragment.mBalanceBean = getMBalanceBean()
                    PayWaySelectFragment.mBalanceNotAvailable = getMBalanceNotAvailable()
                    PayWaySelectFragment.instance?.updateWallet()
                }, {
                    // Only the wallet-unavailable error code is handled; any other failure leaves
                    // the previous balance state untouched.
                    if (it is CustException && CashViewModel.WALLET_NOT_AVAILABLE == it.code) {
                        setMBalanceNotAvailable(true)

                        clearStatus()
                    }
                })
            }

        }
    }

    private fun queryBalanceData() {
        CommonApiLoader.queryBalance().subscribe({
            clearStatus()
            mBinding?.tvPayonline ?: return@subscribe
            setMBalanceBean(it)
            setMBalanceNotAvailable(false)
            PayWaySelectFragment.mBalanceBean = it
            PayWaySelectFragment.mBalanceNotAvailable = false
            PayWaySelectFragment.instance?.updateWallet()
        }, {
            if (it is CustException && CashViewModel.WALLET_NOT_AVAILABLE == it.code) {
                setMBalanceNotAvailable(true)
                PayWaySelectFragment.mBalanceNotAvailable = true
            }
        })
    }

    companion object{
        /**
         * The bundle becomes the fragment's arguments so it survives recreation.
         */
        fun newInstance(data: Bundle): OrderSubmitFragment {
            val fragment = OrderSubmitFragment()
            fragment.arguments = data
            return fragment
        }
    }

}
