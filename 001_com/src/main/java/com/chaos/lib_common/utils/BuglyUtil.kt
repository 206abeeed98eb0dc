package com.chaos.lib_common.utils

import android.app.Application
import android.util.Log

/**
 * Stand-in for the crash reporting SDK (Bugly), which is not served here: nothing is uploaded.
 * [init] installs an uncaught-exception handler that logs the crash with the user id, gives
 * [mCrashHandler] the chance to clean up (the app clears its cached CMS data), and then hands the
 * crash on to the handler that was installed before, so the app still stops as it would.
 */
object BuglyUtil {

    /** Called while a crash is handled, before the previous handler runs. */
    interface CrashHandler {
        fun onCrashHandleStart2GetExtraDatas()
    }

    const val TAG = "BuglyUtil"

    @JvmStatic
    var mCrashHandler: CrashHandler? = null

    /** The user id given to [init] or [setUserId]; null for a guest. */
    @JvmStatic
    var userId: String? = null
        private set

    @Volatile
    private var installed = false

    @JvmStatic
    fun init(application: Application?, userId: String?) {
        this.userId = userId
        synchronized(this) {
            if (installed) return
            installed = true
        }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                Log.e(TAG, "crash in ${thread.name}, user ${this.userId ?: "-"}", throwable)
                mCrashHandler?.onCrashHandleStart2GetExtraDatas()
            } catch (ignored: Throwable) {
            }
            previous?.uncaughtException(thread, throwable)
        }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }
}
