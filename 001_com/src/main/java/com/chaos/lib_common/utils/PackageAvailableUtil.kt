/*
 * Checks whether an app is installed by asking the package manager for its package info.
 */
package com.chaos.lib_common.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageAvailableUtil {

    /** Whether the app [packageName] is installed on this device. */
    @JvmStatic
    fun checkApkExist(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            // The result is unused: an unknown package throws NameNotFoundException, which answers
            // false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
