/*
 * Opens external map apps at a coordinate through a system chooser, either to show the place
 * through a geo: URI or to start walking directions. openMap asks the package manager which
 * activities handle the geo: intent and keeps only the packages in MAP_PACKAGES_WHITELIST.
 * openMapWalking instead checks mapGaode and mapGoogle with isAppInstalled and builds a route URI
 * specific to each app. Both methods turn the collected intents into one chooser: the last intent
 * becomes the chooser target and the rest become EXTRA_INITIAL_INTENTS. Both show a toast when no
 * app qualifies and return silently on a null context.
 */
package com.chaos.taxi.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.core.net.toUri

import com.chaos.lib_common.utils.ToastUtil

class OpenMapUtils {
    companion object {
        val mapGaode = "com.autonavi.minimap"
        val mapGoogle = "com.google.android.apps.maps"
        val mapBaidu = "com.baidu.BaiduMap"
        val mapTenxun = "com.tencent.map"

        /**
         * Only these two packages can appear in openMap's chooser; any other handler of the geo:
         * URI is dropped.
         */
        val MAP_PACKAGES_WHITELIST = listOf(
            mapGoogle, mapGaode
        )

        @SuppressLint("QueryPermissionsNeeded")
        fun openMap(
            context: Context?,
            latitude: Double,
            longitude: Double,
            addressName: String,
        ) {
            if (context == null) {
                return
            }

            try {
                // 使用 geo: 协议打开地图选择器
                val uri = "geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(addressName)})".toUri()
                val mapIntent = Intent(Intent.ACTION_VIEW, uri)

                // 查询所有可以处理该Intent的地图应用
                val packageManager = context.packageManager
                val activities = packageManager.queryIntentActivities(mapIntent, 0)

                // 过滤出指定的地图应用
                val filteredIntents = mutableListOf<Intent>()
                activities.forEach { resolveInfo ->
                    val packageName = resolveInfo.activityInfo.packageName
                    if (MAP_PACKAGES_WHITELIST.contains(packageName)) {
                        // Each kept handler gets its own copy of the intent pinned to its package,
                        // so picking it in the chooser opens that app directly.
                        val specificIntent = Intent(Intent.ACTION_VIEW, uri)
                        specificIntent.setPackage(packageName)
                        filteredIntents.add(specificIntent)
                    }
                }

                if (filteredIntents.isEmpty()) {
                    ToastUtil.showToast("no map")
                    return
                }

                // The last intent becomes the chooser target and is removed from the list; with
                // intents [A, B], B is the target and A goes to EXTRA_INITIAL_INTENTS.
                val chooserIntent = Intent.createChooser(
                    filteredIntents.removeAt(filteredIntents.size - 1),
                    "choose map"
                )
                // The extra is added only when more than one app matched, because one intent has
                // already been taken as the target.
                if (filteredIntents.isNotEmpty()) {
                    // 将过滤后的地图应用添加到选择器中
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, filteredIntents.toTypedArray<Parcelable>())
                }
                context.startActivity(chooserIntent)

            } catch (e: Exception) {
                // Any failure while querying or starting the activity is printed and reported by
                // toast instead of propagating to the caller.
                e.printStackTrace()
                ToastUtil.showToast("Failed to open map")
            }
        }

        /**
         * 步行导航：依次检查高德地图与 Google Maps 是否已安装，
         * 为已安装的应用构造步行路线 Intent，并通过选择器打开。
         */
        @SuppressLint("QueryPermissionsNeeded")
        fun openMapWalking(
            context: Context?,
            latitude: Double,
            longitude: Double,
            addressName: String
        ) {
            if (context == null) {
                return
            }
            // Order matters here: mapGaode is added first and mapGoogle second, so when both are
            // installed mapGoogle becomes the chooser target.
            val mapIntents = mutableListOf<Intent>()
            // 1. 尝试使用高德地图步行路线
            if (isAppInstalled(context, mapGaode)) {
                // 高德地图步行路线URI
                val amapUri = "amapuri://route/plan/?sourceApplication=quanera&dlat=$latitude&dlon=$longitude&dname=${Uri.encode(addressName)}&dev=0&t=2".toUri()
                // Pinning the package keeps this route URI from resolving to any other app.
                val amapIntent = Intent(Intent.ACTION_VIEW, amapUri).apply {
                    setPackage(mapGaode)
                }
                mapIntents.add(amapIntent)
            }

            // 2. 尝试使用Google Maps步行路线
            if (isAppInstalled(context, mapGoogle)) {
                // Google Maps步行路线URI
                val googleUri = "google.navigation:q=$latitude,$longitude&mode=w".toUri()
                val googleIntent = Intent(Intent.ACTION_VIEW, googleUri).apply {
                    setPackage(mapGoogle)
                }
                mapIntents.add(googleIntent)
            }

            if (mapIntents.isEmpty()) {
                ToastUtil.showToast("no map")
                return
            }
            val chooserIntent = Intent.createChooser(
                mapIntents.removeAt(mapIntents.size - 1),
                "choose map"
            )
            // Unlike openMap, the extra is set even when the list is empty after the removal,
            // which happens when only one app is installed.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, mapIntents.toTypedArray())
            context.startActivity(chooserIntent)
        }

        /**
         * Any exception from getPackageInfo, such as the package not being found, counts as not
         * installed.
         */
        private fun isAppInstalled(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
