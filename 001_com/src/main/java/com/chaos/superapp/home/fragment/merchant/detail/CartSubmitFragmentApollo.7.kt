package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.view.PayWaySelectFragment
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.model.ProductT
import com.chaos.superapp.home.viewmodel.CartViewModel

class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {

    lateinit var cartBean: CartBean
    lateinit var mMethods: ArrayList<String>

    var mBalanceNotAvailable = false // 判断钱包是否可用
    var mWalletNotActivate = false

    // 账户余额
    var mBalanceBean: BaseResponse<BalanceBean>? = null

    /**
     * 支付方式列表
     */
    var listPayWayOrder: List<PayWayOrderBean>? = null

    /**
     * 查询钱包账户信息
     */
    private fun queryBalance(showPop: Boolean? = false) {
        // Without a fetched pay-way list there is no wallet entry to check, so no balance query is
        // made.
        if (null == listPayWayOrder) return
        for (i in 0 until listPayWayOrder!!.size) {
            if (null == this.listPayWayOrder!![i]) {
                continue
            }
            if (CashActivity.CASHWAY_WALLET.toString() == listPayWayOrder!![i].vipayCode) {
                // With a cached balance and no popup requested, the wallet label is refreshed from
                // cache instead of calling the balance API again; a null showPop falls through to
                // the network call.
                if (null != mBalanceBean && showPop != null && !showPop) {
                    if (null != mBinding?.methodValue) {
                        if (GlobalVarUtils.payOnlineMethod == CashActivity.CASHWAY_WALLET && GlobalVarUtils.payMethod == "0") {
                            setCartPayMethod(context?.getString(R.string.wallet_pay_title))
                        }
                        queryBalanceData()
                    }
                    continue
                }
                CommonApiLoader.queryBalance().subscribe(
                    {
                        // Results arriving after the view binding is gone are dropped so nothing
                        // touches a destroyed view.
                        if (null == mBinding?.methodValue) {
                            return@subscribe
                        }
                        // 显示余额支付选项
                        mBalanceBean = it
                        mBalanceNotAvailable = false // 钱包状态可用
                        if (showPop != null && showPop) {
                            clearStatus()
                            showPayMethodSelectBotomPopUp()
                        }
                        if (GlobalVarUtils.payOnlineMethod == CashActivity.CASHWAY_WALLET && GlobalVarUtils.payMethod == "0") {
                            setCartPayMethod(context?.getString(R.string.wallet_pay_title))
                        }
                        // The shared PayWaySelectFragment state is updated after the local fields
                        // so an open selector shows the new balance.
                        PayWaySelectFragment.mBalanceBean = mBalanceBean
                        PayWaySelectFragment.mBalanceNotAvailable =
                            mBalanceNotAvailable
                        PayWaySelectFragment.instance?.updateWallet()
                    },
                    {
                        if (it is CustException) {
                            // Only the blocked-wallet error code marks the wallet unavailable;
                            // other failures leave the previous state and show no popup.
                            if (it.code == CashViewModel.WALLET_NOT_AVAILABLE) { // 钱包被封
                                mBalanceNotAvailable = true // 钱包状态黑名单
                                if (showPop != null && showPop) {
                                    clearStatus()
                                    showPayMethodSelectBotomPopUp()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 拆解折扣商品 拆分成两个商品
     */
    private fun splitDiscountProduct(
        storeShoppingCart: ArrayList<CartProductBean>?,
        products: MutableList<ProductT>?
    ) {
        // Any exception while copying promotion amounts is swallowed, and the split below still
        // runs on whatever was updated.
        try {
            storeShoppingCart?.let {
                for (cartProductBean in it) {
                    val ctProducts = products?.filter {
                        cartProductBean.goodsId == it.productId && cartProductBean.goodsSkuId == it.specId}
                    if (!ctProducts.isNullOrEmpty()) {
                        val ctProduct = ctProducts.get(0)
                        // Properties are compared as comma-joined id strings in their list order,
                        // so the same ids in a different order do not match.
                        val currentBeanPropertyCode = cartProductBean.properties?.map { it.id }?.joinToString(separator = ",")
                        val matchPropertyCode =  ctProduct.properties?.map { it.id }?.joinToString(separator = ",")
                        if(currentBeanPropertyCode == matchPropertyCode) {
                            cartProductBean.totalDiscountAmount = ctProduct.freeProductPromotionAmount
                        }
                    }
                }
            }
        }catch (e: Exception) {}

        // The sequence is terminated by toList only to drive the map; the useful result is the
        // side effect of filling splitAddingProducts.
        val splitAddingProducts = ArrayList<CartProductBean>()
        // Only promotion lines without the "-s" suffix and with quantity above 1 are split, so
        // lines already split are never split again on a later call.
        storeShoppingCart?.asSequence()
            ?.filter {  it.freeProductPromotionFlag != null}
            ?.filter {  it.itemDisplayNo?.contains("-s")?.not() ?: false }
            ?.filter { it.quantity > 1 }
            ?.map {product ->
                val productSplitNormal: CartProductBean = product.cloneSelf()
                productSplitNormal.itemDisplayNo = productSplitNormal.itemDisplayNo + "-s"
                // The clone keeps quantity minus 2, so an original quantity of 3 yields a split
                // line of 1; a quantity of exactly 2 gives a split line of 0.
                productSplitNormal.quantity = productSplitNormal.quantity - 2

                productSplitNormal.specQuantityMode?.content?.numeric?.apply {
                    productSplitNormal.freeProductPromotionQuantity = 0
                }
                splitAddingProducts.add(productSplitNormal)
                productSplitNormal
            }
            ?.toList()
        if (!splitAddingProducts.isEmpty()) {
            val needAddIndex = ArrayList<Int>()
            storeShoppingCart?.forEachIndexed { i, bean ->
                splitAddingProducts.forEachIndexed { index, cartProductBean ->
                    if (bean.goodsId == cartProductBean.goodsId && bean.itemDisplayNo == cartProductBean.itemDisplayNo) {
                        // The offset adds index so each earlier insertion shifts later targets by
                        // one; positions are computed against the list before any insert and
                        // applied in ascending order.
                        needAddIndex.add(index + i + 1)
                    }
                }
            }
            // needAddIndex and splitAddingProducts are paired by position only when matches occur
            // in the same order as the split list was built, since insertIndex indexes
            // splitAddingProducts directly.
            for ((insetIndex, j) in needAddIndex.withIndex()) {
                storeShoppingCart?.add(j, splitAddingProducts[insetIndex])
            }
        }

    }

    /**
     * 初始化请求支付列表
     */
    fun queryInitOnPayList(showPopUp: Boolean = false) {

        if (showPopUp) {
            showLoadingView()
        }

        // Pay ways are fetched only when online payment is among the allowed methods; otherwise
        // the popup, if requested, opens with no server list.
        if (mMethods.contains("ONLINE_PAYMENT")) {
            // 请求支持的支付方式 并与后端支付方式比对
            cartBean.merchantNo?.let { CommonApiLoader.getOrderPayWay(it) }?.subscribe(
                { it2 ->
                    if (null == mBinding?.methodValue) {
                        return@subscribe
                    }
                    // 筛选支持的支付方式
                    val originList = ArrayList<PayWayOrderBean>()
                    val tempList = ArrayList<PayWayOrderBean>()
                    originList.addAll(it2.data)
                    originList.forEach { it2 ->
                        if (null != it2) {
                            var isInclude = true

                            if (isInclude) {
                                // Pay codes not in this list are dropped, so a new server pay way
                                // stays hidden until its code is added here.
                                if (!listOf(
                                        CashActivity.CASHWAY_WALLET.toString(), // 余额
                                        CashActivity.CASHWAY_WECHAT.toString(), // 微信
                                        CashActivity.CASHWAY_CREDITCARD.toString(), // 信用卡
                                        CashActivity.CASHWAY_WING.toString(), // wing
                                        CashActivity.CASHWAY_WING_V2.toString(), // wing
                                        CashActivity.CASHWAY_ABA2.toString(), // aba
                                        CashActivity.CASHWAY_LANTON.toString(), // LANTON

                                        CashActivity.CASHWAY_ABA3.toString(), // aba
                                        CashActivity.CASHWAY_ABA.toString(), // aba
                                        CashActivity.CASHWAY_PRINCE.toString(), // PRINCE
                                        CashActivity.CASHWAY_HUIONEPAY2.toString(), // HUIONEPAY

                                        CashActivity.CASHWAY_ABA_KHQRPAY.toString(), // aba KHQR
                                        CashActivity.CASHWAY_AC.toString(), // AC支付
                                        CashActivity.CASHWAY_CREDITCARD2.toString(), // 信用卡
                                        CashActivity.CASHWAY_SMART.toString(), // SMART
                                        CashActivity.CASHWAY_XIAOYI.toString() // xiaoyi
                                    )
                                        .contains(it2.vipayCode)
                                ) {
                                    isInclude = false
                                }
                            }

                            if (isInclude) {
                                tempList.add(it2)
                            }
                        }
                    }

                    listPayWayOrder = ArrayList(tempList)
                    listPayWayOrder?.let { listPayWayOrder ->
                        if (listPayWayOrder.isNotEmpty()) {
                            mBinding?.methodExpandIv?.visibility = View.VISIBLE
                        }

                        // Called with showPop false, so the balance is loaded without opening the
                        // popup a second time.
                        queryBalance()

                        if (showPopUp) {
                            clearStatus()
                            showPayMethodSelectBotomPopUp()
                        }

                        // A selected online channel with no payMethod defaults to "0", online
                        // payment; payOnlineMethod 0 means no channel is chosen.
                        if (GlobalVarUtils.payOnlineMethod != 0
                            && (GlobalVarUtils.payMethod.isNullOrEmpty())
                        ) GlobalVarUtils.payMethod =
                            "0" // 默认为"在线支付" default set online method
                        if (GlobalVarUtils.payOnlineMethod != 0
                            && GlobalVarUtils.payMethod == "0"
                        ) {
                            val onlinePay =
                                listPayWayOrder.find {
                                    it != null && it.vipayCode.equals(
                                        GlobalVarUtils.payOnlineMethod.toString(),
                                        ignoreCase = false
                                    )
                                }

                            // The wallet label is set from the balance callback instead, so only
                            // non-wallet channels show their tool name here.
                            if (null != onlinePay && CashActivity.CASHWAY_WALLET.toString() != onlinePay.vipayCode) {
                                // 默认选中项为非钱包 其他都为直接展示支付方式名称
                                val cartPayMethodStr =
                                    onlinePay.payToolNameDTO?.getName()?.trim()?.toString()
                                if (!cartPayMethodStr.isNullOrEmpty()) setCartPayMethod(
                                    cartPayMethodStr
                                )
                            }
                        }
                        // Takeaway with payMethod "1" takes the no-argument label.
                        if (isTakeaway()
                            && (GlobalVarUtils.payMethod == "1")
                        ) setCartPayMethod() // takeaway
                    }

                },
                {
                    // A failed pay-way request still opens the popup when asked, so the user can
                    // pick an offline method.
                    if (null == mBinding?.methodValue) {
                        return@subscribe
                    }
                    // 请求接口支持支付方式失败

                    if (showPopUp) {
                        clearStatus()
                        showPayMethodSelectBotomPopUp()
                    }
                }
            )

        } else {
            if (showPopUp) {
                clearStatus()
                showPayMethodSelectBotomPopUp()
            }
        }
    }
}
