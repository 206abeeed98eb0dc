/*
 * Handles a location permission result before an order is placed, and reports through
 * ICheckAddress.check whether submission may go on. When permission is granted, it shows loading,
 * asks LocationResolver for the device position and compares it with the fragment's selected
 * delivery address. When permission is denied or no position is found, it lets the order through.
 * A Ref.IntRef counter owned by the caller is raised when a lookup starts and again when a
 * non-null position arrives, so with a counter starting at 0 one successful lookup reaches 2 and
 * blocks later results.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.lifecycle.Lifecycle
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tbruyelle.rxpermissions2.Permission
import kotlin.jvm.internal.Ref

internal class CheckAddressPermissionHandler(private val flag2ShowPopView: Ref.IntRef,
                                             private val fragment:CartSubmitFragment,
                                             private val iCheckAddress: CartSubmitFragment.ICheckAddress
):Function1<Permission,Unit>{
    override fun invoke(permission: Permission) {
        if (permission.granted) {
            // Once the counter passes 1, later permission results do nothing, so at most two
            // location requests are started unless a result is dropped in the background.
            if (flag2ShowPopView.element > 1) {
                return
            }
            flag2ShowPopView.element++
            fragment.showLoadingView(null, false)
            val locationResolver = LocationResolver()
            locationResolver.getLocation(fragment.mActivity, true, object : LocationResolver.LocationResult() {
                override fun gotLocation(accessBean: LocationBean?) {
                    // Checked again inside the callback because another lookup may already have
                    // pushed the counter past 1 by the time this one returns.
                    if (flag2ShowPopView.element > 1) {
                        return
                    }
                    accessBean?.run {
                        // Only a non-null position advances the counter a second time, so a failed
                        // lookup leaves room for another attempt.
                        flag2ShowPopView.element++
                    }
                    // A null position is accepted whatever the lifecycle state is.
                    if (accessBean == null) {
                        //定位不成功，放过
                        iCheckAddress.check(true)
                        LogUtils.e("checkAddress:accessBean==null")
                    } else if (fragment.lifecycle.getCurrentState()
                                .isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        // Both coordinates must pass ValidateUtils; otherwise the last branch
                        // clears status and lets the order through without any distance check.
                        if (ValidateUtils.isValidate(accessBean.latitude) && ValidateUtils.isValidate(accessBean.longitude)
                        ) {
                            // FuncUtils.algorithm receives the selected address first and the
                            // device position second, each as longitude then latitude, all parsed
                            // with obj2Double.
                            val distance: Double = FuncUtils.algorithm(
                                obj2Double(fragment.mAddessSelctted.longitude),
                                obj2Double(
                                    fragment.mAddessSelctted.latitude
                                ),
                                obj2Double(accessBean.longitude),
                                obj2Double(accessBean.latitude)
                            )
                            LogUtils.e(
                                "longt1:" + fragment.mAddessSelctted.longitude
                                        + "lat1:" + fragment.mAddessSelctted.latitude + "longt2:" + accessBean.longitude
                                        + "lat2:" + accessBean.latitude + "\ndistance:" + distance
                            )
                            if (distance <= 60) {
                                //小于60米，可以下单
                                iCheckAddress.check(true)
                                LogUtils.e("checkAddress:<50")
                            } else {
                                //大于60米，弹框提示
                                fragment.clearStatus()
                                LogUtils.e("checkAddress:>50")
                                // The dialog is kept in addressInconsisPopView. Its
                                // OnConfirmListener reports false. Its second callback shows
                                // loading again and reports true, so only that second choice
                                // continues the order.
                                fragment.addressInconsisPopView = getCommonConfirmDialog(
                                    fragment, fragment.mActivity, "", fragment.getString(
                                        R.string.address_not_same
                                    ),
                                    fragment.getString(R.string.continue2order),
                                    fragment.getString(R.string.Cancel),
                                    OnConfirmListener {
                                        iCheckAddress.check(false)
                                    },
                                    {
                                        fragment.showLoadingView(null, false)
                                        iCheckAddress.check(true)
                                    },
                                    false,1
                                ).show()
                            }
                        } else {
                            fragment.clearStatus()
                            iCheckAddress.check(true)
                        }
                    } else {
                        // A result that arrives while the fragment is not started is dropped: the
                        // counter step is undone and check is called with false.
                        flag2ShowPopView.element--
                        fragment.clearStatus()
                        iCheckAddress.check(false)
                    }
                }

            }, 2000)
        } else {
            // A denied permission does not block the order.
            iCheckAddress.check(true)
        }

    }
}
