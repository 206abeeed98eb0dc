/*
 * Companion helpers used by the money screens: a balance check against a list of BalanceAResponse
 * entries, number and money formatting, trimming of EditText input, and location and map actions
 * on a BaseFragment. getMoneyFormat and setUserLocal change the process-wide default Locale from
 * GlobalVarUtils.getLang(), so formatters built afterwards anywhere in the app follow that choice.
 * Location requests run in order: optional skip, location-service check, runtime permission, a fix
 * from LocationResolver, then a device-info update. Each step ends by reporting to the caller's
 * ILocationResult. The @JvmStatic wrappers forward to the extension functions, which are renamed
 * with @JvmName so the two forms do not clash on the JVM.
 */
package com.chaos.module_coolcash.common.utils

import android.Manifest
import com.chaos.lib_common.utils.ValidateUtils
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.Editable
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.BalanceAResponse
import com.chaos.rpc.RpcService
import com.fenmemex.map.BaseMapView
import com.hd.location.LocationInterface
import com.hd.location.LocationResolver
import com.hd.location.entity.LocationBean
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.util.LogUtils
import java.text.DecimalFormat
import java.util.Locale

class Utils {

    companion object {
        /**
         * Checks the amount against the balances of the given currency.
         * The last matching balance decides; true when there are no balances.
         */
        fun judgeBalance(
            amount: String?,
            currencyType: String?,
            beans: List<BalanceAResponse>
        ): Boolean {
            // Starts true, so a list with no entry for currencyType, or with only null balances,
            // is accepted.
            var judge = true
            // When ValidateUtils rejects the list, the check passes and the caller lets the amount
            // through.
            if (!ValidateUtils.isValidate(beans)) {
                return true
            }

            // The loop never breaks, so every matching non-null entry overwrites judge. Only a
            // comparison result of -1 sets false; any other result sets true.
            for (bean in beans) {
                if (bean.currency.equals(currencyType)) {
                    if (bean.balance != null) {
                        if (NumberUtils.PositiveNumber(amount, bean.balance) == -1) {
                            judge = false
                        } else {
                            judge = true
                        }
                    }
                }
            }
            return judge
        }

        /**
         * Formats a number with two decimal places.
         *
         * @param num : one number
         * @return like 12345.00
         */
        fun getTwoDecimal(num: String?): String {
            // A null input formats as "0.00", and a non-numeric string throws
            // NumberFormatException. Locale.US keeps the dot as the decimal mark whatever the
            // default locale is. For example, "1234.567" becomes "1234.57".
            val dbNum = java.lang.Double.parseDouble(num ?: "0")
            return String.format(Locale.US, "%.2f", dbNum)
        }

        /**
         * Formats a number with thousands separators and no decimals.
         *
         * @param num : one number
         * @return like 12,345
         */
        fun getIntergeDecimal(num: String): String {
            // DecimalFormat(pattern) takes its symbols from the current default locale and rounds
            // half-even, so "12345.67" gives "12,346" under a US default.
            val df = DecimalFormat("###,###")
            return df.format(num.obj2Double())
        }

        fun getMoneyFormat(
            context: Context?,
            money: Double,
            cy: String,
            hasPoint: Boolean = true
        ): String {
            // The caller's locale is kept so the fallback branch below can restore it.
            val previousLocale = Locale.getDefault()
            // The default is switched to US before the formatters are built, so they always use a
            // comma for grouping and a dot for decimals.
            Locale.setDefault(Locale.US)
            var resultMoney = ""
            // Only "USD" and "KHR" are formatted; any other currency code returns "". For example,
            // USD 1234.5 gives "1,234.50" with hasPoint, "1,234" without it, and KHR 4000 gives
            // "4,000".
            when (cy) {
                "USD" -> {
                    resultMoney =
                            if (hasPoint) DecimalFormat("###,##0.00").format(money) else DecimalFormat(
                                "###,###"
                            ).format(money)
                }
                "KHR" -> {
                    resultMoney = DecimalFormat("###,###").format(money)
                }
            }
            // After formatting, the default locale is set from the user's language and not simply
            // restored. The previous locale comes back only when the language matches none of the
            // three strings.
            val language = GlobalVarUtils.getLang()
            when (language) {
                context?.getString(R.string.language_en) -> Locale.setDefault(Locale.ENGLISH)
                context?.getString(R.string.language_khmer) -> Locale.setDefault(Locale("km", "KH"))
                context?.getString(R.string.language_zh) -> Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
                else -> Locale.setDefault(previousLocale)
            }
            return resultMoney
        }

        fun setUserLocal(context: Context?) {
            val language = GlobalVarUtils.getLang()
            // Same mapping as at the end of getMoneyFormat, but with no else branch, so an
            // unmatched language leaves the default locale unchanged.
            when (language) {
                context?.getString(R.string.language_en) -> Locale.setDefault(Locale.ENGLISH)
                context?.getString(R.string.language_khmer) -> Locale.setDefault(Locale("km", "KH"))
                context?.getString(R.string.language_zh) -> Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
            }
        }

        /**
         * Removes the character just typed when the integer or the fraction part
         * gets longer than allowed.
         */
        fun judgeNumberForEditText(
            editable: Editable,
            editText: EditText,
            lengthBeforeDot: Int,
            lengthAfterDot: Int
        ) {
            val data = editable.toString()
            val index = data.indexOf(".")
            val selectionStart = editText.selectionStart
            // Whichever limit is exceeded, the character just before the cursor is removed, on the
            // assumption that it is the one just typed. For example, with limits 6 and 2, "12.345"
            // has a fraction length of 6-2-1=3 > 2, so one character is dropped. "1234567" with no
            // dot has 7 > 6 digits and loses one too.
            if (index >= 0) {
                if (index > lengthBeforeDot) {
                    editable.delete(selectionStart - 1, selectionStart)
                } else if (data.length - index - 1 > lengthAfterDot) {
                    editable.delete(selectionStart - 1, selectionStart)
                }
            } else {
                if (data.length > lengthBeforeDot) {
                    editable.delete(selectionStart - 1, selectionStart)
                }
            }
        }

        fun judgeBlankSpaceForEditText(
            editable: Editable,
            editText: EditText
        ) {
            val data = editable.toString()
            // A lone leading space is cleared. data still holds the old text, so the double-space
            // check below sees the original string.
            if (data.length == 1 && data.startsWith(" ")) {
                editable.clear()
            }
            // Any run of two spaces loses the character before the cursor, so at most one space
            // can be typed in a row.
            if (data.indexOf("  ") > -1) {
                val selectionStart = editText.selectionStart
                editable.delete(selectionStart - 1, selectionStart)
            }
        }


        /**
         * The JVM name keeps this extension apart from the static getLocation below, which would
         * otherwise compile to the same signature.
         */
        @JvmName("getLocationOn")
        fun BaseFragment<*>.getLocation(
            needPermission: Boolean,
            singleUpdate: Boolean,
            callback: LocationInterface.ILocationResult
        ) {
            // With needPermission false, no dialog or permission request happens and the caller
            // gets success with a null location.
            if (!needPermission) {
                clearStatus()
                callback.onSuccess(null)
                return
            }

            //            dialog asking to turn on the location service
            var addAlert: ConfirmPopupView? = getCommonConfirmDialog(mActivity,
                getString(R.string.location_disable),
                getString(R.string.location_tips),
                getString(R.string.Cancel),
                getString(R.string.settings),
                {
                    // The settings button checks the service again and opens the system location
                    // settings only if it is still off.
                    clearStatus()
                    if (!LocationUtils.isLocServiceEnable(requireContext())) {
                        val intent1 = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent1)
                    }
                }, {
                    clearStatus()
                }, false
            )

            // Built before the permission request so the permission result can show it. Its
            // positive button opens the app's settings page.
            var permissionTipsPopView: ConfirmPopupView? = null

            //            dialog leading to the app settings after the permission was refused
            permissionTipsPopView = getCommonConfirmDialog(mActivity,
                getString(R.string.location_disable),
                getString(R.string.location_tips),
                getString(R.string.Cancel),
                getString(R.string.settings),
                {
                    if (context != null) {
                        PermissionUtils.goToSet(context!!)
                    }
                }, {
                }, false)

            //            check location setting
            if (!LocationUtils.isLocServiceEnable(requireContext())) {
                // With the location service off, the dialog is shown unless it is already visible,
                // and the method returns without calling the callback at all.
                clearStatus()
                if (addAlert!!.isDismiss) {
                    addAlert.show()
                }
                return
            }

            // requestEachCombined emits one Permission for both location permissions, and granted
            // is true only when both are granted.
            RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe({ permission: Permission ->
                    if (permission.granted) {
                        LocationResolver().getLocation(activity, singleUpdate, object : LocationResolver.LocationResult() {
                            override fun gotLocation(location: LocationBean?) {
                                // A missing fix is reported as failure code 0 with an empty
                                // message.
                                if (location == null) {
                                    clearStatus()
                                    callback.onFail(0, "")
                                } else {
                                    // A latitude or longitude of exactly 0.0 is treated as an
                                    // invalid fix. It is logged as "lat,lng" to statistics and
                                    // reported as failure code 0.
                                    if (location.latitude == 0.0 || location.longitude == 0.0) {
                                        StatisticsUtils.onClickAction(
                                            activity,
                                            "errorlatlng",
                                            "location",
                                            StatisticsUtils.getStaticParams(
                                                "msg",
                                                location.latitude.toString() + "," + location.longitude
                                            )
                                        )
                                        clearStatus()
                                        callback.onFail(0, "");
                                        return;
                                    }
                                    clearStatus()
                                    // Failures while pushing the coordinates into RpcService
                                    // device info are swallowed, so the caller still receives the
                                    // location.
                                    try {
                                        RpcService.mDeviceInfo.setLatitude(location.latitude.toString())
                                        RpcService.mDeviceInfo.setLongitude(location.longitude.toString())
                                        RpcService.getInstance().refreshDeviceInfo()
                                    } catch (e2: Exception) {
                                    }
                                    callback.onSuccess(location)
                                }
                            }
                        }, 10000)
                    } else {
                        // Code 0 is used when the system would still show a rationale. Code 1
                        // "reject" is used when it would not, and that case also offers the
                        // app-settings dialog.
                        if (permission.shouldShowRequestPermissionRationale) {
                            clearStatus()
                            callback.onFail(0, "shouldShowRequestPermissionRationale")
                            LogUtils.e("dana permission error")
                        } else {
                            clearStatus()
                            callback.onFail(1, "reject")
                            permissionTipsPopView?.show()
                        }
                    }
                }, { throwable: Throwable? ->
                    callback.onFail(1, "reject")
                })
        }


        /** [getLocation] for [fragment], in the form the screens call it. */
        @JvmStatic
        fun getLocation(
            fragment: BaseFragment<*>,
            needPermission: Boolean,
            singleUpdate: Boolean,
            callback: LocationInterface.ILocationResult
        ) = fragment.getLocation(needPermission, singleUpdate, callback)

        /** [moveMap] for [fragment], in the form the screens call it. */
        @JvmStatic
        fun moveMap(fragment: BaseFragment<*>, mapView: BaseMapView?, lat: Double, lont: Double) =
            fragment.moveMap(mapView, lat, lont)

        @JvmName("moveMapOn")
        fun BaseFragment<*>.moveMap(mapView: BaseMapView?, lat: Double, lont: Double) {
            // The map moves only while the fragment is at least RESUMED and the map reports
            // isInit(); a null mapView is ignored.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && mapView?.isInit() == true) {
                mapView?.moveMap(lat, lont, false)
            }
        }
    }
}
