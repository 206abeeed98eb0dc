/*
 * Permission result handler for a call that the web page asks for through a CallBean. Only when
 * the permission is granted does it filter the number and place the call directly through
 * ACTION_CALL with a tel: URI.
 */
package com.chaos.module_supper.web

import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.module_supper.web.model.PluginContractBean
import com.tbruyelle.rxpermissions2.Permission

internal class ShopWebActivityShowCallPermission(private val callBean: PluginContractBean.CallBean?, private val activity: ShopWebActivity) : Function1<Permission?,Unit> {
    override fun invoke(permission: Permission?) {
        if (permission!!.granted) {
            val phoneNum = PhoneUtils.callNumFilter(callBean!!.phone)
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
            activity.startActivity(intent)
        }
    }
}
