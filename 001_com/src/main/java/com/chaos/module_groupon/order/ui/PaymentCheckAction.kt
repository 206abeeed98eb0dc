/*
 * Starts an online payment check for a group-buy order when invoked. It first builds a cashier
 * bean from the order's amount and order numbers. It then fetches the status of the aggregate
 * order. When that reply carries a merchant number, the number is set on the bean and
 * onLinePaymentCheck runs on the fragment's binding. That call is given a refresh callback that
 * refills the fragment with new order details.
 */
package com.chaos.module_groupon.order.ui

import android.content.Context
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.IRefreshPage
import com.chaos.module_common_business.util.onLinePaymentCheck
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.databinding.LayoutGroupOrderDetailFragmentBinding

internal class PaymentCheckAction(
    private val data: GroupOrderDetailBean,
    private val fragment: GroupOrderDetailFragment,
    private val binding: LayoutGroupOrderDetailFragmentBinding
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val amount = OrderPaymentBean()
        amount.amount = data.actualAmount ?: ""
        amount.storeName = getName(
            fragment.mActivity as Context,
            data?.merchantInfo?.storeName
        )
        // The second value is the amount in cents, rounded rather than truncated: "12.34" times
        // 100 is about 1233.9999999999998, which Math.round turns into 1234.
        val price = Price(
            data.actualAmount ?: "",
            Math.round(obj2Double(data.actualAmount) * 100).toString(),
            "100",
            "USD"
        )
        // The merchant number is left empty here and is filled in only from the status reply; null
        // aggregate or order numbers become empty strings.
        val cashBean = CashBusinessBean(
            "",
            price,
            "GroupBuy",
            0,
            data.aggregateOrderNo ?: "",
            null,
            null,
            data.orderNo ?: ""
        )
        // Errors from the status request are shown to the user; without a merchant number no payment check
        // starts.
        CommonApiLoader.sdkOrderStatusV2(data.aggregateOrderNo).subscribe({ response ->
            response.data?.let { data ->
                data.merchantNo?.let {
                    cashBean.merchantNo = it
                    // Exceptions thrown while starting the check are only printed, so the page is
                    // left as it was.
                    try {
                        binding.onLinePaymentCheck(
                            fragment,
                            fragment.orderNo,
                            cashBean,
                            null,
                            object : IRefreshPage<Any> {
                                override fun refresh(datas: Any) {
                                    // The cast assumes the refresh always delivers a
                                    // GroupOrderDetailBean; any other type throws
                                    // ClassCastException.
                                    fragment.fillData(datas as GroupOrderDetailBean)
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, { ToastUtil.showToast(it.message ?: it.toString()) })

    }
}
