package com.chaos.lib_common.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Files the camera pages write their shots into: in the app's own pictures (or movies) folder,
 * which needs no storage permission, with a new name on every call.
 */
object PictureFileUtils {

    const val TYPE_IMAGE = 0
    const val TYPE_VIDEO = 1

    private val counter = AtomicInteger()

    /**
     * A new, not yet existing file for a camera shot of [type] ([TYPE_IMAGE] or [TYPE_VIDEO]).
     * Its name is [fileName] when given, else "IMG_"/"VID_" with the time and a running number;
     * [suffix] (e.g. ".JPEG") is added unless the name already ends with it.
     */
    @JvmStatic
    fun createCameraFile(context: Context, type: Int, fileName: String?, suffix: String?): File {
        val dirType = if (type == TYPE_VIDEO) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        val dir = context.getExternalFilesDir(dirType) ?: File(context.filesDir, dirType)
        if (!dir.exists()) dir.mkdirs()
        val ext = suffix.orEmpty()
        val base = if (fileName.isNullOrEmpty()) {
            val prefix = if (type == TYPE_VIDEO) "VID_" else "IMG_"
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
            "$prefix${stamp}_${counter.incrementAndGet()}"
        } else {
            fileName
        }
        val name = if (ext.isNotEmpty() && !base.endsWith(ext, ignoreCase = true)) base + ext else base
        return File(dir, name)
    }
}
