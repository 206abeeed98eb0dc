/*
 * Reset-payment-password help screen whose only action is calling customer service from the call
 * icon. A click opens a confirm dialog. Confirm asks for CALL_PHONE at runtime and, only when it
 * is granted, starts a direct call to the filtered number. Denial or Cancel leads to no call.
 */
package com.chaos.module_coolcash.main.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentResetPasswordBinding
import com.chaos.module_coolcash.main.viewmodel.OpenWalletViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.tbruyelle.rxpermissions2.RxPermissions

class ResetPasswordFragemnt : BaseMvvmFragment<FragmentResetPasswordBinding, OpenWalletViewModel>() {
    override fun onBindLayout() = R.layout.fragment_reset_password

    override fun initView() {
        this.clearStatus()
        setTitle(R.string.reset_pay_password)
    }

    override fun initData() {
    }

    override fun initViewObservable() {

    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            this.ivCall?.let {
                it.clicks()?.subscribe {
                    // The number is filtered on each click, before the dialog opens, and the
                    // confirm lambda captures it.
                    val phoneNum = PhoneUtils.callNumFilter("012 345 678")
                    getCommonConfirmDialog(mActivity, "",
                            getString(R.string.customer_service_phone), getString(R.string.Cancel), getString(R.string.Confirm), {
                        val rxPermission = RxPermissions(this@ResetPasswordFragemnt)
                        // requestEach emits one Permission per requested name, here only
                        // CALL_PHONE; a denied result is ignored without any message.
                        rxPermission.requestEach(Manifest.permission.CALL_PHONE).subscribe { permission: com.tbruyelle.rxpermissions2.Permission ->
                            if (permission.granted) {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why CALL_PHONE is requested first.
                                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum))
                                startActivity(intent)
                            }
                        }
                    }, {}, false, 0).show()
                }
            }
        }
    }
}
