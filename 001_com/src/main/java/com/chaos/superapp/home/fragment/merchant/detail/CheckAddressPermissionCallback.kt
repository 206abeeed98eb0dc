/*
 * Runs an address check before an order is submitted, once the location permission request
 * returns. When permission is granted, it fetches the device location and compares it with the
 * selected delivery address. Along the way it may build a reminder dialog about far delivery or a
 * high fee, and a dialog about the address mismatch. Both are stored on the fragment and shown one
 * after the other. The outcome reaches ICheckAddress.check, with true to go on and false to stop,
 * either at once or from a dialog callback. An IntRef counter, shared by the permission and
 * location callbacks, limits repeated lookups.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.lifecycle.Lifecycle
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialogV2
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.tbruyelle.rxpermissions2.Permission
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class CheckAddressPermissionCallback(
    private val flag2ShowPopView: Ref.IntRef,
    private val fragment: CartSubmitFragmentApollo,
    private val iCheckAddress: CartSubmitFragmentApollo.ICheckAddress
) : (Permission) -> Unit {

    /**
     * Receives the permission result. The granted path reports nothing synchronously. check is
     * called later from the location callback or a dialog callback, and the guarded returns never
     * call it.
     */
    override fun invoke(permission: Permission) {
        if (permission.granted) {
            // The counter is shared with the location callback below. Once it is above 1, further
            // grants start no new lookup. Starting from 0, at most two lookups start unless a
            // result is dropped in the background.
            if (flag2ShowPopView.element > 1) return
            flag2ShowPopView.element++

            fragment.showLoadingView(null, false)
            // A new resolver is made for each grant. The lookup is given the activity, true and
            // 2000, and its result arrives in gotLocation.
            val locationResolver = LocationResolver()
            locationResolver.getLocation(
                fragment.mActivity, true,
                object : LocationResolver.LocationResult() {
                    override fun gotLocation(accessBean: LocationBean?) {
                        // Checked again because another grant may have raised the counter while
                        // this lookup ran. Such a result is dropped without calling check.
                        if (flag2ShowPopView.element > 1) return

                        // Only a located result takes a second step. For example, starting from 0,
                        // a grant makes the counter 1 and a located result makes it 2, after which
                        // further grants and results are ignored.
                        if (accessBean != null) {
                            flag2ShowPopView.element++
                        }

                        // Without a location fix, the check passes at once and no dialog is built.
                        if (accessBean == null) {
                            iCheckAddress.check(true)
                            LogUtils.e("checkAddress:accessBean==null")
                        } else {
                            // The fragment is not started, so the result is dropped: no dialog is
                            // shown, the counter step is undone and check is called with false.
                            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                flag2ShowPopView.element--
                                fragment.clearStatus()
                                iCheckAddress.check(false)
                                return
                            }

                            // 远程配送交互文案
                            if (fragment.mViewModel.deliveryServiceType != "20") {
                                if (fragment.mPayThod == "1" && (fragment.mViewModel as CartViewModel).getLiveDataCompose()?.value != null) {
                                    // The fee compared is the compose delivery fee minus the
                                    // fragment's delivery discount; for example, 2.00 minus 0.50
                                    // gives 1.50. An absent distance becomes 0.0, so with the
                                    // default distance limit only the fee case can match.
                                    val composeBean = (fragment.mViewModel as CartViewModel).getLiveDataCompose()?.value

                                    // 订单配送费
                                    val deliveryFee =
                                        NumCalculateUtils.sub(
                                            obj2Double(composeBean?.data?.deliveryInfo?.deliverFee?.amount),
                                            obj2Double(fragment.deliveryDiscountAmt)
                                        )
                                    // 远距离
                                    val distance =
                                        composeBean?.data?.deliveryInfo?.distance?.toDouble() ?: 0.0
                                    // 运费阈值
                                    var delivery = 1.5
                                    // 距离阈值
                                    var deliverDistance = 5000.0

                                    // The limits come from the value read through FirebaseHelper
                                    // under remote_delivery_reminder, as JSON with deliverFee and
                                    // distance keys. Text that does not parse goes to the empty
                                    // catch, so both defaults stay at 1.5 and 5000.0.
                                    val s =
                                        FirebaseHelper.getInstance()
                                            .getValue("remote_delivery_reminder")
                                            .asString()
                                    try {
                                        val jsonObject = JSONObject(s)
                                        // optDouble falls back to the given default when a key is
                                        // missing or not numeric, so each limit can be overridden
                                        // on its own.
                                        delivery = jsonObject.optDouble("deliverFee", 1.5)
                                        deliverDistance = jsonObject.optDouble("distance", 5000.0)
                                    } catch (e: Exception) {
                                    }

                                    // The loading view is cleared whether or not a reminder dialog
                                    // is built.
                                    fragment.clearStatus()
                                    // Cases are tried in order, so reaching both limits picks the
                                    // combined text. With the defaults, distance 6200 and fee 1.80
                                    // match the first case and print 6.2 and 1.80. Distance 6200
                                    // with fee 1.00 matches the second case, and distance 3000
                                    // with fee 1.80 matches the third.
                                    when {
                                        distance >= deliverDistance && deliveryFee >= delivery -> {
                                            // If no mismatch dialog is stored, the first callback
                                            // shows loading and calls check(true); otherwise it
                                            // shows that dialog, which then decides the outcome.
                                            // The second callback calls check(false) and discards
                                            // the stored mismatch dialog, so that dialog never
                                            // appears.
                                            fragment.addressInconsisPopViewFirst = getWMCommonConfirmDialogV2(
                                                fragment.mActivity,
                                                "",
                                                fragment.getString(
                                                    R.string.delivery_remote_reminder_03,
                                                    String.format("%.1f", distance / 1000),
                                                    String.format(Locale.ENGLISH, "%.2f", deliveryFee)
                                                ),
                                                fragment.getString(R.string.Cancel),
                                                fragment.getString(R.string.continue2order),
                                                {
                                                    fragment.addressInconsisPopViewFirst = null
                                                    if(fragment.addressInconsisPopView == null) {
                                                        fragment.showLoadingView(null, false)
                                                        iCheckAddress.check(true)
                                                    }
                                                    fragment.addressInconsisPopView?.show()
                                                },
                                                {
                                                    fragment.addressInconsisPopViewFirst = null
                                                    iCheckAddress.check(false)
                                                    fragment.addressInconsisPopView = null
                                                },
                                                false,
                                                1
                                            )
                                        }

                                        // Same callbacks as the first case. The text carries only
                                        // the distance, divided by 1000 and printed with one
                                        // decimal.
                                        distance >= deliverDistance -> {
                                            fragment.addressInconsisPopViewFirst = getWMCommonConfirmDialogV2(
                                                fragment.mActivity,
                                                "",
                                                fragment.getString(
                                                    R.string.delivery_remote_reminder_02,
                                                    String.format("%.1f", distance / 1000)
                                                ),
                                                fragment.getString(R.string.Cancel),
                                                fragment.getString(R.string.continue2order),
                                                {
                                                    fragment.addressInconsisPopViewFirst = null
                                                    if(fragment.addressInconsisPopView == null) {
                                                        fragment.showLoadingView(null, false)
                                                        iCheckAddress.check(true)
                                                    }
                                                    fragment.addressInconsisPopView?.show()
                                                },
                                                {
                                                    fragment.addressInconsisPopViewFirst = null
                                                    iCheckAddress.check(false)
                                                    fragment.addressInconsisPopView = null
                                                },
                                                false,
                                                1
                                            )
                                        }

                                        // Same callbacks again. The text carries only the fee,
                                        // printed with two decimals in English number format.
                                        deliveryFee >= delivery -> {
                                            fragment.addressInconsisPopViewFirst = getWMCommonConfirmDialogV2(
                                                fragment.mActivity,
                                                "",
                                                fragment.getString(
                                                    R.string.delivery_remote_reminder_01,
                                                    String.format(Locale.ENGLISH, "%.2f", deliveryFee)
                                                ),
                                                fragment.getString(R.string.Cancel),
                                                fragment.getString(R.string.continue2order),
                                                {
                                                    fragment.addressInconsisPopViewFirst = null
                                                    if(fragment.addressInconsisPopView == null) {
                                                        fragment.showLoadingView(null, false)
                                                        iCheckAddress.check(true)
                                                    }
                                                    fragment.addressInconsisPopView?.show()
                                                },
                                                {
                                                    fragment.addressInconsisPopViewFirst = null
                                                    iCheckAddress.check(false)
                                                    fragment.addressInconsisPopView = null
                                                },
                                                false,
                                                1
                                            )
                                        }
                                    }
                                }
                            }

                            // The address comparison runs even when a reminder was built, so both
                            // dialogs may be stored at the same time.
                            if (ValidateUtils.isValidate(accessBean.latitude) && ValidateUtils.isValidate(accessBean.longitude)) {
                                // The distance is computed from the selected address's longitude
                                // and latitude and from the device location's, each converted with
                                // obj2Double.
                                val algorithm = FuncUtils.algorithm(
                                    obj2Double(fragment.mAddessSelctted?.longitude ),
                                    obj2Double(fragment.mAddessSelctted?.latitude),
                                    obj2Double(accessBean.longitude),
                                    obj2Double(accessBean.latitude)
                                )

                                // A result of 60 or less passes. check(true) is called here only
                                // when no reminder is pending, because a pending reminder's
                                // callbacks report the outcome instead.
                                if (algorithm <= 60) {
                                    if (fragment.addressInconsisPopViewFirst == null) {
                                        iCheckAddress.check(true)
                                    }
                                    LogUtils.e("checkAddress:<50")
                                } else {
                                    fragment.clearStatus()
                                    LogUtils.e("checkAddress:>50")
                                    // Above 60, a mismatch dialog is stored on the fragment. It is
                                    // shown at the end of this callback when no reminder exists,
                                    // or otherwise from the reminder's first callback.
                                    fragment.addressInconsisPopView = getWMCommonConfirmDialogV2(
                                        fragment.mActivity,
                                        "",
                                        fragment.getString(R.string.address_not_same),
                                        fragment.getString(R.string.Cancel),
                                        fragment.getString(R.string.continue2order),
                                        {
                                            // Continuing resumes submission, so the loading view
                                            // is shown again before check(true).
                                            fragment.addressInconsisPopView = null
                                            fragment.showLoadingView(null, false)
                                            iCheckAddress.check(true)
                                        },
                                        {
                                            // Cancelling stops submission without showing the
                                            // loading view again.
                                            fragment.addressInconsisPopView = null
                                            iCheckAddress.check(false)
                                        },
                                        false,
                                        1
                                    )
                                }
                            } else {
                                // With invalid coordinates no mismatch dialog is built, so a
                                // reminder dialog, if any, decides the outcome; otherwise
                                // submission proceeds.
                                fragment.clearStatus()
                                if (fragment.addressInconsisPopViewFirst == null) {
                                    iCheckAddress.check(true)
                                }
                            }

                            // Only one dialog is shown here: a stored reminder takes priority, and
                            // the mismatch dialog waits for the reminder's first callback.
                            fragment.addressInconsisPopViewFirst?.show()
                            if (fragment.addressInconsisPopViewFirst == null) {
                                fragment.addressInconsisPopView?.show()
                            }
                        }
                    }
                }, 2000
            )
        } else {
            // When permission is denied, the location check is skipped and submission goes on.
            iCheckAddress.check(true)
        }
    }
}
