/*
 * Acts on the option picked in the call popup. Type 1 starts a VoiceCallConfig call from
 * GlobalVarUtils.getOperatorNo() to the phone bean's id, and type 2 requests CALL_PHONE and passes
 * the result to CallPermissionHandler. Any other type does nothing.
 */
package com.chaos.superapp.order.fragment

import android.Manifest
import android.content.Context
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.tbruyelle.rxpermissions2.RxPermissions

internal class ContactRiderChoice(
    private val context: Context,
    private val phoneBean: OrderPhoneBean,
    private val owner: OrderDetailBusinessListener,
    private val fragment: OrderDetailFragment
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // 拨打骑手电话
        if (type == 1) {
            VoiceCallConfig.call(
                context,
                GlobalVarUtils.getOperatorNo(),
                phoneBean.id,
                null
            )
        }
        // 尝试使用客户的手机拨打电话
        if (type == 2) {
            // requestEach emits a Permission for the request, so the handler can check the granted
            // flag itself.
            RxPermissions(fragment)
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(CallPermissionHandler(phoneBean, fragment))
        }
    }
}
