package com.chaos.lib_common.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

/**
 * Asking for the storage permission (saving or reading pictures) and for the camera plus storage
 * permissions (taking or choosing a photo). While the system dialog is up, the explanation banner of
 * [PermissionUtils] is shown; it goes away with the answer. The granted callback runs on the main
 * thread once every permission asked for is granted, the denied one when any is refused. The
 * returned [Disposable] ends the request when disposed.
 */

/** The storage permissions this system version has: photo access on Android 13+, else storage. */
fun storagePermissions(): Array<String> = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

private fun photoSelectPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA, *storagePermissions())

private fun request(
    rxPermissions: RxPermissions,
    permissions: Array<String>,
    title: String?,
    desc: String?,
    onGranted: () -> Unit,
    onDenied: (() -> Unit)?
): Disposable {
    if (desc.isNullOrEmpty()) {
        PermissionUtils.storagePermissionLayout(true)
    } else {
        PermissionUtils.showPermissionLayout(true, title, desc)
    }
    return rxPermissions.requestEachCombined(*permissions).subscribe({ permission ->
        PermissionUtils.showPermissionLayout(false)
        if (permission.granted) {
            onGranted()
        } else {
            onDenied?.invoke()
        }
    }, {
        PermissionUtils.showPermissionLayout(false)
        onDenied?.invoke()
    })
}

fun FragmentActivity.requestPermissionStorage(block: () -> Unit): Disposable =
    request(RxPermissions(this), storagePermissions(), null, null, block, null)

fun FragmentActivity.requestPermissionStorage(block: () -> Unit, onDenied: () -> Unit): Disposable =
    request(RxPermissions(this), storagePermissions(), null, null, block, onDenied)

fun Fragment.requestPermissionStorage(block: () -> Unit): Disposable =
    request(RxPermissions(this), storagePermissions(), null, null, block, null)

fun Fragment.requestPermissionStorage(block: () -> Unit, onDenied: () -> Unit): Disposable =
    request(RxPermissions(this), storagePermissions(), null, null, block, onDenied)

/**
 * The storage permission for [activity]; [block] and [resultCallback] both run when it is granted
 * (callers pass one of the two), [errCallback] when it is refused.
 */
fun requestPermissionStorage(
    activity: FragmentActivity,
    block: (() -> Unit)? = null,
    errCallback: (() -> Unit)? = null,
    resultCallback: (() -> Unit)? = null
): Disposable = request(RxPermissions(activity), storagePermissions(), null, null, {
    block?.invoke()
    resultCallback?.invoke()
}, errCallback)

fun Fragment.requestPermissionPhotoSelect(onRequestGranted: () -> Unit): Disposable =
    request(RxPermissions(this), photoSelectPermissions(), null, null, onRequestGranted, null)

/** As above; [desc] says in the banner what the photo is wanted for. */
fun Fragment.requestPermissionPhotoSelect(onRequestGranted: () -> Unit, desc: String?): Disposable =
    request(RxPermissions(this), photoSelectPermissions(), null, desc, onRequestGranted, null)

@JvmName("requestPermissionPhotoSelectOf")
fun requestPermissionPhotoSelect(fragment: Fragment, onRequestGranted: () -> Unit): Disposable =
    fragment.requestPermissionPhotoSelect(onRequestGranted)
