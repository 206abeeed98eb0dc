package com.chaos.taxi.order.viewmodel

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.net_utils.scheduler.CustException
import com.chaos.taxi.common.model.CodeType
import com.chaos.taxi.common.model.TaxiViewStatus

/**
 * ## 场景与目的
 * 单一车型询价失败：结合 code 分类回写 UI 状态（PRICE0008 / PRICE0003 / PRICE0009），其余错误 toast。
 *
 * ## 改动影响
 * - couponId 为空串时**把 coupon 清空**
 * - viewStatusEvent 统一复位到 DEFAULT，方便用户**可以再点**而不是卡在 loading
 *
 * @param onError 失败时最先执行的回调
 * @param couponId 询价时的券 id，为空串时认为是"本次就没选券"：询价失败要清已有 coupon
 * @param viewModel 状态回写（coupon / statusEvent / viewStatusEvent）
 */
internal class SingleTaxiRidePriceErrorHandler(
    private val onError: () -> Unit,
    private val couponId: String,
    private val viewModel: TaxiOrderViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // onError runs before any state is posted, so its effects precede the coupon and button
        // updates.
        onError()
        // 本次未选券时清空已有券
        if (couponId.isEmpty()) viewModel.coupon.postValue(null)
        // 按钮回弹：回到 DEFAULT，给用户重试入口
        viewModel.viewStatusEvent.postValue(TaxiViewStatus.BTN_DEFAULT)
        // Checked in order PRICE0008, PRICE0003, PRICE0009; a non-CustException or any other code
        // ends in the message toast.
        when (e is CustException && CodeType.safeValue(e.code) == CodeType.PRICE0008) {
            // PRICE0008 triggers the business-hours check and shows no toast.
            true -> viewModel.checkBusinessTime()     // 营业时间校验，不 toast
            else -> when (e is CustException && CodeType.safeValue(e.code) == CodeType.PRICE0003) {
                // PRICE0003 and PRICE0009 are handed to statusEvent for the UI to handle, again
                // without a toast.
                true -> viewModel.statusEvent.postValue(CodeType.PRICE0003)
                else -> when (e is CustException && CodeType.safeValue(e.code) == CodeType.PRICE0009) {
                    true -> viewModel.statusEvent.postValue(CodeType.PRICE0009)
                    else -> ToastUtil.showToast(e.message ?: "")
                }
            }
        }
    }
}
