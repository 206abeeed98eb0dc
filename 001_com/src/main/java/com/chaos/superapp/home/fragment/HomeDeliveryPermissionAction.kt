/*
 * Runs when a permission request answers: hides the permission layout, then has the fragment load
 * the delivery address.
 */
package com.chaos.superapp.home.fragment

import com.chaos.lib_common.utils.PermissionUtils
import com.tbruyelle.rxpermissions2.Permission

internal class HomeDeliveryPermissionAction(
    private val fragment: HomeDeliveryFragment
) : (Permission) -> Unit {

    /**
     * 授权回调
     */
    override fun invoke(it: Permission) {
        // The Permission value is never read, so granted and denied answers follow the same path.
        PermissionUtils.showPermissionLayout(false)
        //获取收货详细地址信息
        fragment.initAddress()
    }
}
