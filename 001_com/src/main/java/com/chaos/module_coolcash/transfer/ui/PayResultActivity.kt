/*
 * Hosts PayResultFragment as the root content and passes this activity's fields to it as
 * arguments. The ARouter injector fills the fields from intent extras. initView copies them into a
 * Bundle that uses the same key names. A back press runs the base handling first and then clears a
 * loading status if one is showing.
 */
package com.chaos.module_coolcash.transfer.ui

import android.content.Intent
import android.os.Bundle

import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.mvvm.view.status.LoadingStatus
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.viewmodel.TransferViewModel

class PayResultActivity : BaseMvvmActivity<TransferViewModel>() {
    @JvmField
    var isFromCashier: Boolean? = false
    @JvmField
    var tradeNo: String? = ""
    @JvmField
    var tradeType: String? = ""
    @JvmField
    var transferType: String? = ""
    @JvmField
    var channelType: String? = ""
    @JvmField
    var orderNum: String? = ""

    /**
     * Non-null, so the injector uses its current value as the default for the extra.
     */
    @JvmField
    var chaoHome: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_pay_result
    }

    override fun initData() {

    }

    override fun initView() {
        translucentStatus()

        // Avoids adding a second fragment when one is already attached, for example after the
        // activity is recreated.
        if (null == findFragment(PayResultFragment::class.java)) {
            val f = PayResultFragment().also { fragment ->
                Bundle().apply {
                    putBoolean("cashier", isFromCashier ?: false)
                    putString("trade_no", tradeNo)
                    putString("trade_type", tradeType)
                    putString("transfer_type", transferType)
                    putString("coolcash_international_channel_type",  channelType)
                    putString("order_num",  orderNum)
                    putBoolean("chao_home", chaoHome)
                }.run { fragment.arguments = this }
            }
            loadRootFragment(android.R.id.content, f)
        }
    }

    override fun initViewObservable() {
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()

        // Clears the status only when the load service currently shows LoadingStatus.
        if (mBaseLoadService.currentCallback == LoadingStatus::class.java) {
            clearStatus()
        }
    }
}
