/*
 * Acts on the option picked in a contact dialog: choice 1 starts an in-app voice call from the
 * current operator to userOp, choice 2 opens the phone dialer, and any other value does nothing.
 */
package com.chaos.taxi.ride.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.common.utils.TaxiUtils

class TaxiRideCallDialogCallback(
    private val context: Context,
    private val userOp: String?,
    private val fragment: TaxiRideDetailFragment,
    private val userPhone: String?
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == 1) {
            // 通过 VoiceCallConfig 发起语音通话
            VoiceCallConfig.call(
                context,
                GlobalVarUtils.getOperatorNo(),
                userOp, null
            )
        }
        if (which == 2) {
            // 拨打电话
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only pre-fills the formatted number, so the user must still press call.
            val data = Uri.parse("tel:" + TaxiUtils.formatPhone(userPhone))
            intent.data = data
            fragment.startActivity(intent)
        }
    }

}
