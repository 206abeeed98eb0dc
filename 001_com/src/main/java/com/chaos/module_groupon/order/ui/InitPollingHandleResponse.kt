/*
 * Handles each polling result by looking at the order's verification state code.
 */
package com.chaos.module_groupon.order.ui

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_groupon.R
import com.chaos.module_groupon.order.model.OrderPollingBean
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

internal class InitPollingHandleResponse(
    private val errorCount: Ref.IntRef,
    private val fragment: GroupOrderDetailFragment
) : (BaseResponse<OrderPollingBean>) -> Unit {
    override fun invoke(result: BaseResponse<OrderPollingBean>) {
        // Any successful response clears the failure count kept by InitPollingHandleError.
        errorCount.element = 0
        // Code "20" keeps a loading view showing while verification is in progress, and polling
        // continues.
        if (result.data?.verificationState?.code == "20") {
            fragment.showLoadingView(fragment.getString(R.string.group_order_verifing))
        } else {
            // Codes "30" and "40" finish polling: the order list gets a refresh event, the order
            // detail is reloaded and the fragment is marked as written off.
            if (result.data != null && (result.data?.verificationState?.code == "40" || result.data?.verificationState?.code == "30")) {
                fragment.clearStatus()
                fragment.cancelPolling()
                ToastUtil.showToast(fragment.getString(R.string.group_order_done))
                EventBus.getDefault().post(RefreshOrderListEvent(""))
                fragment.mViewModel.getOrderDetail(fragment.orderNo)
                fragment.writenOff = true
            } else {
                // Any other code, or null data, only clears the status and leaves polling running.
                fragment.clearStatus()
            }
        }
    }
}
