package com.chaos.superapp.zcommon.util

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of Glide's image cache, for the settings pages' "clear cache" row.
 */
class GlideCacheUtil private constructor() {

    companion object {
        private val instance = GlideCacheUtil()

        fun getInstance(): GlideCacheUtil = instance
    }

    /** Clears the disk cache (off the main thread) and the memory cache (on it). */
    fun clearImageAllCache(context: Context?) {
        context ?: return
        val appContext = context.applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread { Glide.get(appContext).clearDiskCache() }.start()
            Glide.get(appContext).clearMemory()
        } else {
            Glide.get(appContext).clearDiskCache()
        }
    }

    /** Size of Glide's disk cache as text, such as "0.00KB" or "1.25MB". */
    fun getCacheSize(context: Context?): String {
        context ?: return formatSize(0.0)
        val dir = Glide.getPhotoCacheDir(context.applicationContext)
        return formatSize(folderSize(dir).toDouble())
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun formatSize(bytes: Double): String {
        val kb = bytes / 1024
        if (kb < 1024) return BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        val mb = kb / 1024
        if (mb < 1024) return BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        val gb = mb / 1024
        return BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
    }
}
