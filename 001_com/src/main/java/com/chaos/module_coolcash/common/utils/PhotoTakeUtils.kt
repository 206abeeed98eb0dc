/*
 * Starts this app's camera screen, registered under a fixed intent action, and waits for its
 * result.
 */
package com.chaos.module_coolcash.common.utils

import android.app.Activity
import com.chaos.lib_common.utils.PictureFileUtils
import android.content.Intent
import android.provider.MediaStore

class PhotoTakeUtils {
    companion object {
        private const val maskCameraActivity_start_action = "com.chaos.coolcash.mask"

        fun startMaskCameraActivity(activity: Activity, sceneMode: Int, requestCode: Int) {
            Intent(maskCameraActivity_start_action).apply {
                // If nothing resolves the intent, the method returns without creating a file or
                // starting anything. Otherwise a new JPEG file path goes in EXTRA_OUTPUT,
                // sceneMode goes in "mode", the intent is limited to this package, and the result
                // arrives under requestCode.
                this.resolveActivity(activity.packageManager)?.let {
                    this.putExtra(MediaStore.EXTRA_OUTPUT, PictureFileUtils.createCameraFile(activity, 0, "", ".JPEG").absolutePath)
                    this.putExtra("mode", sceneMode)
                    this.`package` = activity.packageName
                    activity.startActivityForResult(this, requestCode)
                }
            }
        }
    }
}
