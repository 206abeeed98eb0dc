/*
 * Handles a call choice: option 1 starts an in-app voice call to the operator number with userOp,
 * option 2 opens the dialer with the formatted user phone, and any other value does nothing.
 */
package com.chaos.taxi.ride.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.VoiceCallConfig
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.common.utils.TaxiUtils

internal class CallChoiceListener(private val context: Context, private val userOp: String, private val fragment: TaxiRideFragment, private val userPhone: String) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        if (it == 1) {
            VoiceCallConfig.call(
                context, GlobalVarUtils.getOperatorNo(), userOp,
                null
            )
        }
        if (it == 2) {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only pre-fills the number, so the user still has to press call.
            intent.data = Uri.parse("tel:${TaxiUtils.formatPhone(userPhone)}")
            fragment.startActivity(intent)
        }
    }
}
