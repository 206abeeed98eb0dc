/*
 * Handles a contact choice for the rider from the order detail screen. Value 1 places an IM voice
 * call in the group named by imGroupId, and value 2 asks for CALL_PHONE through RxPermissions,
 * then dials phoneBean.phone once it is granted. Other values fall through both checks, and
 * nothing happens.
 */
package com.chaos.superapp.order.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quanera.im.tcp.MessageRequest

class ContactRiderFailChoice(
    private val context: Context,
    private val phoneBean: OrderPhoneBean,
    private val imGroupId: String,
    private val outer: ContactRiderCallback,
    private val fragment: OrderDetailFragment
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // 1: voice call through IM, 2: regular phone call
        if (p1 == 1) {
            // The group id is converted with toLong, so it must be numeric and within Long range,
            // or NumberFormatException is thrown. The operator number from GlobalVarUtils,
            // phoneBean.id and the GROUP chat type are passed along.
            VoiceCallConfig.call(
                context,
                GlobalVarUtils.getOperatorNo(),
                phoneBean.id,
                imGroupId.toLong(),
                MessageRequest.ChatType.GROUP.value,
                null
            )
        }
        if (p1 == 2) {
            val rxPermissions = RxPermissions(fragment)
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe { permission ->
                    if (permission.granted) {
                        val num = PhoneUtils.callNumFilter(phoneBean.phone)
                        val intent = Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:$num")
                        )
                        // This is reached only when the permission is granted; a denial leaves the
                        // screen as it was.
                        fragment.startActivity(intent)
                    }
                }
        }
    }

}
