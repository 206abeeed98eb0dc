package com.chaos.module_shop.util

import android.graphics.Bitmap
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers for the camera search: compress a frame to JPEG bytes and save them to a file in
 * the app's own picture folder.
 */
object BitmapUtils {

    fun toByteArray(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        return if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) out.toByteArray() else null
    }

    /**
     * Writes [data] to a new JPEG file in [folderName] under the app's files folder, on a worker
     * thread. [onSuccess] gets the file path and the time the save took in milliseconds;
     * [onFail] gets the error message. [keepOld] false removes earlier files in that folder first.
     */
    fun savePic(
        data: ByteArray,
        folderName: String,
        keepOld: Boolean,
        onSuccess: (path: String, time: Long) -> Unit,
        onFail: (error: String?) -> Unit
    ) {
        Thread {
            val start = System.currentTimeMillis()
            try {
                val app = Utils.getApp()
                val base = app.getExternalFilesDir(null) ?: app.filesDir
                val dir = File(base, folderName)
                if (!dir.exists()) dir.mkdirs()
                if (!keepOld) dir.listFiles()?.forEach { it.delete() }
                val file = File(dir, "IMG_$start.jpg")
                FileOutputStream(file).use { it.write(data) }
                onSuccess(file.absolutePath, System.currentTimeMillis() - start)
            } catch (e: Exception) {
                onFail(e.message)
            }
        }.start()
    }
}
