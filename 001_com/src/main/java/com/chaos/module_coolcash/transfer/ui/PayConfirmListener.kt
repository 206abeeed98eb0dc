/*
 * Handles the actions of the payment confirmation popup for a MoneyInputFragment. Confirm checks
 * the balance before paying: it shows a loading view, fetches balances for the logged-in user and
 * calls paymentConfirm only if Utils.judgeBalance accepts the amount. Every other outcome calls
 * clearStatus, and may also show a toast or an error dialog. Closing either dismisses the popup or
 * asks the view model to close the order, depending on the transfer type.
 */
package com.chaos.module_coolcash.transfer.ui

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.BalanceAResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.GlobalVarUtils

class PayConfirmListener constructor(
    private val fragment: MoneyInputFragment
) : PayConfirmPopView.OnClickListener {

    override fun confirm() {
        //调用接口查询账户余额
        val loginName = GlobalVarUtils.getLoginName()
        // Shown before the request so that each path that ends without paying has a loading state
        // for clearStatus to clear.
        fragment.showLoadingView("", false)
        val balanceA =
            CoolCashDataLoader.getInstance().getBalanceA(loginName)
        balanceA.subscribe({ response: BaseResponse<List<BalanceAResponse>> ->
            val data = response.data
            // A response with null data clears the status and neither pays nor
            // shows an error.
            if (data != null) {
                // The fragment's cent value goes through NumberUtils.divide100 and is checked
                // together with its currency cy against the returned balance list.
                if (Utils.judgeBalance(
                        NumberUtils.divide100(fragment.cent),
                        fragment.cy,
                        data
                    )
                ) {
                    fragment.paymentConfirm()
                } else {
                    fragment.clearStatus()
                    ToastUtil.showToast(fragment.getString(R.string.balance_insufficient))
                }
            } else {
                fragment.clearStatus()
            }
        }) { throwable: Throwable ->
            fragment.clearStatus()
            // The dialog shows the error message, or an empty message when the throwable has none,
            // with a single OK button whose callbacks do nothing.
            fragment.getCommonConfirmDialog(
                fragment.mActivity,
                "",
                throwable.message ?: "",
                "",
                fragment.getString(R.string.ok),
                {},
                {},
                true
            ).show()
        }
    }

    override fun closePayOrder() {
        // A scan-based transfer only dismisses the confirmation popup and sends no request. Every
        // other type asks the server to close the order identified by tradeNo.
        if (fragment.transferType == "CoolCashScan") { //扫QR转账
            fragment.payConfirmPop?.dismiss()
        } else {
            fragment.mViewModel.requestClosePayOrder(fragment.tradeNo)
        }
    }

}
