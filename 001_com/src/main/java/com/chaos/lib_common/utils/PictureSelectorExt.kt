package com.chaos.lib_common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * PictureSelector helpers: cropping the taken photo with uCrop, and closing the selector's
 * transparent screen when it is left behind after the camera or the crop returned.
 */

/**
 * Crops the photo taken with uCrop before it is handed back. With both ratios above 0 the crop
 * frame keeps [aspectRatioX]:[aspectRatioY]; without, the user chooses the frame freely.
 */
@JvmOverloads
fun PictureSelectionCameraModel.crop(aspectRatioX: Float = 0f, aspectRatioY: Float = 0f): PictureSelectionCameraModel =
    setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, _, requestCode ->
        val options = UCrop.Options()
        options.setFreeStyleCropEnabled(aspectRatioX <= 0f || aspectRatioY <= 0f)
        var uCrop = UCrop.of(srcUri, destinationUri).withOptions(options)
        if (aspectRatioX > 0f && aspectRatioY > 0f) {
            uCrop = uCrop.withAspectRatio(aspectRatioX, aspectRatioY)
        }
        fragment.startActivityForResult(uCrop.getIntent(fragment.requireContext()), requestCode)
    })

@JvmName("cropModel")
fun crop(model: PictureSelectionCameraModel, aspectRatioX: Float, aspectRatioY: Float): PictureSelectionCameraModel =
    model.crop(aspectRatioX, aspectRatioY)

/** Package of PictureSelector's own screens. */
private const val PICTURE_SELECTOR_PACKAGE = "com.luck.picture.lib"

/** How long the selector screen may stay in front with nothing of its own open before it is closed. */
private const val LEFT_OPEN_DELAY_MS = 1000L

/**
 * Called right after a PictureSelector camera was started from the page holding this view.
 * PictureSelector's transparent screen stays in front of the page when it does not finish after the
 * camera (or the crop) returned, and then takes every touch. Each time that screen comes back to the
 * front, it is closed if it is still in front a moment later (while the camera or the crop it opened
 * is on top it is not in front, so a running step is never cut off). The watch ends when the
 * selector screen or the page is gone.
 */
fun View?.fixPictureSelectorActivityNotClose() {
    val page = this?.context?.findActivity() ?: return
    val application = page.application ?: return
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        private var selector: Activity? = null
        private var resumes = 0
        /** Counts every resume and pause of the selector screen, to tell whether it stayed in front. */
        private var changes = 0

        private fun isSelector(activity: Activity) = activity.javaClass.name.startsWith(PICTURE_SELECTOR_PACKAGE)

        override fun onActivityResumed(activity: Activity) {
            if (!isSelector(activity)) return
            if (selector == null) selector = activity
            if (activity !== selector) return
            resumes++
            changes++
            // The first resume is the screen opening; later ones are returns from camera or crop.
            if (resumes < 2) return
            val expected = changes
            activity.window?.decorView?.postDelayed({
                if (changes == expected && !activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }, LEFT_OPEN_DELAY_MS)
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity === selector) changes++
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity === selector || activity === page) {
                application.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    })
}

@JvmName("fixPictureSelectorActivityNotCloseOf")
fun fixPictureSelectorActivityNotClose(view: View?) = view.fixPictureSelectorActivityNotClose()

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
